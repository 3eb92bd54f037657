/*
 * Reply type built from an IPFather that carries an array of EbankCIBRequest.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankCIBRequest;

public class OP_Ebank1011 extends EbankOPFather {

	private static final long serialVersionUID = -1481018809361775728L;

	public OP_Ebank1011(IPFather father) {
		super(father);
	}
	
	/**
	 * Null until set; the caller's array is stored and returned as the same object.
	 */
	private EbankCIBRequest[] requestVec;

	public EbankCIBRequest[] getRequestVec() {
		return requestVec;
	}

	public void setRequestVec(EbankCIBRequest[] requestVec) {
		this.requestVec = requestVec;
	}

}
