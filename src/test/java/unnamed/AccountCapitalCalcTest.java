package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class AccountCapitalCalcTest {
	/**
	 * The group and its margin-2 partion are registered before the store is built, so the
	 * calculation can find them.
	 */
	private static AccountStore store(String group, double partion, double equity, double margin2) {
		GroupConfig g = new GroupConfig();
		g.setGroupName(group);
		g.setMargin2Partion(partion);
		AccountCache.getInstance().putGroups(new GroupConfig[] { g });
		AccountStrategy s = new AccountStrategy();
		s.setGroupName(group);
		AccountStore a = new AccountStore(s);
		a.setC_equity(equity);
		a.setC_margin2(margin2);
		return a;
	}

	@Test
	void ratiosAreMarginUsedOverEquity() {
		AccountStore a = store("G1", 0, 1000, 0);
		a.setC_openMarginUsed(500);
		a.setC_liquidationMarginUsed(250);
		// The third argument is extra margin added to the open margin in use.
		AccountCapitalStatus s = AccountCapitalCalc.calcCapitalStatus(a, new TTrade4CFD[0], 100);
		assertEquals(0.6, s.getVar_risk_O_1(), 1e-9); // (500 + 100 extra) / 1000
		// 250 / 1000.
		assertEquals(0.25, s.getVar_risk_L_1(), 1e-9);
		// 1000 - 600 = 400 remains for opening.
		assertEquals(400, s.getVar_usableMargin_4open(), 1e-9);
		assertEquals(0, s.getVar_risk2_Level());
	}

	@Test
	void ownEquityCarriesThePartThatMargin2MayNotCover() {
		AccountStore a = store("G2", 0.5, 1000, 600); // own equity 400
		a.setC_openMarginUsed(1000);
		a.setC_marginCall1Used(900);
		AccountCapitalStatus s = AccountCapitalCalc.calcCapitalStatus(a, new TTrade4CFD[0], 0);
		// 1000 / 1000 with no extra margin.
		assertEquals(1.0, s.getVar_risk_O_1(), 1e-9);
		assertEquals(1.25, s.getVar_risk_O_2(), 1e-9); // 1000 * 0.5 / 400
		// 900 × 0.5 / 400.
		assertEquals(1.125, s.getVar_risk_C1_2(), 1e-9);
		assertEquals(-200, s.getVar_usableMargin_4open(), 1e-9); // min(1000, 400 / 0.5) - 1000
		assertEquals(2, s.getVar_risk2_Level());
	}
}
