/*
 * Reply type built from an IPFather that carries an array of EbankCIBRequestHis.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankCIBRequestHis;

public class OP_Ebank1012 extends EbankOPFather {

	private static final long serialVersionUID = 6743061758562374022L;

	public OP_Ebank1012(IPFather father) {
		super(father);
	}
	
	/**
	 * Null, not an empty array, until setRequestHisVec runs; the same array object is kept and
	 * returned.
	 */
	private EbankCIBRequestHis[] requestHisVec;

	public EbankCIBRequestHis[] getRequestHisVec() {
		return requestHisVec;
	}

	public void setRequestHisVec(EbankCIBRequestHis[] requestHisVec) {
		this.requestHisVec = requestHisVec;
	}

}
