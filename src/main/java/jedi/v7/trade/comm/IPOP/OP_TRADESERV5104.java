/*
 * Holds one TOrders4CFD and an Info_TRADESERV1010 on an OPFather built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public class OP_TRADESERV5104 extends OPFather {

	private static final long serialVersionUID = 6585160169026192022L;

	public OP_TRADESERV5104(IPFather father) {
		super(father);
	}

	/**
	 * A single order, stored by reference and null until set. It is not linked to the order arrays
	 * inside info1010.
	 */
	private TOrders4CFD order;
	/**
	 * Same type and accessors as in OP_TRADESERV5102, 5117 and 5121.
	 */
	private Info_TRADESERV1010 info1010;

	public TOrders4CFD getOrder() {
		return order;
	}

	public void setOrder(TOrders4CFD order) {
		this.order = order;
	}

	public Info_TRADESERV1010 getInfo1010() {
		return info1010;
	}

	public void setInfo1010(Info_TRADESERV1010 info1010) {
		this.info1010 = info1010;
	}
}
