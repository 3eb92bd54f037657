/*
 * Adds nothing to EbankOPFather; the constructor simply hands the supplied EbankIPFather to the
 * superclass constructor.
 */
package jedi.v7.ebank2.comm.ipop.allinpay;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank20303 extends EbankOPFather {

	private static final long serialVersionUID = -8875097273422234222L;

	public OP_Ebank20303(EbankIPFather father) {
		super(father);
	}

}
