/*
 * Holds a DeliveryOrder array on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.DeliveryOrder;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5071 extends OPFather {

	private static final long serialVersionUID = -1027423039926534605L;

	public OP_TRADESERV5071(IPFather father) {
		super(father);
	}

	/**
	 * Null until setOrderVec runs; it keeps the caller's array without copying it.
	 */
	private DeliveryOrder[] orderVec;

	public DeliveryOrder[] getOrderVec() {
		return orderVec;
	}

	public void setOrderVec(DeliveryOrder[] orderVec) {
		this.orderVec = orderVec;
	}
}
