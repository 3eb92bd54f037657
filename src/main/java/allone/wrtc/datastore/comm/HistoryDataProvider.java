package allone.wrtc.datastore.comm;

/**
 * The host's source of history: bars (CycleData, time stamp = end of the bar, day bars at the trade day's start)
 * or ticks (TikData), newest first.
 */
public interface HistoryDataProvider {
	HistoryData[] getHistoryData(HistoryDataType type);

	boolean isCanRegetHistoryData(HistoryDataType type);

	/** Up to count items older than time (the time stamp of the oldest item held), newest first. */
	HistoryData[] regetHistoryData(HistoryDataType type, long time, long count);
}
