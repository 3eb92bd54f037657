/*
 * Holds two operator ID strings in an InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1007 extends InforFather {

	private static final long serialVersionUID = -6172496097374158104L;

	/**
	 * Both IDs are independent Strings that start as null. Nothing here requires them to differ or
	 * to be set together.
	 */
	private String userOperatorID;
	private String uptradeOperatorID;

	public String getUserOperatorID() { return userOperatorID; }
	public void setUserOperatorID(String userOperatorID) { this.userOperatorID = userOperatorID; }
	public String getUptradeOperatorID() { return uptradeOperatorID; }
	public void setUptradeOperatorID(String uptradeOperatorID) { this.uptradeOperatorID = uptradeOperatorID; }
}
