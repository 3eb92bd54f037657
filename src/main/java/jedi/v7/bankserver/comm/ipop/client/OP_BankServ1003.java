/*
 * Carries a bank-server reply built from an IPFather request: one UserBankProfile, one
 * UserBankProfileStream and a string map of extra entries. The profile and stream stay null until
 * set, while the map starts empty, is never null, and grows one key at a time through
 * setOtherInfo.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_BankServ1003 extends OPFather {

	private static final long serialVersionUID = 4299445143739210834L;

	private UserBankProfile profile;
	private UserBankProfileStream stream;
	private Map<String, String> otherInfo = new HashMap<String, String>();

	public OP_BankServ1003(IPFather father) {
		super(father);
	}

	public UserBankProfile getProfile() {
		return profile;
	}

	public void setProfile(UserBankProfile profile) {
		this.profile = profile;
	}

	public UserBankProfileStream getStream() {
		return stream;
	}

	public void setStream(UserBankProfileStream stream) {
		this.stream = stream;
	}

	/**
	 * Returns the live map, not a copy, so a caller's puts or removes change this reply's contents
	 * directly.
	 */
	public Map<String, String> getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(String key, String value) {
		otherInfo.put(key, value);
	}
}
