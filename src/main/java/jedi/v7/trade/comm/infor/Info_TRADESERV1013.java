/*
 * Holds an account ID and one MarginCall in an InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.MarginCall;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1013 extends InforFather {

	private static final long serialVersionUID = -7061704753605221503L;

	/**
	 * Defaults to 0 until setAccountID runs.
	 */
	private long accountID;
	/**
	 * Null until setMarginCall is called; it is stored by reference.
	 */
	private MarginCall marginCall;

	public long getAccountID() { return accountID; }
	public void setAccountID(long accountID) { this.accountID = accountID; }
	public MarginCall getMarginCall() { return marginCall; }
	public void setMarginCall(MarginCall marginCall) { this.marginCall = marginCall; }
}
