/*
 * Tells the trade listener that a market order has gone to market, passing the user and uptrade
 * operator IDs.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1007;

public final class MarketOrderSentHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1007 cinfo;
		cinfo = (Info_TRADESERV1007)info;

		DocContext.getListener().onMktOrderHasSendToMarket(
				cinfo.getUserOperatorID(),
				cinfo.getUptradeOperatorID());
	}
}
