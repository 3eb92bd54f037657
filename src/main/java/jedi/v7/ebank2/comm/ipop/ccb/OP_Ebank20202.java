/*
 * Empty EbankOPFather subclass whose constructor only forwards the supplied EbankIPFather to the
 * parent constructor.
 */
package jedi.v7.ebank2.comm.ipop.ccb;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank20202 extends EbankOPFather {

	private static final long serialVersionUID = -8645834961413481682L;

	public OP_Ebank20202(EbankIPFather father) {
		super(father);
	}

}
