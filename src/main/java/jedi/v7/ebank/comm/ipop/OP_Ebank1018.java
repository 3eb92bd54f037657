/*
 * Reply type built from an IPFather that carries an array of EbankCIBKey.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankCIBKey;

public class OP_Ebank1018 extends EbankOPFather {

	private static final long serialVersionUID = -7996539062068059035L;

	public OP_Ebank1018(IPFather father) {
		super(father);
	}
	
	/**
	 * Null until setKeyVec runs; the array is stored and returned as the same object.
	 */
	private EbankCIBKey[] keyVec;

	public EbankCIBKey[] getKeyVec() {
		return keyVec;
	}

	public void setKeyVec(EbankCIBKey[] keyVec) {
		this.keyVec = keyVec;
	}

}
