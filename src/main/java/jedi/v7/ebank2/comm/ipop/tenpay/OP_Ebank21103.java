/*
 * Adds nothing to EbankOPFather; the one constructor hands the supplied EbankIPFather to the
 * superclass constructor.
 */
package jedi.v7.ebank2.comm.ipop.tenpay;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank21103 extends EbankOPFather {

	private static final long serialVersionUID = -1198637849797102457L;

	public OP_Ebank21103(EbankIPFather father) {
		super(father);
	}

}
