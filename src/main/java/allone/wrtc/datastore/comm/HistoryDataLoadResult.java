/*
 * Outcome of loading history for one type. The type and the success flag are fixed, while an error
 * code and message may be set afterwards; until they are set, the code is 0 and the message is
 * null.
 */
package allone.wrtc.datastore.comm;

import java.io.Serializable;

public class HistoryDataLoadResult implements Serializable {
	private static final long serialVersionUID = 5541939164530986262L;
	private final HistoryDataType historyDataType;
	private final boolean succeed;
	private int errorCode;
	private String errorMessage;

	public HistoryDataLoadResult(HistoryDataType historyDataType, boolean succeed) {
		this.historyDataType = historyDataType;
		this.succeed = succeed;
	}

	public HistoryDataType getHistoryDataType() {
		return historyDataType;
	}

	public boolean isSucceed() {
		return succeed;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
