/*
 * Subclass of EbankOPFather with no members of its own; its constructor passes the EbankIPFather
 * to super.
 */
package jedi.v7.ebank2.comm.ipop.elink;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank10602 extends EbankOPFather {

	private static final long serialVersionUID = -4996387883252230335L;

	public OP_Ebank10602(EbankIPFather father) {
		super(father);
	}

}
