/*
 * Empty EbankOPFather subclass whose constructor only forwards the given EbankIPFather to the
 * parent constructor.
 */
package jedi.v7.ebank2.comm.ipop.elink;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank20602 extends EbankOPFather {

	private static final long serialVersionUID = 757539122037451353L;

	public OP_Ebank20602(EbankIPFather father) {
		super(father);
	}

}
