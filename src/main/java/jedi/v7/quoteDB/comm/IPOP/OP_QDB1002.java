/*
 * Reply built from the request passed to its constructor; its raw ArrayList is null until setList
 * runs, so readers must be ready for null.
 */
package jedi.v7.quoteDB.comm.IPOP;

import java.util.ArrayList;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_QDB1002 extends OPFather {

	private static final long serialVersionUID = -7802830787667570391L;

	public OP_QDB1002(IPFather father) {
		super(father);
	}

	// bars of the cycle, newest first
	private ArrayList list;

	public ArrayList getList() { return list; }
	public void setList(ArrayList list) { this.list = list; }
}
