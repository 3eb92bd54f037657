/*
 * Adds a timestamp, a column array and a filter map to OperationResult. The setters and getters at
 * the end are further names for these same three fields.
 */
package unnamed;

import java.util.Map;

public final class BankListResult extends OperationResult{
	private long timestamp;
	private String[] columns;
	private Map filters;
	
	public final long getTimestamp() {
		return timestamp;
	}
	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public final String[] getColumns() {
		return columns;
	}
	public final void setColumns(String[] columns) {
		this.columns = columns;
	}
	public final Map getFilters() {
		return filters;
	}
	public final void setFilters(Map filters) {
		this.filters = filters;
	}
	/**
	 * Stream id, bank list and timestamp all use one field: setStreamID overwrites what
	 * setTimestamp stored, and getStreamId and getBankList read it back.
	 */
	public final void setStreamID(long streamID) { this.timestamp = streamID; }
	public final long getStreamId() { return timestamp; }
	public final long getBankList() { return timestamp; }
	/**
	 * Bank ids share the columns field and bank info shares the filters field, so each setter
	 * replaces the value the other one stored.
	 */
	public final void setBankIDs(String[] bankIDs) { this.columns = bankIDs; }
	public final void setBankInfo(Map bankInfo) { this.filters = bankInfo; }
}
