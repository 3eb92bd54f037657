package jedi.v7.report.server.ipop;

import java.util.HashMap;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Reply built from its request with an untyped Object array of stream records and a raw summary
 * HashMap, both null until set and kept as the caller passed them.
 */
public class OP_REPORT2302 extends OPFather {

	private static final long serialVersionUID = -3267950485654059467L;

	public OP_REPORT2302(IPFather father) {
		super(father);
	}

	private Object[] fundAccountStreamVec;
	private HashMap summaryMap;

	public Object[] getFundAccountStreamVec() { return fundAccountStreamVec; }
	public void setFundAccountStreamVec(Object[] fundAccountStreamVec) { this.fundAccountStreamVec = fundAccountStreamVec; }
	public HashMap getSummaryMap() { return summaryMap; }
	public void setSummaryMap(HashMap summaryMap) { this.summaryMap = summaryMap; }
}
