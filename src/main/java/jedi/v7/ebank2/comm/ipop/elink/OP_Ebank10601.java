/*
 * Adds no state or behaviour to EbankOPFather; the constructor forwards the given EbankIPFather to
 * super.
 */
package jedi.v7.ebank2.comm.ipop.elink;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank10601 extends EbankOPFather {

	private static final long serialVersionUID = 708647489722148315L;

	public OP_Ebank10601(EbankIPFather father) {
		super(father);
	}

}
