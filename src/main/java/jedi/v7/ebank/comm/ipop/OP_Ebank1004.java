/*
 * Reply type built from an IPFather that carries an array of EbankAbchinaRequestHis.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankAbchinaRequestHis;

public class OP_Ebank1004 extends EbankOPFather {

	private static final long serialVersionUID = -5305135711052197889L;

	public OP_Ebank1004(IPFather father) {
		super(father);
	}
	
	/**
	 * Null, not an empty array, until setRequestHisVec runs; the same array object is kept and
	 * returned.
	 */
	private EbankAbchinaRequestHis[] requestHisVec;

	public EbankAbchinaRequestHis[] getRequestHisVec() {
		return requestHisVec;
	}

	public void setRequestHisVec(EbankAbchinaRequestHis[] requestHisVec) {
		this.requestHisVec = requestHisVec;
	}

}
