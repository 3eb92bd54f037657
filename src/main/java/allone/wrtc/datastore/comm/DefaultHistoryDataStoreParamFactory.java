/*
 * Factory that builds the default history store, passing every argument unchanged to the
 * DefaultHistoryDataStoreParam constructor.
 */
package allone.wrtc.datastore.comm;

import allone.wrtc.datastore.DefaultHistoryDataStoreParam;

public class DefaultHistoryDataStoreParamFactory extends HistoryDataStoreParamFactory {
	@Override
	public HistoryDataStoreParam createHistoryDataStoreParam(HistoryDataType type, HistoryData[] data, boolean withBidAsk,
			boolean isBid, boolean isCompel) {
		return new DefaultHistoryDataStoreParam(type, data, withBidAsk, isBid, isCompel);
	}
}
