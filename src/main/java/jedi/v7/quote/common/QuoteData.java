/*
 * Holds one quote as a mutable, serializable bean whose getters and setters read and write each
 * price, volume and flag, while clone() gives callers a separate copy of the whole record. Prices
 * are floats, amount is a double and volume is a long. A price therefore keeps only about seven
 * significant digits, so for example 1.234567 may read back slightly off.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

/**
 * A price quote pushed by the quote server. The chart's allone.wrtc.datastore.comm.QuoteData extends it,
 * so prices are floats (the chart computes with floats) and clone() keeps the runtime class.
 */
public class QuoteData implements Serializable, Cloneable {

	/**
	 * Changing this value makes quotes serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 4963101659505504056L;

	private String instrument;
	private String quoteDay;
	private long quoteTime;
	private float bid;
	private float ask;
	private float openPrice;
	private float highPrice;
	private float lowPrice;
	private float yclosePrice;
	private long volume;
	private double amount;
	private boolean close;
	private boolean tradeable;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public String getQuoteDay() { return quoteDay; }
	public void setQuoteDay(String quoteDay) { this.quoteDay = quoteDay; }
	public long getQuoteTime() { return quoteTime; }
	public void setQuoteTime(long quoteTime) { this.quoteTime = quoteTime; }
	public float getBid() { return bid; }
	public void setBid(float bid) { this.bid = bid; }
	public float getAsk() { return ask; }
	public void setAsk(float ask) { this.ask = ask; }
	public float getOpenPrice() { return openPrice; }
	public void setOpenPrice(float openPrice) { this.openPrice = openPrice; }
	public float getHighPrice() { return highPrice; }
	public void setHighPrice(float highPrice) { this.highPrice = highPrice; }
	public float getLowPrice() { return lowPrice; }
	public void setLowPrice(float lowPrice) { this.lowPrice = lowPrice; }
	public float getYclosePrice() { return yclosePrice; }
	public void setYclosePrice(float yclosePrice) { this.yclosePrice = yclosePrice; }
	public long getVolume() { return volume; }
	public void setVolume(long volume) { this.volume = volume; }
	public double getAmount() { return amount; }
	public void setAmount(double amount) { this.amount = amount; }
	public boolean isClose() { return close; }
	public void setClose(boolean close) { this.close = close; }
	public boolean isTradeable() { return tradeable; }
	public void setTradeable(boolean tradeable) { this.tradeable = tradeable; }

	@Override
	public QuoteData clone() {
		try {
			// Object.clone copies every field, subclass fields included; the String fields end up
			// shared, which is harmless because strings are immutable.
			return (QuoteData) super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot occur while the class implements Cloneable, so it surfaces as an error
			// rather than a checked exception.
			throw new InternalError(e);
		}
	}
}
