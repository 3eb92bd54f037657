package jedi.v7.report.server.ipop;

import java.util.HashMap;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Reply built from its request with an untyped Object array of detail records and a raw summary
 * HashMap. Both are null until set and are stored as given, without copying.
 */
public class OP_REPORT2301 extends OPFather {

	private static final long serialVersionUID = -8878427663947343153L;

	public OP_REPORT2301(IPFather father) {
		super(father);
	}

	private Object[] fundCapitalDetailsVec;
	private HashMap summaryMap;

	public Object[] getFundCapitalDetailsVec() { return fundCapitalDetailsVec; }
	public void setFundCapitalDetailsVec(Object[] fundCapitalDetailsVec) { this.fundCapitalDetailsVec = fundCapitalDetailsVec; }
	public HashMap getSummaryMap() { return summaryMap; }
	public void setSummaryMap(HashMap summaryMap) { this.summaryMap = summaryMap; }
}
