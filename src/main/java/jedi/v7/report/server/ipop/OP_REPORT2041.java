package jedi.v7.report.server.ipop;

import java.util.LinkedList;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Reply built from its request, holding a raw LinkedList of result rows; it stays null until
 * setDataList stores the caller's list.
 */
public class OP_REPORT2041 extends OPFather {

	private static final long serialVersionUID = -54165880673483346L;

	public OP_REPORT2041(IPFather father) {
		super(father);
	}

	private LinkedList dataList;

	public LinkedList getDataList() { return dataList; }
	public void setDataList(LinkedList dataList) { this.dataList = dataList; }
}
