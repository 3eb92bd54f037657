/*
 * Bundles account-side settings on one OPFather built from the given IPFather: a single UserLogin
 * plus arrays of GroupConfig, AccountStrategy, InstrumentsGroupCfg and InstrumentsAccountCfg. It
 * holds together the types that OP_TRADESERV5017 to 5021 carry one at a time. All five fields are
 * independent and may be set in any order.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5040 extends OPFather {

	private static final long serialVersionUID = 8795210263734891289L;

	public OP_TRADESERV5040(IPFather father) {
		super(father);
	}

	/**
	 * The only single-object field here; the other four are arrays.
	 */
	private UserLogin userLogin;
	private GroupConfig[] groupConfigVec;
	/**
	 * An array here, whereas OP_TRADESERV5019 holds a single AccountStrategy, so the accessor
	 * names and return types differ between the two classes.
	 */
	private AccountStrategy[] accountStrategyVec;
	/**
	 * Holds only the array form. Unlike OP_TRADESERV5020, this class has no single-entry field for
	 * this type.
	 */
	private InstrumentsGroupCfg[] instrumentGroupCfgVec;
	/**
	 * Null until set, and stored by reference like every other array field in this class.
	 */
	private InstrumentsAccountCfg[] instrumentAccountCfgVec;

	public UserLogin getUserLogin() {
		return userLogin;
	}

	public void setUserLogin(UserLogin userLogin) {
		this.userLogin = userLogin;
	}

	public GroupConfig[] getGroupConfigVec() {
		return groupConfigVec;
	}

	public void setGroupConfigVec(GroupConfig[] groupConfigVec) {
		this.groupConfigVec = groupConfigVec;
	}

	public AccountStrategy[] getAccountStrategyVec() {
		return accountStrategyVec;
	}

	public void setAccountStrategyVec(AccountStrategy[] accountStrategyVec) {
		this.accountStrategyVec = accountStrategyVec;
	}

	public InstrumentsGroupCfg[] getInstrumentGroupCfgVec() {
		return instrumentGroupCfgVec;
	}

	public void setInstrumentGroupCfgVec(InstrumentsGroupCfg[] instrumentGroupCfgVec) {
		this.instrumentGroupCfgVec = instrumentGroupCfgVec;
	}

	public InstrumentsAccountCfg[] getInstrumentAccountCfgVec() {
		return instrumentAccountCfgVec;
	}

	public void setInstrumentAccountCfgVec(InstrumentsAccountCfg[] instrumentAccountCfgVec) {
		this.instrumentAccountCfgVec = instrumentAccountCfgVec;
	}
}
