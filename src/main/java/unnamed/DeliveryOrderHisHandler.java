/*
 * Takes the delivery-order history record from a message and posts it on EventBus as a
 * NAME_ON_DELIVERYORDERHIS event, without touching any cache.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.DeliveryOrderHis;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1019;

public final class DeliveryOrderHisHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1019 cinfo;
		cinfo = (Info_TRADESERV1019)info;
		
		final DeliveryOrderHis onh;
		onh = cinfo.getOrderHis();

		final NotifyEvent not;
		not = new NotifyEvent("NAME_ON_DELIVERYORDERHIS", onh, true, null);
		EventBus.getInstance().post(not);
	}
}
