/*
 * Subclass of EbankOPFather with no members of its own; the constructor forwards its EbankIPFather
 * to super.
 */
package jedi.v7.ebank2.comm.ipop.chinapaysh;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank10702 extends EbankOPFather {

	private static final long serialVersionUID = 8489950669247645332L;

	public OP_Ebank10702(EbankIPFather father) {
		super(father);
	}

}
