/*
 * Holds an account ID and a MoneyAccount array in an InforFather subclass that is filled through
 * its setters.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1003 extends InforFather {

	private static final long serialVersionUID = 995452399198161014L;

	/**
	 * A primitive long, so it reads 0 until setAccountID is called.
	 */
	private long accountID;
	/**
	 * Null until set; the caller's array is kept by reference.
	 */
	private MoneyAccount[] moneyAccountVec;

	public long getAccountID() { return accountID; }
	public void setAccountID(long accountID) { this.accountID = accountID; }
	public MoneyAccount[] getMoneyAccountVec() { return moneyAccountVec; }
	public void setMoneyAccountVec(MoneyAccount[] moneyAccountVec) { this.moneyAccountVec = moneyAccountVec; }
}
