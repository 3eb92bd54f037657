package unnamed;

/** Success flag and error of a request, as TradeApi and the bank services hand them to the screens. */
public class OperationResult {
	private boolean succeed;
	private String errCode;
	private String errMessage;

	public boolean isSucceed() { return succeed; }
	public boolean isSuccess() { return succeed; }
	public boolean isValid() { return succeed; }
	public void setSucceed(boolean succeed) { this.succeed = succeed; }
	public String getErrCode() { return errCode; }
	public String getErrorCode() { return errCode; }
	public String getCode() { return errCode; }
	public void setErrCode(String errCode) { this.errCode = errCode; }
	public String getErrMessage() { return errMessage; }
	public String getErrorMessage() { return errMessage; }
	public String getMessage() { return errMessage; }
	public String getDetail() { return errMessage; }
	public String getErrorMsg() { return errMessage; }
	public void setErrMessage(String errMessage) { this.errMessage = errMessage; }
}
