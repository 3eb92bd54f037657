package jedi.v7.comm.datastruct.IPOP;

import java.io.Serializable;

/**
 * Base of every answer: it carries the id of the request it answers and whether that request succeeded.
 */
public class OPFather implements Serializable {

	private static final long serialVersionUID = -3521788764153390145L;

	private String _HashID;
	private boolean succeed;
	private String errCode;
	private String errMessage;

	public OPFather(IPFather father) {
		if (father != null) {
			this._HashID = father.get_HashID();
		}
	}

	public String get_HashID() {
		return _HashID;
	}

	public boolean isSucceed() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}
}
