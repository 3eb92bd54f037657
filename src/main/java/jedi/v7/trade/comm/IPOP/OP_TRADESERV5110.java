/*
 * Holds one int result on an OPFather built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5110 extends OPFather {

	private static final long serialVersionUID = 6651186517531242042L;

	public OP_TRADESERV5110(IPFather father) {
		super(father);
	}

	/**
	 * Defaults to 0, and this class defines no meaning for particular values.
	 */
	private int result;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
