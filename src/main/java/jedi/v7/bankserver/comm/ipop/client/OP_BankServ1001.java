/*
 * Reply object built from an IPFather request, which it hands on to OPFather's constructor. It
 * carries a user bank profile, a profile stream and a notice string, each set separately after
 * construction.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_BankServ1001 extends OPFather {

	private static final long serialVersionUID = 5299582788128040455L;

	private UserBankProfile profile;
	private UserBankProfileStream profileStream;
	private String notice;

	/**
	 * The request goes straight to OPFather; the three payload fields stay null until their
	 * setters are called.
	 */
	public OP_BankServ1001(IPFather father) {
		super(father);
	}

	public UserBankProfile getProfile() {
		return profile;
	}

	public void setProfile(UserBankProfile profile) {
		this.profile = profile;
	}

	public UserBankProfileStream getProfileStream() {
		return profileStream;
	}

	public void setProfileStream(UserBankProfileStream profileStream) {
		this.profileStream = profileStream;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
}
