/*
 * Subclass of EbankOPFather with no state of its own; the constructor forwards the given
 * EbankIPFather to super.
 */
package jedi.v7.ebank2.comm.ipop.ccb;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank10201 extends EbankOPFather {

	private static final long serialVersionUID = 7675245786546176895L;

	public OP_Ebank10201(EbankIPFather father) {
		super(father);
	}

}
