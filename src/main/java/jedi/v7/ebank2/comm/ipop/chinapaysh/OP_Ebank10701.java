/*
 * Adds no fields or methods to EbankOPFather; the constructor passes the given EbankIPFather
 * straight to super.
 */
package jedi.v7.ebank2.comm.ipop.chinapaysh;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank10701 extends EbankOPFather {

	private static final long serialVersionUID = -8188851339162357556L;

	public OP_Ebank10701(EbankIPFather father) {
		super(father);
	}

}
