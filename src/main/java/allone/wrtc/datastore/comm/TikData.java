/*
 * One tick of a series: bid, ask and volume at a time stamp, with the previous close given at
 * construction. History stores of cycle 300 hold these, and a tick is valid only when both bid and
 * ask are above zero.
 */
package allone.wrtc.datastore.comm;

public class TikData extends HistoryData {
	private static final long serialVersionUID = 8290446125375092312L;
	private float yclosePrice;
	private float bid;
	private float ask;
	private long volume;

	public TikData(String instrument, long quoteTime, float yclosePrice) {
		super(instrument, quoteTime);
		this.yclosePrice = yclosePrice;
	}

	public float getYclosePrice() {
		return yclosePrice;
	}

	public float getBid() {
		return bid;
	}

	public void setBid(float bid) {
		this.bid = bid;
	}

	public float getAsk() {
		return ask;
	}

	public void setAsk(float ask) {
		this.ask = ask;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}

	@Override
	public boolean isValid() {
		return bid > 0 && ask > 0;
	}
}
