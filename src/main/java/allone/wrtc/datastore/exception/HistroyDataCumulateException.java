package allone.wrtc.datastore.exception;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.QuoteData;

/** A quote that cannot be added to a bar (closed market, old quote, bad price, unknown cycle). */
public class HistroyDataCumulateException extends RuntimeException {
	private static final long serialVersionUID = -4318541716409361750L;

	public HistroyDataCumulateException(CycleData data, QuoteData quote, int dataCycle, String message) {
		super(message + " (cycle " + dataCycle + ", " + (quote == null ? "no quote" : quote.getInstrument() + " at "
				+ quote.getQuoteTime()) + (data == null ? "" : ", bar at " + data.getDataTime()) + ")");
	}
}
