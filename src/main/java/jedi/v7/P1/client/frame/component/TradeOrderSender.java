/*
 * Thread that builds a market order from the values its prepare task validated, submits it, and
 * hands the result back to the trade panel with mode 1. The panel is reached through
 * parent.parent.panel, and its ipHashID is set before submission.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.OrderResult;
import unnamed.TradeApi;

final class TradeOrderSender extends Thread{
	
	private TradeOrderPrepareTask parent;
	private final double tradeUnits;
	private final QuoteData quote;
	private final int precision;
	private final double stopPrice;
	private final double limitPrice;

	TradeOrderSender(TradeOrderPrepareTask parent,
			double tradeUnits, QuoteData quote, int precision,
			double stopPrice, double limitPrice) {
		super();
		this.parent = parent;
		this.tradeUnits = tradeUnits;
		this.quote = quote;
		this.precision = precision;
		this.stopPrice = stopPrice;
		this.limitPrice = limitPrice;
	}

	@Override
	public final void run() {
		// The order is priced from the quote's bid and carries an empty long array. The account,
		// open-new and guaranteed flags are read from the panel at send time, not at validation
		// time.
		IP_TRADESERV5101 ip = TradeApi.placeMarketOrder(this.parent.parent.panel.getSelectedAccount(), 
				this.parent.parent.panel.instrument, 
				false,
				tradeUnits, 
				quote.getBid(), 
				precision, 
				this.parent.parent.panel.isOpenNew(), 
				new long[0], 
				stopPrice, 
				limitPrice, 
				this.parent.parent.panel.isGuarateed());
		this.parent.parent.panel.ipHashID = ip.get_HashID();
		OrderResult result = TradeApi.submitOrder(ip);
		this.parent.parent.panel.dealWithResult(result, 1);
	}

}
