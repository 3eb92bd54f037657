/*
 * Builds the store parameter for a history batch; the cycle flag is passed through.
 */
package allone.wrtc.datastore.comm;

import allone.wrtc.datastore.FeibHistoryDataStoreParam;

/**
 * 创建历史数据存储参数，始终使用FeibHistoryDataStoreParam
 */
public class HistoryDataStoreParamFactory {

	public HistoryDataStoreParam createHistoryDataStoreParam(HistoryDataType historyDataType, 
			               HistoryData[] beStoredHistoryDatas, boolean withBidAsk, boolean isBasicCycle,
			               boolean isCompel){
		// The withBidAsk and isCompel arguments are not used; both are always passed as true.
		return new FeibHistoryDataStoreParam(historyDataType, beStoredHistoryDatas, true, isBasicCycle,true);
	}
}
