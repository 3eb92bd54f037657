/*
 * Adds no state or behaviour to EbankOPFather; the constructor passes the given EbankIPFather
 * straight to super.
 */
package jedi.v7.ebank2.comm.ipop.tenpay;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank11101 extends EbankOPFather {

	private static final long serialVersionUID = 691944175696942052L;

	public OP_Ebank11101(EbankIPFather father) {
		super(father);
	}

}
