// Stand-in for the product's servers: the stand-in server's answers to login-time, reference, account and quote requests.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.DB.DeliveryInstrument;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ctrl.comm.LangPack;
import jedi.v7.ctrl.comm.IPOP.DigestUtil;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL2001;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL2002;
import jedi.v7.ctrl.comm.IPOP.OP_CTRL2001;
import jedi.v7.ctrl.comm.IPOP.OP_CTRL2002;
import jedi.v7.gateway.comm.IPOP.IP_QG1001;
import jedi.v7.gateway.comm.IPOP.OP_QG1001;
import jedi.v7.quoteDB.comm.IPOP.IP_QDB1002;
import jedi.v7.quoteDB.comm.IPOP.IP_QDB1003;
import jedi.v7.quoteDB.comm.IPOP.IP_QDB1004;
import jedi.v7.quoteDB.comm.IPOP.OP_QDB1002;
import jedi.v7.quoteDB.comm.IPOP.OP_QDB1003;
import jedi.v7.quoteDB.comm.IPOP.OP_QDB1004;
import jedi.v7.trade.comm.IPOP.*;

/** Registers the handlers; account requests are answered only for the accounts of the session's user. */
final class Handlers {
	private static final InstTypeTree[] TREE = new InstTypeTree[0];
	private static final LangPack PACK = new LangPack();

	private Handlers() {}

	static <T extends OPFather> T ok(T op) {
		op.setSucceed(true);
		return op;
	}

