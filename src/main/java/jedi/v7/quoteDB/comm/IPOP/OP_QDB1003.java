package jedi.v7.quoteDB.comm.IPOP;

import java.util.ArrayList;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Reply built from its request, carrying a raw ArrayList that stays null until set; setList keeps
 * the caller's list itself rather than a copy.
 */
public class OP_QDB1003 extends OPFather {

	private static final long serialVersionUID = -2219338247788075637L;

	public OP_QDB1003(IPFather father) {
		super(father);
	}

	// up to limit bars before endTime, newest first
	private ArrayList list;

	public ArrayList getList() { return list; }
	public void setList(ArrayList list) { this.list = list; }
}
