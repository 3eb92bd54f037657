/*
 * Holds one TOrders4CFD and an Info_TRADESERV1010 on an OPFather built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public class OP_TRADESERV5102 extends OPFather {

	private static final long serialVersionUID = 4530735858280786866L;

	public OP_TRADESERV5102(IPFather father) {
		super(father);
	}

	/**
	 * Separate from the orderHis field inside Info_TRADESERV1010; setting either one leaves the
	 * other unchanged.
	 */
	private TOrders4CFD orderHis;
	/**
	 * Null until setInfo1010 runs, and held by reference.
	 */
	private Info_TRADESERV1010 info1010;

	public TOrders4CFD getOrderHis() {
		return orderHis;
	}

	public void setOrderHis(TOrders4CFD orderHis) {
		this.orderHis = orderHis;
	}

	public Info_TRADESERV1010 getInfo1010() {
		return info1010;
	}

	public void setInfo1010(Info_TRADESERV1010 info1010) {
		this.info1010 = info1010;
	}
}
