/*
 * Holds a BatchRateGap array on an OPFather that is created from the supplied IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5015 extends OPFather {

	private static final long serialVersionUID = 8311610188001513793L;

	public OP_TRADESERV5015(IPFather father) {
		super(father);
	}

	/**
	 * Null until setBatchRateGapVec is called; the array is stored and handed back by reference,
	 * with no copy.
	 */
	private BatchRateGap[] batchRateGapVec;

	public BatchRateGap[] getBatchRateGapVec() {
		return batchRateGapVec;
	}

	public void setBatchRateGapVec(BatchRateGap[] batchRateGapVec) {
		this.batchRateGapVec = batchRateGapVec;
	}
}
