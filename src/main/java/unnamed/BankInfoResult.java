/*
 * Result holding a stream ID and a raw map of bank information. getStreamId, getParams and
 * getBankAccount all return the same stream ID, and getEntries returns the map passed to
 * setBankInfo.
 */
package unnamed;

import java.util.Map;

public final class BankInfoResult extends OperationResult {
	private long streamID;
	private Map bankInfo;

	public long getStreamId() { return streamID; }
	public long getParams() { return streamID; }
	public long getBankAccount() { return streamID; }
	public void setStreamID(long streamID) { this.streamID = streamID; }
	public Map getEntries() { return bankInfo; }
	public void setBankInfo(Map bankInfo) { this.bankInfo = bankInfo; }
}
