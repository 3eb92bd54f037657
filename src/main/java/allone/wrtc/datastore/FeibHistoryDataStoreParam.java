/*
 * Subclass that changes only the cumulation hook. The inherited receiveQuote, list handling and
 * listener notification stay the same, and each bar update is routed to FeibCycleTransferUtil.
 * Ticks (cycle 300) never reach this hook.
 */
package allone.wrtc.datastore;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.util.FeibCycleTransferUtil;

/** The same store, cumulating quotes with FeibCycleTransferUtil. */
public class FeibHistoryDataStoreParam extends DefaultHistoryDataStoreParam {
	public FeibHistoryDataStoreParam(HistoryDataType type, HistoryData[] dataArray, boolean withBidAsk, boolean isBid,
			boolean isCompel) {
		super(type, dataArray, withBidAsk, isBid, isCompel);
	}

	@Override
	protected CycleData transferToCycleData(CycleData last, QuoteData quote, int dataCycle, boolean isBid) {
		return FeibCycleTransferUtil.transferToCycleData(last, quote, dataCycle, isBid);
	}
}
