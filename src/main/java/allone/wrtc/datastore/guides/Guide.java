package allone.wrtc.datastore.guides;

import allone.wrtc.datastore.comm.HistoryData;

/**
 * History Data + {@link GuidesParam} => {@link GuidesData}
 */
public interface Guide{
	/**
	 * Guide Name.
	 * @return Guide name
	 */
	String getName();
	/**
	 * History Data + {@link GuidesParam} => {@link GuidesData}
	 * 
	 * @param historyData HistoryData 배열 
	 * @param param  {@link GuidesParam}
	 * @return {@link GuidesData}
	 */
	GuidesData createData(final HistoryData[] historyData,final GuidesParam param);
}
