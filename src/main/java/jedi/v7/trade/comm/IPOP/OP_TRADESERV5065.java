/*
 * Holds a TOrders4CFD array on an OPFather that is built from the IPFather passed in.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5065 extends OPFather {

	private static final long serialVersionUID = 6860922280185833160L;

	public OP_TRADESERV5065(IPFather father) {
		super(father);
	}

	/**
	 * The element type is the same as orderVec in OP_TRADESERV5064, so only the field and accessor
	 * names tell the two apart.
	 */
	private TOrders4CFD[] orderHisVec;

	public TOrders4CFD[] getOrderHisVec() {
		return orderHisVec;
	}

	public void setOrderHisVec(TOrders4CFD[] orderHisVec) {
		this.orderHisVec = orderHisVec;
	}
}
