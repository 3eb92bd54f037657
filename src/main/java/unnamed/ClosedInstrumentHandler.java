/*
 * Passes a message's closed-instrument list, then its timed-out list, to ClientConfigLookup for
 * marking.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1016;

public final class ClosedInstrumentHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1016 cinfo;
		cinfo = (Info_TRADESERV1016)info;

		ClientConfigLookup.markClosed(cinfo.getClosedInstruments());
		ClientConfigLookup.markTimedOut(cinfo.getTimedoutInstruments());
	}
}
