/*
 * Adds no state or behaviour to EbankOPFather; the constructor just passes the given EbankIPFather
 * to the superclass.
 */
package jedi.v7.ebank2.comm.ipop.allinpay;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank10301 extends EbankOPFather {

	private static final long serialVersionUID = -5337866285567795133L;

	public OP_Ebank10301(EbankIPFather father) {
		super(father);
	}

}
