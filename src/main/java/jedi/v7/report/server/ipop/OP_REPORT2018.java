/*
 * Reply holding two raw HashMaps, tableMap and summaryMap, whose key and value types are not fixed
 * by this class; both are null until set.
 */
package jedi.v7.report.server.ipop;

import java.util.HashMap;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_REPORT2018 extends OPFather {

	private static final long serialVersionUID = -4723989982364259590L;

	public OP_REPORT2018(IPFather father) {
		super(father);
	}

	private HashMap tableMap;
	private HashMap summaryMap;

	public HashMap getTableMap() { return tableMap; }
	public void setTableMap(HashMap tableMap) { this.tableMap = tableMap; }
	public HashMap getSummaryMap() { return summaryMap; }
	public void setSummaryMap(HashMap summaryMap) { this.summaryMap = summaryMap; }
}
