/*
 * Subclass of EbankOPFather with no members of its own; its constructor forwards the EbankIPFather
 * to super.
 */
package jedi.v7.ebank2.comm.ipop.tenpay;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank11102 extends EbankOPFather {

	private static final long serialVersionUID = 2627417278662705720L;

	public OP_Ebank11102(EbankIPFather father) {
		super(father);
	}

}
