/*
 * Adds nothing to EbankOPFather; the single constructor hands the supplied EbankIPFather to the
 * superclass.
 */
package jedi.v7.ebank2.comm.ipop.elink;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank20601 extends EbankOPFather {

	private static final long serialVersionUID = -7545250408751298418L;

	public OP_Ebank20601(EbankIPFather father) {
		super(father);
	}

}
