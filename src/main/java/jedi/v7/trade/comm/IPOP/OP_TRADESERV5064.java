/*
 * Holds a TOrders4CFD array on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5064 extends OPFather {

	private static final long serialVersionUID = 4638409655674919864L;

	public OP_TRADESERV5064(IPFather father) {
		super(father);
	}

	/**
	 * Null until setOrderVec runs; the array is stored and returned by reference.
	 */
	private TOrders4CFD[] orderVec;

	public TOrders4CFD[] getOrderVec() {
		return orderVec;
	}

	public void setOrderVec(TOrders4CFD[] orderVec) {
		this.orderVec = orderVec;
	}
}
