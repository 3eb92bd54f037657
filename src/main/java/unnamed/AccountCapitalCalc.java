package unnamed;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

/**
 * The risk ratios of an account from the values AccountMarginCalc has put into it. For each level (open, margin call 1,
 * margin call 2, liquidation) _1 = margin used / equity, and _2 = the part of that margin that margin2 may not cover
 * (1 - GroupConfig.margin2Partion) / own equity (equity without margin2). A ratio of 1 or more means the level is reached.
 */
public final class AccountCapitalCalc {
	private AccountCapitalCalc() {}

	/** extraMargin is added to the open margin (e.g. the commission of an order about to be opened). */
	public static AccountCapitalStatus calcCapitalStatus(AccountStore account, TTrade4CFD[] trades, double extraMargin) {
		AccountGroupCache group = AccountCache.getInstance().getGroup(account.getGroupName());
		GroupConfig cfg = group == null ? null : group.getGroupConfig();
		double own = 1 - (cfg == null ? 0 : Math.min(1, Math.max(0, cfg.getMargin2Partion())));
		double equity = account.getC_equity();
		double ownEquity = equity - account.getC_margin2();
		double open = account.getC_openMarginUsed() + extraMargin;
		AccountCapitalStatus s = new AccountCapitalStatus();
		s.setVar_risk_O_1(ratio(open, equity));
		s.setVar_risk_O_2(ratio(open * own, ownEquity));
		s.setVar_risk_C1_1(ratio(account.getC_marginCall1Used(), equity));
		s.setVar_risk_C1_2(ratio(account.getC_marginCall1Used() * own, ownEquity));
		s.setVar_risk_C2_1(ratio(account.getC_marginCall2Used(), equity));
		s.setVar_risk_C2_2(ratio(account.getC_marginCall2Used() * own, ownEquity));
		s.setVar_risk_L_1(ratio(account.getC_liquidationMarginUsed(), equity));
		s.setVar_risk_L_2(ratio(account.getC_liquidationMarginUsed() * own, ownEquity));
		double usable = equity - open;
		if (own > 1e-5) usable = Math.min(usable, ownEquity / own - open);
		s.setVar_usableMargin_4open(usable);
		s.setVar_delta_E0_L(Math.min(equity - account.getC_liquidationMarginUsed(),
				ownEquity - account.getC_liquidationMarginUsed() * own));
		int level = 0;
		if (Math.max(s.getVar_risk_O_1(), s.getVar_risk_O_2()) >= 1) level = 1;
		if (Math.max(s.getVar_risk_C1_1(), s.getVar_risk_C1_2()) >= 1) level = 2;
		if (Math.max(s.getVar_risk_C2_1(), s.getVar_risk_C2_2()) >= 1) level = 3;
		s.setVar_risk2_Level(level);
		return s;
	}

	/** used / equity; no margin used is 0, margin used without positive equity is infinite. */
	private static double ratio(double used, double equity) {
		if (used < 1e-9) return 0;
		return equity <= 1e-9 ? Double.POSITIVE_INFINITY : used / equity;
	}
}
