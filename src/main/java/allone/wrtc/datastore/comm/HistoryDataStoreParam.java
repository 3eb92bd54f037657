package allone.wrtc.datastore.comm;

import allone.wrtc.datastore.HistoryDataCumulateListener;

public interface HistoryDataStoreParam {
	/** @return true when the data changed */
	boolean receiveQuote(QuoteData quote);

	HistoryData[] getHistoryDataArray();

	HistoryData[] getHistoryDataArray(boolean validDataOnly);

	HistoryDataType getHistoryDataType();

	String getInstrument();

	/** Appends older data; @return true when something was added */
	boolean combineHistoryData(HistoryData[] older);

	boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener);

	void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener);
}
