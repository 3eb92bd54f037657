/*
 * Holds a changed attribute ID and an attribute name in an InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1004 extends InforFather {

	private static final long serialVersionUID = -542227464283086370L;

	/**
	 * Defaults to 0. Nothing here checks that it agrees with attriName.
	 */
	private int changedAttrID;
	/**
	 * Null until setAttriName runs.
	 */
	private String attriName;

	public int getChangedAttrID() { return changedAttrID; }
	public void setChangedAttrID(int changedAttrID) { this.changedAttrID = changedAttrID; }
	public String getAttriName() { return attriName; }
	public void setAttriName(String attriName) { this.attriName = attriName; }
}
