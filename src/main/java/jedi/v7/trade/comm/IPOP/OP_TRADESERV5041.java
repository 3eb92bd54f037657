/*
 * Holds money accounts, CFD trades and CFD orders together on an OPFather built from the given
 * IPFather. It combines the arrays that OP_TRADESERV5022, 5024 and 5025 carry separately.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5041 extends OPFather {

	private static final long serialVersionUID = -4443733401566210905L;

	public OP_TRADESERV5041(IPFather father) {
		super(father);
	}

	/**
	 * Each of the three arrays is null until its own setter runs, and each is kept by reference
	 * without copying.
	 */
	private MoneyAccount[] moneyAccountVec;
	private TTrade4CFD[] trade4CFDVec;
	/**
	 * Singular order4CFDVec, not orders4CFDVec as in OP_TRADESERV5025, so its getter is
	 * getOrder4CFDVec.
	 */
	private TOrders4CFD[] order4CFDVec;

	public MoneyAccount[] getMoneyAccountVec() {
		return moneyAccountVec;
	}

	public void setMoneyAccountVec(MoneyAccount[] moneyAccountVec) {
		this.moneyAccountVec = moneyAccountVec;
	}

	public TTrade4CFD[] getTrade4CFDVec() {
		return trade4CFDVec;
	}

	public void setTrade4CFDVec(TTrade4CFD[] trade4CFDVec) {
		this.trade4CFDVec = trade4CFDVec;
	}

	public TOrders4CFD[] getOrder4CFDVec() {
		return order4CFDVec;
	}

	public void setOrder4CFDVec(TOrders4CFD[] order4CFDVec) {
		this.order4CFDVec = order4CFDVec;
	}
}
