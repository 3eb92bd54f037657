/*
 * Unchecked history-request failure whose message reads as the code, a colon, then the text.
 */
package allone.wrtc.datastore.exception;

public class RequestHistoryDataException extends RuntimeException {
	private static final long serialVersionUID = 7379651003712532164L;

	public RequestHistoryDataException(int code, String message) {
		super(code + ": " + message);
	}
}
