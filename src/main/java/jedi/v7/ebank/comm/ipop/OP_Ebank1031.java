/*
 * Reply type built from an IPFather that carries an array of EbankHXBRequest.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankHXBRequest;

public class OP_Ebank1031 extends EbankOPFather {

	private static final long serialVersionUID = 4202117329241130992L;

	public OP_Ebank1031(IPFather father) {
		super(father);
	}
	
	/**
	 * Null until set; the caller's array is stored and returned as the same object.
	 */
	private EbankHXBRequest[] requestVec;

	public EbankHXBRequest[] getRequestVec() {
		return requestVec;
	}

	public void setRequestVec(EbankHXBRequest[] requestVec) {
		this.requestVec = requestVec;
	}

}
