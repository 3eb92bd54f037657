/*
 * Subclass of EbankOPFather with no members of its own; its constructor forwards the EbankIPFather
 * argument to super.
 */
package jedi.v7.ebank2.comm.ipop.allinpay;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank10302 extends EbankOPFather {

	private static final long serialVersionUID = 7342571507391035367L;

	public OP_Ebank10302(EbankIPFather father) {
		super(father);
	}

}
