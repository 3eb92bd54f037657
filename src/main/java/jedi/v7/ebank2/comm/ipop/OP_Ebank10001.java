/*
 * Reply object on EbankOPFather carrying one int result that is 0 until setResult is called.
 */
package jedi.v7.ebank2.comm.ipop;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank10001 extends EbankOPFather {

	private static final long serialVersionUID = 2816362200849810104L;

	private int result;

	/**
	 * Only forwards the request to the superclass constructor.
	 */
	public OP_Ebank10001(EbankIPFather father) {
		super(father);
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
