/*
 * Adds nothing to EbankOPFather; the one constructor hands the supplied EbankIPFather argument to
 * the superclass constructor.
 */
package jedi.v7.ebank2.comm.ipop.chinapaysh;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank20701 extends EbankOPFather {

	private static final long serialVersionUID = -1897154158786262565L;

	public OP_Ebank20701(EbankIPFather father) {
		super(father);
	}

}