	static void register(StandInServer server) {
		Store st = server.store;
		QuoteEngine qe = server.quotes;
		server.on(IP_CTRL2001.class, (s, ip) -> {
			OP_CTRL2001 op = new OP_CTRL2001(ip);
			op.setForceToReNew(!Arrays.equals(ip.getDigist(), DigestUtil.digestLocaleData(st.timeZone, TREE, PACK)));
			if (op.isForceToReNew()) {
				op.setTree(TREE);
				op.setLangPack(PACK);
				op.setServerTimeZone(st.timeZone);
			}
			return ok(op);
		});
		server.on(IP_CTRL2002.class, (s, ip) -> {
			List<String> keys = Arrays.asList(ip.getKeys());
			ArrayList<OtherClientConfig> cfgs = new ArrayList<>();
			for (OtherClientConfig c : st.clientConfigs)
				if (keys.contains(c.getKey())) cfgs.add(c);
			OtherClientConfig[] vec = cfgs.toArray(new OtherClientConfig[0]);
			OP_CTRL2002 op = new OP_CTRL2002(ip);
			op.setForceToReNew(!Arrays.equals(ip.getDigist(), DigestUtil.digestClientConfigs(vec)));
			if (op.isForceToReNew()) op.setOtherClientConfigVec(vec);
			return ok(op);
		});
		server.on(IP_TRADESERV5030.class, (s, ip) -> {
			OP_TRADESERV5030 op = new OP_TRADESERV5030(ip);
			op.setBasicCurrencyVec(st.currencies);
			op.setSystemConfig(st.system);
			op.setInstrumentTypeVec(st.instrumentTypes);
			op.setInstrumentVec(st.instruments);
			op.setBatchRateGapVec(st.batchRateGaps);
			op.setTradeTypeConfigVec(st.tradeTypes);
			return ok(op);
		});
		server.on(IP_TRADESERV5010.class, (s, ip) -> {
			OP_TRADESERV5010 op = new OP_TRADESERV5010(ip);
			op.setBasicCurrencyVec(st.currencies);
			return ok(op);
		});
		server.on(IP_TRADESERV5011.class, (s, ip) -> {
			OP_TRADESERV5011 op = new OP_TRADESERV5011(ip);
			op.setSystemConfig(st.system);
			return ok(op);
		});
		server.on(IP_TRADESERV5012.class, (s, ip) -> {
			OP_TRADESERV5012 op = new OP_TRADESERV5012(ip);
			op.setInstrumentTypeVec(st.instrumentTypes);
			return ok(op);
		});
		server.on(IP_TRADESERV5013.class, (s, ip) -> {
			OP_TRADESERV5013 op = new OP_TRADESERV5013(ip);
			op.setInstrumentVec(named(st.instruments, ip.getInstrumentName(), Instrument::getInstrument).toArray(new Instrument[0]));
			return ok(op);
		});
		server.on(IP_TRADESERV5014.class, (s, ip) -> {
			OP_TRADESERV5014 op = new OP_TRADESERV5014(ip);
			op.setDeliveryInstrumentVec(named(st.deliveryInstruments, ip.getInstrumentName(), DeliveryInstrument::getInstrument).toArray(new DeliveryInstrument[0]));
			return ok(op);
		});
		server.on(IP_TRADESERV5015.class, (s, ip) -> {
			OP_TRADESERV5015 op = new OP_TRADESERV5015(ip);
			op.setBatchRateGapVec(named(st.batchRateGaps, ip.getInstrumentName(), BatchRateGap::getInstrument).toArray(new BatchRateGap[0]));
			return ok(op);
		});
		server.on(IP_TRADESERV5016.class, (s, ip) -> {
			OP_TRADESERV5016 op = new OP_TRADESERV5016(ip);
			op.setTradeTypeConfigVec(st.tradeTypes);
			return ok(op);
		});
		server.on(IP_TRADESERV5017.class, (s, ip) -> {
			OP_TRADESERV5017 op = new OP_TRADESERV5017(ip);
			GroupConfig g = st.groups.get(ip.getGroupName());
			op.setGroupConfigVec(g == null ? new GroupConfig[0] : new GroupConfig[] { g });
			return ok(op);
		});
		server.on(IP_TRADESERV5018.class, (s, ip) -> {
			if (!s.user.getUserName().equals(ip.getUserName())) return null;
			OP_TRADESERV5018 op = new OP_TRADESERV5018(ip);
			op.setUserLogin(s.user);
			return ok(op);
		});
		server.on(IP_TRADESERV5019.class, (s, ip) -> {
			Store.Account a = st.account(s.user.getAeid(), ip.getAccountID());
			if (a == null) return null;
			OP_TRADESERV5019 op = new OP_TRADESERV5019(ip);
			op.setAccountStrategy(a.strategy);
			return ok(op);
		});
		server.on(IP_TRADESERV5020.class, (s, ip) -> {
			ArrayList<InstrumentsGroupCfg> cfgs = new ArrayList<>();
			for (InstrumentsGroupCfg c : st.groupCfgs)
				if (c.getGroupName().equals(ip.getGroupName()) && (ip.isToQueryAll() || c.getInstrument().equals(ip.getInstrumentName()))) cfgs.add(c);
			if (!ip.isToQueryAll() && cfgs.isEmpty()) return null;
			OP_TRADESERV5020 op = new OP_TRADESERV5020(ip);
			op.setInstrumentGroupCfgVec(cfgs.toArray(new InstrumentsGroupCfg[0]));
			if (!ip.isToQueryAll()) op.setInstrumentGroupCfg(cfgs.get(0));
			return ok(op);
		});
		server.on(IP_TRADESERV5021.class, (s, ip) -> {
			if (st.account(s.user.getAeid(), ip.getAccountID()) == null) return null;
			ArrayList<InstrumentsAccountCfg> cfgs = new ArrayList<>();
			for (InstrumentsAccountCfg c : st.accountCfgs)
				if (c.getAccount() == ip.getAccountID() && (ip.isToQueryAll() || c.getInstrument().equals(ip.getInstrumentName()))) cfgs.add(c);
			if (!ip.isToQueryAll() && cfgs.isEmpty()) return null;
			OP_TRADESERV5021 op = new OP_TRADESERV5021(ip);
			op.setInstrumentAccountCfgVec(cfgs.toArray(new InstrumentsAccountCfg[0]));
			if (!ip.isToQueryAll()) op.setInstrumentAccountCfg(cfgs.get(0));
			return ok(op);
		});
		server.on(IP_TRADESERV5022.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccountID());
				if (a == null) return null;
				OP_TRADESERV5022 op = new OP_TRADESERV5022(ip);
				op.setMoneyAccountVec(a.money.toArray(new MoneyAccount[0]));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5024.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccountID());
				if (a == null) return null;
				OP_TRADESERV5024 op = new OP_TRADESERV5024(ip);
				op.setTrade4CFDVec(a.trades.toArray(new TTrade4CFD[0]));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5025.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccountID());
				if (a == null) return null;
				OP_TRADESERV5025 op = new OP_TRADESERV5025(ip);
				op.setOrders4CFDVec(a.orders.toArray(new TOrders4CFD[0]));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5029.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccountID());
				if (a == null) return null;
				OP_TRADESERV5029 op = new OP_TRADESERV5029(ip);
				op.setAccountFundDepositVec(a.deposits.toArray(new AccountFundDeposit[0]));
				op.setFundAccountSharesVec(new Object[0]);
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5040.class, (s, ip) -> {
			UserLogin u = s.user;
			if (!u.getUserName().equals(ip.getUserName())) return null;
			ArrayList<AccountStrategy> strategies = new ArrayList<>();
			ArrayList<GroupConfig> groups = new ArrayList<>();
			ArrayList<InstrumentsGroupCfg> groupCfgs = new ArrayList<>();
			ArrayList<InstrumentsAccountCfg> accountCfgs = new ArrayList<>();
			for (Store.Account a : st.accountsOf(u.getAeid())) {
				strategies.add(a.strategy);
				GroupConfig g = st.groups.get(a.strategy.getGroupName());
				if (g != null && !groups.contains(g)) groups.add(g);
				for (InstrumentsAccountCfg c : st.accountCfgs)
					if (c.getAccount() == a.strategy.getAccount()) accountCfgs.add(c);
			}
			for (InstrumentsGroupCfg c : st.groupCfgs)
				if (groups.contains(st.groups.get(c.getGroupName()))) groupCfgs.add(c);
			OP_TRADESERV5040 op = new OP_TRADESERV5040(ip);
			op.setUserLogin(u);
			op.setGroupConfigVec(groups.toArray(new GroupConfig[0]));
			op.setAccountStrategyVec(strategies.toArray(new AccountStrategy[0]));
			op.setInstrumentGroupCfgVec(groupCfgs.toArray(new InstrumentsGroupCfg[0]));
			op.setInstrumentAccountCfgVec(accountCfgs.toArray(new InstrumentsAccountCfg[0]));
			return ok(op);
		});
		server.on(IP_TRADESERV5041.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccountID());
				if (a == null) return null;
				OP_TRADESERV5041 op = new OP_TRADESERV5041(ip);
				op.setMoneyAccountVec(a.money.toArray(new MoneyAccount[0]));
				op.setTrade4CFDVec(a.trades.toArray(new TTrade4CFD[0]));
				op.setOrder4CFDVec(a.orders.toArray(new TOrders4CFD[0]));
				return ok(op);
			}
		});
		server.on(IP_QG1001.class, (s, ip) -> {
			OP_QG1001 op = new OP_QG1001(ip);
			op.setQuoteList(qe.snapshot(ip.getSearchType() == 1 ? ip.getInstruments() : null));
			return ok(op);
		});
		server.on(IP_QDB1002.class, (s, ip) -> {
			ArrayList bars = qe.bars(ip.getInstrument(), ip.getCycle(), Long.MAX_VALUE, Integer.MAX_VALUE);
			if (bars == null) return null;
			OP_QDB1002 op = new OP_QDB1002(ip);
			op.setList(bars);
			return ok(op);
		});
		server.on(IP_QDB1003.class, (s, ip) -> {
			ArrayList bars = qe.bars(ip.getInstrument(), ip.getCycle(), ip.getEndTime(), ip.getLimit());
			if (bars == null) return null;
			OP_QDB1003 op = new OP_QDB1003(ip);
			op.setList(bars);
			return ok(op);
		});
		server.on(IP_QDB1004.class, (s, ip) -> {
			java.util.LinkedList ticks = qe.ticks(ip.getInstrument(), ip.getLimit());
			if (ticks == null) return null;
			OP_QDB1004 op = new OP_QDB1004(ip);
			op.setList(ticks);
			return ok(op);
		});
	}

	/** All of the items, or those with the given name when one is given. */
	private static <T> List<T> named(T[] items, String name, java.util.function.Function<T, String> nameOf) {
		ArrayList<T> out = new ArrayList<>();
		for (T t : items)
			if (name == null || name.isBlank() || name.equals(nameOf.apply(t))) out.add(t);
		return out;
	}
}
