/*
 * Holds an aeid and an uptrade operator ID, both strings stored as given and null until their
 * setters run.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5107 extends IPFather {

	private static final long serialVersionUID = -966911941984756221L;

	private String aeid;
	private String uptradeOperatorID;

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getUptradeOperatorID() {
		return uptradeOperatorID;
	}

	public void setUptradeOperatorID(String uptradeOperatorID) {
		this.uptradeOperatorID = uptradeOperatorID;
	}
}
