/*
 * Holds a bank profile, its stream form, a bank code and a parameter map on top of
 * OperationResult, and adds many more names that map onto these four fields.
 */
package unnamed;

import java.util.Map;

import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

public final class ProfileResult extends OperationResult {
	private UserBankProfile profile;

	private UserBankProfileStream profileStream;

	private String bankCode;

	private Map params;

	public final UserBankProfile getProfile() {
		return this.profile;
	}

	public final void setProfile(UserBankProfile profile) {
		this.profile = profile;
	}

	public final UserBankProfileStream getProfileStream() {
		return this.profileStream;
	}

	public final void setProfileStream(UserBankProfileStream profileStream) {
		this.profileStream = profileStream;
	}

	public final String getBankCode() {
		return this.bankCode;
	}

	public final void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	private Map getParams() {
		return this.params;
	}

	/**
	 * The map can be set from outside but is read only inside this class, through the private
	 * getter.
	 */
	public final void setParams(Map params) {
		this.params = params;
	}

	/**
	 * setStream writes the same field as setProfileStream, setNotice overwrites the bank code, and
	 * setOtherInfo overwrites the parameter map.
	 */
	public final void setStream(UserBankProfileStream stream) { this.profileStream = stream; }
	public final void setNotice(String notice) { this.bankCode = notice; }
	public final void setOtherInfo(Map otherInfo) { this.params = otherInfo; }
	/**
	 * These four getters all return the profile field. The stream stored by setStream is read
	 * through getProfileStream or the four getters below.
	 */
	public final UserBankProfile getStream() { return profile; }
	public final UserBankProfile getState() { return profile; }
	public final UserBankProfile getUserBankProfile() { return profile; }
	public final UserBankProfile getAccountInfo() { return profile; }
	/**
	 * Each of these four getters reads the profile stream field.
	 */
	public final UserBankProfileStream getExtra() { return profileStream; }
	public final UserBankProfileStream getExtraInfo() { return profileStream; }
	public final UserBankProfileStream getAccountProfile() { return profileStream; }
	public final UserBankProfileStream getBankInfo() { return profileStream; }
}
