/*
 * Message that carries one DeliveryOrder through a plain getter and setter pair; the order stays
 * null until setOrder is called.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.DeliveryOrder;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1018 extends InforFather {

	private static final long serialVersionUID = -505234005111742700L;

	private DeliveryOrder order;

	public DeliveryOrder getOrder() { return order; }
	public void setOrder(DeliveryOrder order) { this.order = order; }
}
