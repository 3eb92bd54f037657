/*
 * Adds nothing to EbankOPFather; its single constructor passes the EbankIPFather argument straight
 * to the superclass.
 */
package jedi.v7.ebank2.comm.ipop.ccb;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank20201 extends EbankOPFather {

	private static final long serialVersionUID = 6117152159089389448L;

	public OP_Ebank20201(EbankIPFather father) {
		super(father);
	}

}
