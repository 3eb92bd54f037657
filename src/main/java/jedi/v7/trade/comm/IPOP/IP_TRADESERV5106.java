/*
 * Carries an aeid, an int operate type and two payloads: a PriceWarning to add and the GUID string
 * of one to delete. Both payloads can be set at once, and nothing here ties either one to
 * operateType. The PriceWarning is kept by reference, not copied.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5106 extends IPFather {

	private static final long serialVersionUID = -7329533371700030159L;

	private String aeid;
	private int operateType;
	private PriceWarning toAddPW;
	private String toDeletePWGUID;

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public int getOperateType() {
		return operateType;
	}

	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}

	public PriceWarning getToAddPW() {
		return toAddPW;
	}

	public void setToAddPW(PriceWarning toAddPW) {
		this.toAddPW = toAddPW;
	}

	public String getToDeletePWGUID() {
		return toDeletePWGUID;
	}

	public void setToDeletePWGUID(String toDeletePWGUID) {
		this.toDeletePWGUID = toDeletePWGUID;
	}
}
