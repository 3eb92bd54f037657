/*
 * One bar of a cycle series: open, high, low, close, volume and amount for an instrument, plus the
 * trade day and the previous close given at construction. The history store reads newData to
 * decide whether a quote started a new bar or updated the head one, and reads isValid when
 * filtering bars.
 */
package allone.wrtc.datastore.comm;

public class CycleData extends HistoryData {
	private static final long serialVersionUID = -6518370425873520613L;
	private String quoteDay;
	/**
	 * Previous close; only the constructor sets it, and there is no setter.
	 */
	private float yclosePrice;
	private float openPrice;
	private float highPrice;
	private float lowPrice;
	private float closePrice;
	private long volume;
	private double amount;
	/**
	 * Set by the cumulation step; true makes the store push this bar as a new head instead of
	 * replacing bar 0.
	 */
	private boolean newData;

	public CycleData(String instrument, long quoteTime, String quoteDay, float yclosePrice) {
		super(instrument, quoteTime);
		this.quoteDay = quoteDay;
		this.yclosePrice = yclosePrice;
	}

	public String getQuoteDay() {
		return quoteDay;
	}

	public void setQuoteDay(String quoteDay) {
		this.quoteDay = quoteDay;
	}

	public float getYclosePrice() {
		return yclosePrice;
	}

	public float getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(float openPrice) {
		this.openPrice = openPrice;
	}

	public float getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(float highPrice) {
		this.highPrice = highPrice;
	}

	public float getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(float lowPrice) {
		this.lowPrice = lowPrice;
	}

	public float getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(float closePrice) {
		this.closePrice = closePrice;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public boolean isNewData() {
		return newData;
	}

	public void setNewData(boolean newData) {
		this.newData = newData;
	}

	@Override
	public boolean isValid() {
		// Any price left unset at 0 or negative makes the bar invalid; for example, open 0 with
		// close 1.2 fails.
		return openPrice > 0 && highPrice > 0 && lowPrice > 0 && closePrice > 0;
	}
}
