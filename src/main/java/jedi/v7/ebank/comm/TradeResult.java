package jedi.v7.ebank.comm;

public class TradeResult {

	private boolean succeed;
	private String errCode;
	private String errMessage;

	public boolean isSucceed() {
		return succeed;
	}

	public boolean isSuccess() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	/** The message to show: the error message, or the error code when the message is empty. */
	public String getMessage() {
		return errMessage == null || errMessage.isEmpty() ? errCode : errMessage;
	}
}
