package unnamed;

import java.util.HashMap;

/** Fund account streams of an account (REPORT2302), and the summary. */
public final class FundStreamResult extends OperationResult {
	private Object[] streams;
	private HashMap summaryMap;

	public Object[] getStreams() { return streams; }
	public void setStreams(Object[] streams) { this.streams = streams; }
	public HashMap getSummaryMap() { return summaryMap; }
	public void setSummaryMap(HashMap summaryMap) { this.summaryMap = summaryMap; }
}
