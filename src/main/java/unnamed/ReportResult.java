package unnamed;

import java.util.HashMap;

/** An account statement (REPORT2018): tables by table number, and the summary. */
public final class ReportResult extends OperationResult {
	private HashMap tableMap;
	private HashMap summaryMap;

	public HashMap getTableMap() { return tableMap; }
	public void setTableMap(HashMap tableMap) { this.tableMap = tableMap; }
	public HashMap getSummaryMap() { return summaryMap; }
	public void setSummaryMap(HashMap summaryMap) { this.summaryMap = summaryMap; }
}
