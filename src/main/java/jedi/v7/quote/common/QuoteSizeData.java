/*
 * Serializable holder of an instrument's bid and ask volumes. The volumes are doubles, unlike
 * QuoteData's long volume, so fractional sizes fit; they stay 0 until set.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

public class QuoteSizeData implements Serializable {

	private static final long serialVersionUID = -271516464198784446L;

	private String instrument;
	private double bidVolume;
	private double askVolume;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public double getBidVolume() { return bidVolume; }
	public void setBidVolume(double bidVolume) { this.bidVolume = bidVolume; }
	public double getAskVolume() { return askVolume; }
	public void setAskVolume(double askVolume) { this.askVolume = askVolume; }
}
