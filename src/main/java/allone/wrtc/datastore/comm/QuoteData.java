/*
 * Wraps the client quote type for the chart. The copy constructor transfers the listed price,
 * time, volume and status fields one by one, and clone narrows the parent's clone to this type by
 * a cast.
 */
package allone.wrtc.datastore.comm;

/** The chart's quote: the client's pushed quote. */
public class QuoteData extends jedi.v7.quote.common.QuoteData {
	private static final long serialVersionUID = 2786064717410785373L;

	public QuoteData() {
	}

	public QuoteData(jedi.v7.quote.common.QuoteData q) {
		setInstrument(q.getInstrument());
		setQuoteDay(q.getQuoteDay());
		setQuoteTime(q.getQuoteTime());
		setBid(q.getBid());
		setAsk(q.getAsk());
		setOpenPrice(q.getOpenPrice());
		setHighPrice(q.getHighPrice());
		setLowPrice(q.getLowPrice());
		setYclosePrice(q.getYclosePrice());
		setVolume(q.getVolume());
		setAmount(q.getAmount());
		setClose(q.isClose());
		setTradeable(q.isTradeable());
	}

	@Override
	public QuoteData clone() {
		return (QuoteData) super.clone();
	}
}
