/*
 * Reply type built from an IPFather that carries an array of EbankHXBRequestHis.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankHXBRequestHis;

public class OP_Ebank1032 extends EbankOPFather {

	private static final long serialVersionUID = 7954204048422179668L;

	public OP_Ebank1032(IPFather father) {
		super(father);
	}
	
	/**
	 * Null, not an empty array, until setRequestHisVec runs; the same array object is kept and
	 * returned.
	 */
	private EbankHXBRequestHis[] requestHisVec;

	public EbankHXBRequestHis[] getRequestHisVec() {
		return requestHisVec;
	}

	public void setRequestHisVec(EbankHXBRequestHis[] requestHisVec) {
		this.requestHisVec = requestHisVec;
	}

}
