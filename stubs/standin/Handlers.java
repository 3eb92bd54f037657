// Stand-in for the product's servers: the stand-in server's answers to login-time, reference, account and quote requests.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import allone.crypto.PasswordDigest;

import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.DB.DeliveryInstrument;
import jedi.v7.comm.datastruct.DB.DeliveryOrder;
import jedi.v7.comm.datastruct.DB.DeliveryOrderHis;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.comm.datastruct.report.AccountListReportNode;
import jedi.v7.comm.datastruct.report.AuditNode;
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
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quoteDB.comm.IPOP.OP_QDB1004;
import jedi.v7.report.server.ipop.*;
import jedi.v7.trade.comm.IPOP.*;
import jedi.v7.trade.comm.infor.Info_TRADESERV1003;
import jedi.v7.trade.comm.infor.Info_TRADESERV1014;
import jedi.v7.trade.comm.infor.Info_TRADESERV1015;
import jedi.v7.trade.comm.infor.Info_TRADESERV1018;
import jedi.v7.trade.comm.infor.Info_TRADESERV1019;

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
		Trading.register(server);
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

	/** Messages, price warnings, passwords, feedback, withdrawals, reports and delivery. */
	static void registerOthers(StandInServer server, Trading t) {
		Store st = server.store;
		server.on(IP_TRADESERV5061.class, (s, ip) -> {
			synchronized (st) {
				OP_TRADESERV5061 op = new OP_TRADESERV5061(ip);
				op.setMessages(st.messages.getOrDefault(s.user.getAeid(), new ArrayList<>()).toArray(new MessageToAccount[0]));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5062.class, (s, ip) -> {
			synchronized (st) {
				for (MessageToAccount m : st.messages.getOrDefault(s.user.getAeid(), new ArrayList<>()))
					if (m.getGuid().equals(ip.getMessageGuid())) {
						m.setIsRead(1);
						OP_TRADESERV5062 op = new OP_TRADESERV5062(ip);
						op.setMessage(m);
						return ok(op);
					}
				return null;
			}
		});
		server.on(IP_TRADESERV5026.class, (s, ip) -> {
			synchronized (st) {
				OP_TRADESERV5026 op = new OP_TRADESERV5026(ip);
				op.setPriceWarningVec(st.warnings.getOrDefault(s.user.getAeid(), new ArrayList<>()).toArray(new PriceWarning[0]));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5106.class, (s, ip) -> {
			synchronized (st) {
				ArrayList<PriceWarning> mine = st.warnings.computeIfAbsent(s.user.getAeid(), k -> new ArrayList<>());
				OP_TRADESERV5106 op = new OP_TRADESERV5106(ip);
				if (ip.getOperateType() == 0) return mine.removeIf(w -> w.getGuid().equals(ip.getToDeletePWGUID())) ? ok(op) : null;
				PriceWarning w = ip.getToAddPW();
				if (w == null || st.account(s.user.getAeid(), w.getAccount()) == null || st.instrument(w.getInstrument()) == null
						|| w.getPriceType() < 1 || w.getPriceType() > 3 || w.getCompareWay() < 1 || w.getCompareWay() > 2)
					return StandInServer.failed(ip, "ERR_PriceWarning", "account, instrument, price type (1-3) or compare way (1-2) not valid");
				w.setGuid(UUID.randomUUID().toString());
				w.setTime(new Date());
				w.setIsPriceReach(0);
				mine.add(w);
				op.setAddedPriceWarning(w);
				return ok(op);
			}
		});
		server.quotes.listeners.add(tick -> {
			synchronized (st) {
				st.warnings.forEach((aeid, list) -> {
					for (PriceWarning w : list) {
						Store.Account a = st.accounts.get(w.getAccount());
						if (w.getIsPriceReach() == 1 || a == null) continue;
						Instrument i = st.instrument(w.getInstrument());
						double bid = t.price(a, i, 0), ask = t.price(a, i, 1);
						double p = w.getPriceType() == 1 ? bid : w.getPriceType() == 2 ? ask : t.round(i, (bid + ask) / 2);
						if (w.getCompareWay() == 1 ? p < w.getPrice() : p > w.getPrice()) continue;
						w.setIsPriceReach(1);
						w.setReachPrice(p);
						w.setReachTime(new Date());
						Info_TRADESERV1015 info = new Info_TRADESERV1015();
						info.setPriceWarning(w);
						st.push(aeid, info);
					}
				});
			}
		});
		server.on(IP_TRADESERV5110.class, (s, ip) -> {
			synchronized (st) {
				if (!s.user.getAeid().equals(ip.getAeid()) || ip.getNewPassword() == null || ip.getNewPassword().isBlank()) return null;
				OP_TRADESERV5110 op = new OP_TRADESERV5110(ip);
				op.setResult(st.passwordDigest(ip.getAeid(), ip.getPwdType()).equals(ip.getOldPasswordDig()) ? 0 : -1);
				if (op.getResult() == 0) (ip.getPwdType() == 1 ? st.fundPasswords : st.changedPasswords).put(ip.getAeid(), ip.getNewPassword());
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5115.class, (s, ip) -> {
			synchronized (st) {
				st.feedback.computeIfAbsent(s.user.getAeid(), k -> new ArrayList<>()).add(new String[] { ip.getTitle(), ip.getContext() });
				return ok(new OPFather(ip));
			}
		});
		server.on(IP_TRADESERV5063.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccount());
				if (a == null || !password(st, s, ip.getPassword())) return StandInServer.failed(ip, "ERR_Password", "wrong account or password");
				OP_TRADESERV5063 op = new OP_TRADESERV5063(ip);
				op.setMap(new HashMap<>(a.templates));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5116.class, (s, ip) -> {
			synchronized (st) {
				WithdrawApplication w = ip.getWithdrawApplication();
				Store.Account a = w == null ? null : st.account(s.user.getAeid(), w.getAccount());
				if (a == null || !password(st, s, ip.getPassword())) return StandInServer.failed(ip, "ERR_Password", "wrong account or password");
				double amount = t.convert(w.getAmount(), w.getCurrency() == null ? a.strategy.getBasicCurrency() : w.getCurrency(), a.strategy.getBasicCurrency());
				boolean deposit = w.getType() == 1; // a deposit application (SIMPLE's form): nothing to check against or freeze
				if (amount <= 0 || !deposit && amount > t.withdrawable(a) + 1e-9) return StandInServer.failed(ip, "ERR_Amount", "the amount must be above 0 and at most the withdrawable balance");
				MoneyAccount m = t.money(a);
				if (!deposit) m.setFreeze(m.getFreeze() + amount);
				a.withdrawals.add(w);
				if (w.getBankAccount() != null) a.templates.put(w.getBankAccount(), w);
				Info_TRADESERV1003 info = new Info_TRADESERV1003();
				info.setAccountID(a.strategy.getAccount());
				info.setMoneyAccountVec(a.money.toArray(new MoneyAccount[0]));
				st.push(s.user.getAeid(), info);
				message(st, s.user.getAeid(), deposit ? "Deposit application" : "Withdrawal application", "Account " + a.strategy.getAccount() + ": " + w.getAmount() + " "
						+ m.getCurrencyName() + (deposit ? " from " : " to ") + w.getBankAccount() + " is being processed" + (deposit ? "." : "; the amount is frozen until then."));
				return ok(new OPFather(ip));
			}
		});
		server.on(IP_REPORT2018.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccount());
				if (a == null) return null;
				HashSet<?> tables = ip.getTableSet() == null ? new HashSet<>() : ip.getTableSet();
				HashMap<Integer, ArrayList<Object>> map = new HashMap<>();
				for (Object table : tables) map.put((Integer) table, new ArrayList<>());
				if (tables.contains(1)) map.get(1).add(summary(st, t, a));
				if (tables.contains(3)) map.get(3).addAll(audit(st, a, ip.getFromTradeDay(), ip.getToTradeDay()));
				if (tables.contains(4)) map.get(4).addAll(a.trades);
				if (tables.contains(5)) map.get(5).addAll(a.orders);
				if (tables.contains(6)) map.get(6).addAll(stream(st, a, ip.getFromTradeDay(), ip.getToTradeDay(), ip.getAccountStreamTypes()));
				OP_REPORT2018 op = new OP_REPORT2018(ip);
				op.setTableMap(map);
				op.setSummaryMap(sums(stream(st, a, ip.getFromTradeDay(), ip.getToTradeDay(), ip.getAccountStreamTypes())));
				return ok(op);
			}
		});
		server.on(IP_REPORT2041.class, (s, ip) -> {
			synchronized (st) {
				LinkedList<Object> rows = new LinkedList<>();
				for (long account : ip.getAccountVec()) {
					Store.Account a = st.account(s.user.getAeid(), account);
					if (a == null) return null;
					rows.add(summary(st, t, a));
				}
				OP_REPORT2041 op = new OP_REPORT2041(ip);
				op.setDataList(rows);
				return ok(op);
			}
		});
		server.on(IP_REPORT2042.class, (s, ip) -> {
			synchronized (st) {
				LinkedList<Object> rows = new LinkedList<>();
				for (long account : ip.getAccountVec()) {
					Store.Account a = st.account(s.user.getAeid(), account);
					if (a == null) return null;
					rows.addAll(audit(st, a, ip.getFromDate(), ip.getEndDate()));
				}
				OP_REPORT2042 op = new OP_REPORT2042(ip);
				op.setDataList(rows);
				return ok(op);
			}
		});
		server.on(IP_REPORT2301.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccount());
				if (a == null) return null;
				double fund = 0;
				for (AccountFundDeposit d : a.deposits) fund += d.getAmount();
				HashMap<String, Object> sum = new HashMap<>();
				sum.put("balance", summary(st, t, a).getCashBalance());
				sum.put("fund", fund);
				OP_REPORT2301 op = new OP_REPORT2301(ip);
				op.setFundCapitalDetailsVec(a.money.toArray());
				op.setSummaryMap(sum);
				return ok(op);
			}
		});
		server.on(IP_REPORT2302.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccount());
				if (a == null) return null;
				ArrayList<HashMap<String, Object>> rows = stream(st, a, ip.getFromDate(), ip.getToDate(), ip.getTypeVec());
				OP_REPORT2302 op = new OP_REPORT2302(ip);
				op.setFundAccountStreamVec(rows.toArray());
				op.setSummaryMap(sums(rows));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5117.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.checked(s, ip.getAccountID(), ip.getAeid(), ip.getAccountDigist());
				Instrument i = t.tradeable(a, ip.getInstrumentName(), true);
				TTrade4CFD trade = t.trade(a, ip.getToCloseTicket());
				if (!deliverable(st, i.getInstrument()) || !trade.getInstrument().equals(i.getInstrument()))
					return StandInServer.failed(ip, "ERR_NoDelivery", i.getInstrument() + " cannot be delivered");
				double price = t.price(a, i, 1 - trade.getBuySell());
				OP_TRADESERV5117 op = new OP_TRADESERV5117(ip);
				if (Math.abs(t.points(i, price) - t.points(i, ip.getPrice())) > Math.max(0, ip.getMktPriceGap())) {
					op.setMktPriceChanged(true);
					op.setNewMKTPrice(price);
					return ok(op);
				}
				double lots = ip.getLots() > 0 ? Math.min(ip.getLots(), trade.getLots()) : trade.getLots();
				TOrders4CFD his = t.history(a, 0, i.getInstrument(), 1, 1 - trade.getBuySell(), lots, price, s.user.getAeid());
				t.close(a, trade, lots, price, his);
				if (trade.getLots() <= 1e-9) a.deliveries.remove(trade.getTicket());
				DeliveryOrderHis done = new DeliveryOrderHis();
				a.delivered.put(done, new Date());
				Info_TRADESERV1019 info = new Info_TRADESERV1019();
				info.setOrderHis(done);
				st.push(s.user.getAeid(), info);
				op.setInfo1010(t.snapshot(a, "TRADESERV5117", his));
				return ok(op);
			}
		}));
		server.on(IP_TRADESERV5121.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.checked(s, ip.getAccountID(), ip.getAeid(), ip.getAccountDigist());
				TTrade4CFD trade = t.trade(a, ip.getTicket());
				if (!deliverable(st, trade.getInstrument()) || trade.getIsDelivery() == 1)
					return StandInServer.failed(ip, "ERR_NoDelivery", "position " + trade.getTicket() + " cannot be delivered");
				trade.setIsDelivery(1);
				DeliveryOrder order = new DeliveryOrder();
				a.deliveries.put(trade.getTicket(), order);
				Info_TRADESERV1018 info = new Info_TRADESERV1018();
				info.setOrder(order);
				st.push(s.user.getAeid(), info);
				OP_TRADESERV5121 op = new OP_TRADESERV5121(ip);
				op.setInfo1010(t.snapshot(a, "TRADESERV5121", null));
				return ok(op);
			}
		}));
		server.on(IP_TRADESERV5071.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccount());
				if (a == null) return null;
				OP_TRADESERV5071 op = new OP_TRADESERV5071(ip);
				op.setOrderVec(a.deliveries.values().toArray(new DeliveryOrder[0]));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5072.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccount());
				if (a == null) return null;
				ArrayList<DeliveryOrderHis> his = new ArrayList<>();
				a.delivered.forEach((d, time) -> {
					if (Store.within(time, ip.getFromTime(), ip.getEndTime())) his.add(d);
				});
				OP_TRADESERV5072 op = new OP_TRADESERV5072(ip);
				op.setOrderHisVec(his.toArray(new DeliveryOrderHis[0]));
				return ok(op);
			}
		});
		server.on(IP_TRADESERV5118.class, (s, ip) -> {
			synchronized (st) {
				if (ip.getMessage() == null || !s.user.getAeid().equals(ip.getMessage().getFromName())) return null;
				st.deliveryMessages.computeIfAbsent(s.user.getAeid(), k -> new ArrayList<>()).add(ip.getMessage());
				return ok(new OPFather(ip));
			}
		});
	}

	/** Stores a message for the user and pushes it (1014). */
	static void message(Store st, String aeid, String title, String content) {
		MessageToAccount m = new MessageToAccount();
		m.setGuid(UUID.randomUUID().toString());
		m.setTitle(title);
		m.setContent(content);
		m.setTime(new Date());
		st.messages.computeIfAbsent(aeid, k -> new ArrayList<>()).add(m);
		Info_TRADESERV1014 info = new Info_TRADESERV1014();
		info.setMessage(m);
		st.push(aeid, info);
	}

	/** Whether the plain password is the user's login password. */
	private static boolean password(Store st, Session s, String password) {
		return password != null && st.passwordDigest(s.user.getAeid(), 0).equals(PasswordDigest.digest(password, s.user.getAeid()));
	}

	private static boolean deliverable(Store st, String instrument) {
		for (DeliveryInstrument d : st.deliveryInstruments)
			if (d.getInstrument().equals(instrument) && d.getCanDelivery() == 1) return true;
		return false;
	}

	/** The account's statement now: money by kind, float P/L, equity, lots and margin use, in the account's currency. */
	private static AccountListReportNode summary(Store st, Trading t, Store.Account a) {
		AccountListReportNode n = new AccountListReportNode();
		n.setAccount(a.strategy.getAccount());
		n.setAeid(a.strategy.getAeid());
		n.setGroup(a.strategy.getGroupName());
		String base = a.strategy.getBasicCurrency();
		for (MoneyAccount m : a.money) {
			String c = m.getCurrencyName();
			n.setBeginBalance(n.getBeginBalance() + t.convert(m.getBeginBalance(), c, base));
			n.setDeposit(n.getDeposit() + t.convert(m.getDeposit(), c, base));
			n.setWithdraw(n.getWithdraw() + t.convert(m.getWithdraw(), c, base));
			n.setCharge(n.getCharge() + t.convert(m.getCharge(), c, base));
			n.setAdjust(n.getAdjust() + t.convert(m.getAdjust(), c, base));
			n.setCommision(n.getCommision() + t.convert(m.getCommision(), c, base));
			n.setTradePL(n.getTradePL() + t.convert(m.getTradePL(), c, base));
			n.setRollover(n.getRollover() + t.convert(m.getRollover(), c, base));
			n.setMargin2(n.getMargin2() + t.convert(m.getMargin2(), c, base));
			n.setFreeze(n.getFreeze() + t.convert(m.getFreeze(), c, base));
			n.setOther(n.getOther() + t.convert(m.getOther() + m.getTransfer(), c, base));
		}
		double[] e = t.equityAndMargin(a, false);
		n.setCashBalance(n.getBeginBalance() + n.getDeposit() + n.getWithdraw() + n.getCharge() + n.getAdjust() + n.getCommision() + n.getTradePL()
				+ n.getRollover() + n.getOther());
		n.setFloatPL(e[0]);
		n.setEquity(n.getCashBalance() + n.getMargin2() + e[0]);
		for (TTrade4CFD trade : a.trades) n.setLots(n.getLots() + trade.getLots());
		n.setMarginUsedPerc(n.getEquity() > 0 ? e[1] / n.getEquity() : 0);
		return n;
	}

	/** The account's executions whose day (yyyy-MM-dd in the server's zone) lies in [from, to] (null: open). */
	private static ArrayList<AuditNode> audit(Store st, Store.Account a, String from, String to) {
		ArrayList<AuditNode> out = new ArrayList<>();
		for (AuditNode n : a.audit.values())
			if (inDays(st.day(n.getClosetime().getTime()), from, to)) out.add(n);
		return out;
	}

	/** The account's fund stream rows of the given types (null or empty: all) whose trade day lies in [from, to]. */
	private static ArrayList<HashMap<String, Object>> stream(Store st, Store.Account a, String from, String to, int[] types) {
		ArrayList<HashMap<String, Object>> out = new ArrayList<>();
		for (HashMap<String, Object> row : a.stream)
			if (inDays((String) row.get("tradeDay"), from, to) && (types == null || types.length == 0 || Arrays.stream(types).anyMatch(x -> x == (Integer) row.get("type"))))
				out.add(row);
		return out;
	}

	private static boolean inDays(String day, String from, String to) {
		return (from == null || from.isBlank() || day.compareTo(from.trim().substring(0, Math.min(10, from.trim().length()))) >= 0)
				&& (to == null || to.isBlank() || day.compareTo(to.trim().substring(0, Math.min(10, to.trim().length()))) <= 0);
	}

	/** The sum of the amounts per stream type. */
	private static HashMap<Integer, Double> sums(List<HashMap<String, Object>> rows) {
		HashMap<Integer, Double> out = new HashMap<>();
		for (HashMap<String, Object> r : rows) out.merge((Integer) r.get("type"), (Double) r.get("amount"), Double::sum);
		return out;
	}
}
