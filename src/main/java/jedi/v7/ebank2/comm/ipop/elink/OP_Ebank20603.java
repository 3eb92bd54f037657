/*
 * Extends EbankOPFather with a raw, untyped java.util.Map. The map is null until setBankCodeMap
 * runs, and the getter returns that same instance.
 */
package jedi.v7.ebank2.comm.ipop.elink;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank20603 extends EbankOPFather {

	private static final long serialVersionUID = -6710207880356147101L;

	public OP_Ebank20603(EbankIPFather father) {
		super(father);
	}

	private java.util.Map bankCodeMap;

	public java.util.Map getBankCodeMap() {
		return bankCodeMap;
	}

	public void setBankCodeMap(java.util.Map bankCodeMap) {
		this.bankCodeMap = bankCodeMap;
	}

}
