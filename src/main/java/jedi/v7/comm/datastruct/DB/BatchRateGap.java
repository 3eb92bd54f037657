/*
 * Serializable per-instrument pair of int gaps, one for ask and one for bid, read and written
 * through plain accessors.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class BatchRateGap implements Serializable {

	private static final long serialVersionUID = -194907412061215602L;

	private String instrument;
	/**
	 * The gaps are ints, so they hold whole numbers only, and they may be negative because the
	 * setters check nothing.
	 */
	private int askPriceGap;
	private int bidPriceGap;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public int getAskPriceGap() { return askPriceGap; }
	public void setAskPriceGap(int askPriceGap) { this.askPriceGap = askPriceGap; }
	public int getBidPriceGap() { return bidPriceGap; }
	public void setBidPriceGap(int bidPriceGap) { this.bidPriceGap = bidPriceGap; }
}
