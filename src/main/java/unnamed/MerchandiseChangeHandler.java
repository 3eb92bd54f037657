/*
 * Posts the merchandise list from a message on EventBus as a DATA_ON_MERCHANDISE_CHANGED event's
 * data.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV3001;

public final class MerchandiseChangeHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV3001 cinfo;
		cinfo = (Info_TRADESERV3001)info;

		final NotifyEvent evt;
		evt = new NotifyEvent("DATA_ON_MERCHANDISE_CHANGED");
		evt.setData(cinfo.getMerchandiseVec());
		EventBus.getInstance().post(evt);
	}
}
