/*
 * Holds one AccountStrategy on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5019 extends OPFather {

	private static final long serialVersionUID = -3695620922948175015L;

	public OP_TRADESERV5019(IPFather father) {
		super(father);
	}

	/**
	 * A single strategy object, unlike the AccountStrategy array in OP_TRADESERV5040; it is null
	 * until set.
	 */
	private AccountStrategy accountStrategy;

	public AccountStrategy getAccountStrategy() {
		return accountStrategy;
	}

	public void setAccountStrategy(AccountStrategy accountStrategy) {
		this.accountStrategy = accountStrategy;
	}
}
