package jedi.v7.quoteDB.comm.IPOP;

import java.util.LinkedList;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Reply built from its request, holding a raw LinkedList of entries; the list stays null until
 * setList stores the caller's own list.
 */
public class OP_QDB1004 extends OPFather {

	private static final long serialVersionUID = -4510533876400979684L;

	public OP_QDB1004(IPFather father) {
		super(father);
	}

	// the latest ticks, newest first
	private LinkedList list;

	public LinkedList getList() { return list; }
	public void setList(LinkedList list) { this.list = list; }
}
