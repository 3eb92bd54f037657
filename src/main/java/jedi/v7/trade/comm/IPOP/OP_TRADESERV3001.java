/*
 * Result data built around an IPFather, which the constructor hands straight to the OPFather
 * constructor. It adds an int result status and a double value, both of which read 0 until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV3001 extends OPFather {

	private static final long serialVersionUID = -3850861349442890062L;

	public OP_TRADESERV3001(IPFather father) {
		super(father);
	}

	private int resultStatus;
	private double value;

	public int getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(int resultStatus) {
		this.resultStatus = resultStatus;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
