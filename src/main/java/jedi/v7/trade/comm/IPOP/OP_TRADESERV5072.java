/*
 * Holds a DeliveryOrderHis array on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.DeliveryOrderHis;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5072 extends OPFather {

	private static final long serialVersionUID = 3690696953685035572L;

	public OP_TRADESERV5072(IPFather father) {
		super(father);
	}

	/**
	 * Null until setOrderHisVec is called. Its type differs from the TOrders4CFD history array in
	 * OP_TRADESERV5065.
	 */
	private DeliveryOrderHis[] orderHisVec;

	public DeliveryOrderHis[] getOrderHisVec() {
		return orderHisVec;
	}

	public void setOrderHisVec(DeliveryOrderHis[] orderHisVec) {
		this.orderHisVec = orderHisVec;
	}
}
