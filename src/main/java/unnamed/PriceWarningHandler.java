/*
 * Forwards the price warning carried by a message straight to the trade listener.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1015;

public final class PriceWarningHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1015 cinfo;
		cinfo = (Info_TRADESERV1015)info;
		DocContext.getListener().onPriceWarningReached(cinfo.getPriceWarning());
	}
}
