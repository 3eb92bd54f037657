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

	public final void setParams(Map params) {
		this.params = params;
	}
}
