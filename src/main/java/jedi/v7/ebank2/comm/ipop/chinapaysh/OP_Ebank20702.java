/*
 * Empty EbankOPFather subclass; its constructor only passes the given EbankIPFather on to the
 * parent.
 */
package jedi.v7.ebank2.comm.ipop.chinapaysh;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank20702 extends EbankOPFather {

	private static final long serialVersionUID = 2566950646622222941L;

	public OP_Ebank20702(EbankIPFather father) {
		super(father);
	}

}
