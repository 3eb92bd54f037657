/*
 * Holds a MoneyAccount array on an OPFather that is built from the IPFather passed in.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5022 extends OPFather {

	private static final long serialVersionUID = 183387715959116375L;

	public OP_TRADESERV5022(IPFather father) {
		super(father);
	}

	/**
	 * Null until setMoneyAccountVec runs; the caller's array is kept as is, without a copy.
	 */
	private MoneyAccount[] moneyAccountVec;

	public MoneyAccount[] getMoneyAccountVec() {
		return moneyAccountVec;
	}

	public void setMoneyAccountVec(MoneyAccount[] moneyAccountVec) {
		this.moneyAccountVec = moneyAccountVec;
	}
}
