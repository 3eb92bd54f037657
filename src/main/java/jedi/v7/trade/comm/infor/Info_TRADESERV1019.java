/*
 * Message that carries one DeliveryOrderHis record; the accessors store and return the same
 * reference, which is null until set.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.DeliveryOrderHis;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1019 extends InforFather {

	private static final long serialVersionUID = -693103274792580900L;

	private DeliveryOrderHis orderHis;

	public DeliveryOrderHis getOrderHis() { return orderHis; }
	public void setOrderHis(DeliveryOrderHis orderHis) { this.orderHis = orderHis; }
}
