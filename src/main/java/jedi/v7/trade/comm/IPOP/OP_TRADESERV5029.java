/*
 * Holds a typed AccountFundDeposit array and an untyped Object array on an OPFather built from the
 * given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5029 extends OPFather {

	private static final long serialVersionUID = 4788276844643391789L;

	public OP_TRADESERV5029(IPFather father) {
		super(father);
	}

	private AccountFundDeposit[] accountFundDepositVec;
	/**
	 * Declared as Object[], so the compiler checks nothing about the element type. A reader must
	 * cast each element, and a wrong cast fails with ClassCastException only at that point. It is
	 * null until set, independently of accountFundDepositVec.
	 */
	private Object[] fundAccountSharesVec;

	public AccountFundDeposit[] getAccountFundDepositVec() {
		return accountFundDepositVec;
	}

	public void setAccountFundDepositVec(AccountFundDeposit[] accountFundDepositVec) {
		this.accountFundDepositVec = accountFundDepositVec;
	}

	public Object[] getFundAccountSharesVec() {
		return fundAccountSharesVec;
	}

	public void setFundAccountSharesVec(Object[] fundAccountSharesVec) {
		this.fundAccountSharesVec = fundAccountSharesVec;
	}
}
