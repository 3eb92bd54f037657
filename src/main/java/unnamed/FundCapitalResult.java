package unnamed;

import java.util.HashMap;

/** Fund capital details of an account (REPORT2301), and the summary. */
public final class FundCapitalResult extends OperationResult {
	private Object[] details;
	private HashMap summaryMap;

	public Object[] getDetails() { return details; }
	public void setDetails(Object[] details) { this.details = details; }
	public HashMap getSummaryMap() { return summaryMap; }
	public void setSummaryMap(HashMap summaryMap) { this.summaryMap = summaryMap; }
}
