/*
 * Takes the delivery order from a message and posts it on EventBus as a NAME_ON_NEW_DELIVERYORDER
 * event. No cache is updated.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.DeliveryOrder;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1018;

public final class DeliveryOrderHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1018 cinfo;
		cinfo = (Info_TRADESERV1018)info;

		final DeliveryOrder order;
		order = cinfo.getOrder();

		final NotifyEvent not;
		not = new NotifyEvent("NAME_ON_NEW_DELIVERYORDER", order, true, null);
		EventBus.getInstance().post(not);
	}
}
