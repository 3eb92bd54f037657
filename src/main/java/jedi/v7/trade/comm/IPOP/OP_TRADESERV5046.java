/*
 * Holds one boolean result on an OPFather built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5046 extends OPFather {

	private static final long serialVersionUID = 5183814675489509045L;

	public OP_TRADESERV5046(IPFather father) {
		super(father);
	}

	/**
	 * Defaults to false, so an unset result cannot be told apart from an explicit false.
	 */
	private boolean result;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
}
