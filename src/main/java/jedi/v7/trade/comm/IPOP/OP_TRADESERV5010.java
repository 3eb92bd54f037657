/*
 * Result data built from an IPFather passed to super, carrying a BasicCurrency array. The array is
 * stored and returned as the same reference, so edits to its elements show through; it is null
 * until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5010 extends OPFather {

	private static final long serialVersionUID = -5631049503619372043L;

	public OP_TRADESERV5010(IPFather father) {
		super(father);
	}

	private BasicCurrency[] basicCurrencyVec;

	public BasicCurrency[] getBasicCurrencyVec() {
		return basicCurrencyVec;
	}

	public void setBasicCurrencyVec(BasicCurrency[] basicCurrencyVec) {
		this.basicCurrencyVec = basicCurrencyVec;
	}
}
