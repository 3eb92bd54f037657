/*
 * Reply type built from an IPFather that carries an array of EbankAbchinaRequest.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankAbchinaRequest;

public class OP_Ebank1003 extends EbankOPFather {

	private static final long serialVersionUID = 7366404614737120980L;

	public OP_Ebank1003(IPFather father) {
		super(father);
	}
	
	/**
	 * The array is stored and returned without copying, so a caller's edits change this reply's
	 * content.
	 */
	private EbankAbchinaRequest[] requestVec;

	public EbankAbchinaRequest[] getRequestVec() {
		return requestVec;
	}

	public void setRequestVec(EbankAbchinaRequest[] requestVec) {
		this.requestVec = requestVec;
	}

}
