// Stand-in for the product's trade server: market and pending orders, positions, money, stops and margin calls of the
// stand-in server's accounts, at its own prices.
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.MarginCall;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.comm.datastruct.report.AuditNode;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.*;
import jedi.v7.trade.comm.infor.Info_TRADESERV1007;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;
import jedi.v7.trade.comm.infor.Info_TRADESERV1012;
import jedi.v7.trade.comm.infor.Info_TRADESERV1013;
import unnamed.AccountDigestEncoder;

/**
 * The order engine. Prices: a buy fills at the ask plus the group and account spread2Add (in points), a sell at the bid,
 * as the client's PriceCalculator shows them. Money: realised P/L goes to MoneyAccount.tradePL and commissions (negative)
 * to commision of the money account in the account's currency; open commission is charged when the position opens.
 * Pending orders (type 2 opens, type 4 closes its correspondingTicket) fill on the price stream; a trailing stop follows
 * the price by stopMoveGap points. Every state change is made under the Store's monitor.
 */
final class Trading {
	/** Why a request is refused: its errCode and message. */
	static final class Refused extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;

		Refused(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	private final Store st;
	private final QuoteEngine qe;

	Trading(Store st, QuoteEngine qe) {
		this.st = st;
		this.qe = qe;
		qe.listeners.add(this::onQuotes);
	}

	static void register(StandInServer server) {
		Trading t = new Trading(server.store, server.quotes);
		Store st = server.store;
		server.on(IP_TRADESERV5101.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.checked(s, ip.getAccountID(), ip.getAeid(), ip.getAccountDigist());
				Instrument inst = t.tradeable(a, ip.getInstrumentName(), true);
				List<Long> tickets = ip.getOrderType() == 0 && ip.isToOpenNew() ? List.of() : ip.getTicketsToClose();
				int buySell = ip.getOrderType() == 0 || tickets.isEmpty() ? ip.getBuySell() : 1 - t.trade(a, tickets.get(0)).getBuySell();
				double price = t.price(a, inst, buySell);
				OP_TRADESERV5101 op = new OP_TRADESERV5101(ip);
				if (Math.abs(t.points(inst, price) - t.points(inst, ip.getPrice())) > Math.max(0, ip.getMktPriceGap())) {
					op.setMktPriceChanged(true);
					op.setNewMKTPrice(price);
					return Handlers.ok(op);
				}
				double lots = ip.getOrderType() == 3 ? 0 : ip.getLots();
				if (ip.getOrderType() != 3) t.checkLots(a, inst, lots);
				TOrders4CFD his = t.history(a, 0, inst.getInstrument(), ip.getOrderType(), buySell, lots, price, s.user.getAeid());
				double left = t.closeTickets(a, tickets, ip.getOrderType() == 3 ? Double.MAX_VALUE : lots, price, his);
				if (ip.getOrderType() == 0 && left > 1e-9) {
					TTrade4CFD trade = t.open(a, inst, buySell, left, price, his);
					t.attach(a, trade, ip.getIFDLimitPrice(), ip.getIFDStopPrice(), ip.isIFDIsGuaranteed());
				}
				op.setOrderHis(his);
				op.setInfo1010(t.snapshot(a, "TRADESERV5101", his));
				Info_TRADESERV1007 sent = new Info_TRADESERV1007();
				sent.setUserOperatorID(s.user.getAeid());
				sent.setUptradeOperatorID(st.uptradeOperators.get(s.user.getAeid()));
				s.send(sent);
				return Handlers.ok(op);
			}
		}));
		server.on(IP_TRADESERV5102.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.checked(s, ip.getAccountID(), ip.getAeid(), ip.getAccountDigist());
				Instrument inst = t.tradeable(a, ip.getInstrument(), false);
				ArrayList<Long> tickets = new ArrayList<>(ip.getTicketsToClose()), anti = new ArrayList<>(ip.getAntiTickets());
				if (tickets.isEmpty() || tickets.size() != anti.size()) throw new Refused("ERR_NotAntiTickets", "each ticket needs one opposite ticket");
				for (int i = 0; i < tickets.size(); i++) {
					TTrade4CFD x = t.trade(a, tickets.get(i)), y = t.trade(a, anti.get(i));
					if (x.getBuySell() == y.getBuySell() || !x.getInstrument().equals(y.getInstrument()) || !x.getInstrument().equals(inst.getInstrument()))
						throw new Refused("ERR_NotAntiTickets", x.getTicket() + " and " + y.getTicket() + " are not opposite positions of " + inst.getInstrument());
				}
				TOrders4CFD his = t.history(a, 0, inst.getInstrument(), 5, 0, 0, 0, s.user.getAeid());
				for (int i = 0; i < tickets.size(); i++) {
					TTrade4CFD x = t.trade(a, tickets.get(i)), y = t.trade(a, anti.get(i));
					double lots = Math.min(x.getLots(), y.getLots());
					t.close(a, x, lots, y.getOpenPrice(), his);
					t.close(a, y, lots, y.getOpenPrice(), his);
					his.setLots(his.getLots() + lots);
				}
				OP_TRADESERV5102 op = new OP_TRADESERV5102(ip);
				op.setOrderHis(his);
				op.setInfo1010(t.snapshot(a, "TRADESERV5102", his));
				return Handlers.ok(op);
			}
		}));
		server.on(IP_TRADESERV5103.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.checked(s, ip.getAccountID(), ip.getAeid(), ip.getAccountDigist());
				Instrument inst = t.tradeable(a, ip.getInstrumentName(), false);
				if (st.system.getIsCanOrder() != 1 || st.groups.get(a.strategy.getGroupName()).getIsCanOrder() != 1) throw new Refused("ERR_CanNotOrder", "orders are not taken now");
				TOrders4CFD o;
				if (ip.getType() == 4) {
					if (ip.getTicketsToClose().isEmpty()) throw new Refused("ERR_NoTicket", "no position to close");
					TTrade4CFD trade = t.trade(a, ip.getTicketsToClose().get(0));
					o = t.attach(a, trade, ip.getLimitprice(), ip.getOriStopprice(), ip.isStopGuaranteed());
					if (o == null) throw new Refused("ERR_NoPrice", "neither a limit nor a stop price");
				} else if (ip.getType() == 2) {
					t.checkLots(a, inst, ip.getLots());
					if (ip.getLimitprice() <= 0 && ip.getOriStopprice() <= 0) throw new Refused("ERR_NoPrice", "neither a limit nor a stop price");
					o = t.order(a, inst.getInstrument(), 2, ip.getBuysell(), ip.getLots(), ip.getLimitprice(), ip.getOriStopprice(), ip.isStopGuaranteed());
					o.setIFDLimitPrice(ip.getIFDLimitPrice());
					o.setIFDStopPrice(ip.getIFDStopPrice());
					if (ip.isIFDStopGuaranteed()) st.ifdGuaranteed.add(o.getOrderID());
					a.orders.add(o);
				} else throw new Refused("ERR_OrderType", "order type " + ip.getType());
				o.setStopMoveGap(Math.max(0, ip.getStopMoveGap()));
				o.setExpiryTime(t.date(ip.getExpireTime()));
				OP_TRADESERV5103 op = new OP_TRADESERV5103(ip);
				op.setOrder(o);
				op.setInfo1010(t.snapshot(a, "TRADESERV5103", null));
				return Handlers.ok(op);
			}
		}));
		server.on(IP_TRADESERV5104.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.checked(s, ip.getAccountID(), ip.getAeid(), ip.getAccountDigist());
				TOrders4CFD o = t.pending(a, ip.getOrderID());
				if (o.getType() == 2) {
					t.checkLots(a, st.instrument(o.getInstrument()), ip.getLots());
					o.setLots(ip.getLots());
					o.setIFDLimitPrice(ip.getIFDLimitPrice());
					o.setIFDStopPrice(ip.getIFDStopPrice());
					if (ip.isIFDGuaranteeStop()) st.ifdGuaranteed.add(o.getOrderID());
					else st.ifdGuaranteed.remove(o.getOrderID());
				}
				if (ip.getLimitprice() <= 0 && ip.getOriStopprice() <= 0) throw new Refused("ERR_NoPrice", "neither a limit nor a stop price");
				o.setLimitPrice(ip.getLimitprice());
				o.setCurrentStopPrice(ip.getOriStopprice());
				o.setStopMoveGap(Math.max(0, ip.getStopMoveGap()));
				o.setExpiryTime(t.date(ip.getExpiryTime()));
				OP_TRADESERV5104 op = new OP_TRADESERV5104(ip);
				op.setOrder(o);
				op.setInfo1010(t.snapshot(a, "TRADESERV5104", null));
				return Handlers.ok(op);
			}
		}));
		server.on(IP_TRADESERV5105.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.checked(s, ip.getAccount(), ip.getAeid(), ip.getAccountDigist());
				t.remove(a, t.pending(a, ip.getOrderID()));
				OP_TRADESERV5105 op = new OP_TRADESERV5105(ip);
				op.setInfo1010(t.snapshot(a, "TRADESERV5105", null));
				return Handlers.ok(op);
			}
		}));
		server.on(IP_TRADESERV5108.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.mine(s, ip.getAccount());
				TOrders4CFD o = t.pending(a, ip.getOrderID());
				if (ip.getStopMove() > 0 && ip.getStopMove() < st.instrument(o.getInstrument()).getMoveStopMinGap())
					throw new Refused("ERR_StopMoveGap", "the trailing gap is below " + st.instrument(o.getInstrument()).getMoveStopMinGap() + " points");
				o.setStopMoveGap(Math.max(0, ip.getStopMove()));
				t.pushOrder(a, o, 0);
				return Handlers.ok(new OPFather(ip));
			}
		}));
		server.on(IP_TRADESERV5122.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				Store.Account a = t.mine(s, ip.getAccount());
				TOrders4CFD o = t.pending(a, ip.getOrderId());
				t.tradeable(a, o.getInstrument(), true);
				t.fill(a, o, t.price(a, st.instrument(o.getInstrument()), o.getBuysell()));
				return Handlers.ok(new OPFather(ip));
			}
		}));
		server.on(IP_TRADESERV5111.class, (s, ip) -> t.guard(ip, () -> {
			synchronized (st) {
				t.mine(s, ip.getAccountID()).balanceWay = ip.getBalanceWay();
				return Handlers.ok(new OPFather(ip));
			}
		}));
		server.on(IP_TRADESERV5107.class, (s, ip) -> {
			if (!s.user.getAeid().equals(ip.getAeid())) return null;
			st.uptradeOperators.put(s.user.getAeid(), ip.getUptradeOperatorID());
			return Handlers.ok(new OPFather(ip));
		});
		server.on(IP_TRADESERV5046.class, (s, ip) -> {
			OP_TRADESERV5046 op = new OP_TRADESERV5046(ip);
			op.setResult(st.account(s.user.getAeid(), ip.getAccount()) != null && AccountDigestEncoder.encode(ip.getAccount(), 36, false).equals(ip.getDigist()));
			return Handlers.ok(op);
		});
		server.on(IP_TRADESERV3001.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccountID());
				OP_TRADESERV3001 op = new OP_TRADESERV3001(ip);
				op.setResultStatus(a == null ? -1 : 0);
				if (a != null) op.setValue(t.withdrawable(a));
				return Handlers.ok(op);
			}
		});
		server.on(IP_TRADESERV5064.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccount());
				if (a == null) return null;
				OP_TRADESERV5064 op = new OP_TRADESERV5064(ip);
				op.setOrderVec(a.orders.toArray(new TOrders4CFD[0]));
				return Handlers.ok(op);
			}
		});
		server.on(IP_TRADESERV5065.class, (s, ip) -> {
			synchronized (st) {
				Store.Account a = st.account(s.user.getAeid(), ip.getAccount());
				if (a == null) return null;
				ArrayList<TOrders4CFD> his = new ArrayList<>();
				for (TOrders4CFD o : a.orderHis)
					if (Store.within(o.getOpenTime(), ip.getFromTime(), ip.getEndTime())) his.add(o);
				OP_TRADESERV5065 op = new OP_TRADESERV5065(ip);
				op.setOrderHisVec(his.toArray(new TOrders4CFD[0]));
				return Handlers.ok(op);
			}
		});
		Handlers.registerOthers(server, t);
	}

	interface Body {
		OPFather run() throws Exception;
	}

	/** A refusal becomes a failed answer with its code. */
	OPFather guard(jedi.v7.comm.datastruct.IPOP.IPFather ip, Body body) throws Exception {
		try {
			return body.run();
		} catch (Refused r) {
			return StandInServer.failed(ip, r.code, r.getMessage());
		}
	}

	Store.Account mine(Session s, long account) throws Refused {
		Store.Account a = st.account(s.user.getAeid(), account);
		if (a == null) throw new Refused("ERR_Account", "no account " + account + " of " + s.user.getAeid());
		return a;
	}

	/** The user's account, after the aeid and account digest checks. */
	Store.Account checked(Session s, long account, String aeid, String digest) throws Refused {
		if (!s.user.getAeid().equals(aeid)) throw new Refused("ERR_Aeid", "not the logged-in user");
		if (!AccountDigestEncoder.encode(account, 36, false).equals(digest)) throw new Refused("ERR_Digest", "wrong account digest");
		Store.Account a = mine(s, account);
		if (a.strategy.getIsDead() == 1 || a.strategy.getIsTradeable() != 1) throw new Refused("ERR_AccountNotTradeable", "account " + account + " cannot trade");
		return a;
	}

	/** The instrument if the system, the account's group and its cfgs let the account trade it now (market orders: mktTradeable too). */
	Instrument tradeable(Store.Account a, String name, boolean market) throws Refused {
		Instrument i = st.instrument(name);
		if (i == null || i.getIsDead() == 1) throw new Refused("ERR_Instrument", "no instrument " + name);
		GroupConfig g = st.groups.get(a.strategy.getGroupName());
		InstrumentsGroupCfg gc = groupCfg(a, name);
		InstrumentsAccountCfg ac = accountCfg(a, name);
		QuoteData q = qe.last(name);
		boolean ok = st.system.getIsTradeable() == 1 && g.getIsTradeable() == 1 && i.getTradeable() == 1 && q != null && q.isTradeable()
				&& (gc == null || gc.getTradeable() == 1) && (ac == null || ac.getTradeable() == 1)
				&& (!market || i.getMktTradeable() == 1 && (gc == null || gc.getMktTradeable() == 1) && (ac == null || ac.getMktTradeable() == 1));
		if (!ok) throw new Refused("ERR_NotTradeable", name + " cannot be traded now");
		return i;
	}

	void checkLots(Store.Account a, Instrument i, double lots) throws Refused {
		InstrumentsAccountCfg ac = accountCfg(a, i.getInstrument());
		InstrumentsGroupCfg gc = groupCfg(a, i.getInstrument());
		double min = ac != null ? ac.getMinLots() : gc != null ? gc.getMinLots() : i.getMinLots();
		double max = ac != null ? ac.getMaxLots() : gc != null ? gc.getMaxLots() : i.getMaxLots();
		if (lots < min - 1e-9 || lots > max + 1e-9) throw new Refused("ERR_Lots", "lots must be between " + min + " and " + max);
	}

	InstrumentsGroupCfg groupCfg(Store.Account a, String instrument) {
		for (InstrumentsGroupCfg c : st.groupCfgs)
			if (c.getGroupName().equals(a.strategy.getGroupName()) && c.getInstrument().equals(instrument)) return c;
		return null;
	}

	InstrumentsAccountCfg accountCfg(Store.Account a, String instrument) {
		for (InstrumentsAccountCfg c : st.accountCfgs)
			if (c.getAccount() == a.strategy.getAccount() && c.getInstrument().equals(instrument)) return c;
		return null;
	}

	/** The account's price to buy (1) or sell (0): ask plus the group and account spread2Add points, or the bid. */
	double price(Store.Account a, Instrument i, int buySell) {
		QuoteData q = qe.last(i.getInstrument());
		if (buySell == 0) return round(i, q.getBid());
		InstrumentsGroupCfg gc = groupCfg(a, i.getInstrument());
		InstrumentsAccountCfg ac = accountCfg(a, i.getInstrument());
		double add = (gc == null ? 0 : gc.getSpread2Add()) + (ac == null ? 0 : ac.getSpread2Add());
		return round(i, q.getAsk() + add * Math.pow(10, -i.getDigits()));
	}

	long points(Instrument i, double price) {
		return Math.round(price * Math.pow(10, i.getDigits()));
	}

	double round(Instrument i, double price) {
		return points(i, price) / Math.pow(10, i.getDigits());
	}

	TTrade4CFD trade(Store.Account a, long ticket) throws Refused {
		for (TTrade4CFD t : a.trades)
			if (t.getTicket() == ticket) return t;
		throw new Refused("ERR_NoTicket", "no open position " + ticket);
	}

	TOrders4CFD pending(Store.Account a, long orderID) throws Refused {
		for (TOrders4CFD o : a.orders)
			if (o.getOrderID() == orderID) return o;
		throw new Refused("ERR_NoOrder", "no pending order " + orderID);
	}

	TOrders4CFD order(Store.Account a, String instrument, int type, int buySell, double lots, double limit, double stop, boolean guaranteed) {
		TOrders4CFD o = new TOrders4CFD();
		o.setOrderID(st.nextId());
		o.setAccount(a.strategy.getAccount());
		o.setInstrument(instrument);
		o.setType(type);
		o.setBuysell(buySell);
		o.setLots(lots);
		Instrument i = st.instrument(instrument);
		o.setLimitPrice(Math.max(0, round(i, limit)));
		o.setCurrentStopPrice(Math.max(0, round(i, stop)));
		o.setIsStopGuaranteed(guaranteed ? 1 : 0);
		o.setOpenTime(new Date());
		return o;
	}

	/**
	 * The record of an execution (type 0 open, 1 close, 3 close tickets, 5 hedge close, 2/4 a filled pending order, whose id
	 * it keeps; id 0: a new one), with the executed price as limitPrice; kept in the account's history with its audit row.
	 */
	TOrders4CFD history(Store.Account a, long id, String instrument, int type, int buySell, double lots, double price, String aeid) {
		TOrders4CFD his = order(a, instrument, type, buySell, lots, price, 0, false);
		if (id > 0) his.setOrderID(id);
		AuditNode n = new AuditNode();
		n.setOrderID(his.getOrderID());
		n.setAccount(a.strategy.getAccount());
		n.setAeid(aeid);
		n.setInstrument(instrument);
		n.setBuySell(buySell);
		n.setType(type);
		n.setClosetime(his.getOpenTime());
		n.setCloseprice(price);
		n.setMarketprice4Close(price);
		n.setOpenedticket("");
		n.setClosedTickets("");
		a.orderHis.add(his);
		a.audit.put(his.getOrderID(), n);
		return his;
	}

	/** Closes the given tickets (positions opposite to his) up to lots in all; answers the lots left. */
	double closeTickets(Store.Account a, List<Long> tickets, double lots, double price, TOrders4CFD his) throws Refused {
		for (long ticket : tickets)
			if (trade(a, ticket).getBuySell() == his.getBuysell()) throw new Refused("ERR_NoTicket", "position " + ticket + " is not opposite to the order");
		for (long ticket : tickets) {
			if (lots <= 1e-9) break;
			TTrade4CFD t = trade(a, ticket);
			double part = Math.min(lots, t.getLots());
			close(a, t, part, price, his);
			if (lots != Double.MAX_VALUE) lots -= part;
			else his.setLots(his.getLots() + part);
		}
		return lots;
	}

	TTrade4CFD open(Store.Account a, Instrument i, int buySell, double lots, double price, TOrders4CFD his) {
		TTrade4CFD t = new TTrade4CFD();
		t.setTicket(st.nextId());
		t.setAccount(a.strategy.getAccount());
		t.setInstrument(i.getInstrument());
		t.setBuySell(buySell);
		t.setLots(lots);
		t.setOpenPrice(price);
		t.setOpenTime(new Date());
		t.setOpenTradeDay(st.system.getTradeDay());
		String[] cur = new String[1];
		double comm = commission(a, i, lots, price, i.getOpenCommision(), 0, cur);
		t.setCommision_4Open(comm);
		t.setCommision_currency(cur[0]);
		money(a, i.getCurrencyName()); // the client books the position's float P/L and margin into the money account of its currency
		a.trades.add(t);
		book(a, Store.STREAM_COMMISSION, convert(comm, cur[0], a.strategy.getBasicCurrency()), t.getTicket());
		AuditNode n = a.audit.get(his.getOrderID());
		n.setOpenedticket(("--".equals(n.getOpenedticket()) ? "" : n.getOpenedticket() + ",") + t.getTicket()); // the getter shows none as "--"
		return t;
	}

	/** Closes lots of a position at price: realised P/L and close commission into the money account; removes its stop/limit order when all is closed. */
	void close(Store.Account a, TTrade4CFD t, double lots, double price, TOrders4CFD his) {
		Instrument i = st.instrument(t.getInstrument());
		String base = a.strategy.getBasicCurrency();
		double pl = (price - t.getOpenPrice()) * (t.getBuySell() == 1 ? 1 : -1) * lots * i.getAmountPerLot();
		InstrumentsGroupCfg gc = groupCfg(a, i.getInstrument());
		InstrumentsAccountCfg ac = accountCfg(a, i.getInstrument());
		String[] cur = new String[1];
		double comm = commission(a, i, lots, price, i.getCloseCommision(), (gc == null ? 0 : gc.getCloseCommision2Add()) + (ac == null ? 0 : ac.getCloseCommision2Add()), cur);
		book(a, Store.STREAM_TRADEPL, convert(pl, i.getCurrencyName(), base), t.getTicket());
		book(a, Store.STREAM_COMMISSION, convert(comm, cur[0], base), t.getTicket());
		t.setLots(t.getLots() - lots);
		if (t.getLots() <= 1e-9) {
			a.trades.remove(t);
			a.orders.removeIf(o -> o.getCorrespondingTicket() == t.getTicket());
		} else for (TOrders4CFD o : a.orders)
			if (o.getCorrespondingTicket() == t.getTicket()) o.setLots(t.getLots());
		AuditNode n = a.audit.get(his.getOrderID());
		n.setClosedTickets(("--".equals(n.getClosedTickets()) ? "" : n.getClosedTickets() + ",") + t.getTicket()); // the getter shows none as "--"
	}

	/** A commission (negative) by the instrument's commCaculateStyle: 0 per lot in the batch currency, 1 a rate of the contract value, 2 points of the contract. */
	double commission(Store.Account a, Instrument i, double lots, double price, double rate, double add, String[] currency) {
		currency[0] = i.getCurrencyName();
		if (i.getCommCaculateStyle() == 1) return -Math.max(i.getMinimumCommision4PerCalulate(), lots * i.getAmountPerLot() * price * (rate + add));
		if (i.getCommCaculateStyle() == 2) return -lots * i.getAmountPerLot() * (rate + add) * Math.pow(10, -i.getDigits());
		currency[0] = st.system.getBatchCurrency();
		return -lots * (rate + add);
	}

	/** Adds an amount to the money account of the account's currency (made when missing) and to the account's fund stream. */
	void book(Store.Account a, int type, double amount, long ticket) {
		MoneyAccount m = money(a);
		for (jedi.v7.comm.datastruct.DB.BasicCurrency c : st.currencies)
			if (c.getCurrencyName().equals(m.getCurrencyName())) amount = Math.round(amount * Math.pow(10, c.getDigit())) / Math.pow(10, c.getDigit());
		if (type == Store.STREAM_TRADEPL) m.setTradePL(m.getTradePL() + amount);
		else if (type == Store.STREAM_COMMISSION) m.setCommision(m.getCommision() + amount);
		else if (type == Store.STREAM_WITHDRAW) m.setWithdraw(m.getWithdraw() + amount);
		HashMap<String, Object> row = new HashMap<>();
		row.put("type", type);
		row.put("amount", amount);
		row.put("currency", m.getCurrencyName());
		row.put("ticket", ticket);
		row.put("time", new Date());
		row.put("tradeDay", st.system.getTradeDay());
		a.stream.add(row);
	}

	MoneyAccount money(Store.Account a) {
		return money(a, a.strategy.getBasicCurrency());
	}

	/** The account's money account in the currency (made when missing). */
	MoneyAccount money(Store.Account a, String currency) {
		for (MoneyAccount m : a.money)
			if (m.getCurrencyName().equals(currency)) return m;
		MoneyAccount m = new MoneyAccount();
		m.setAccount(a.strategy.getAccount());
		m.setCurrencyName(currency);
		a.money.add(m);
		return m;
	}

	/** An amount converted between currencies at the mid price of the instrument that pairs them. */
	double convert(double amount, String from, String to) {
		if (from == null || from.equals(to)) return amount;
		for (Instrument i : st.instruments) {
			QuoteData q = qe.last(i.getInstrument());
			double mid = (q.getBid() + q.getAsk()) / 2.0;
			if (i.getMerchandiseName().equals(from) && i.getCurrencyName().equals(to)) return amount * mid;
			if (i.getMerchandiseName().equals(to) && i.getCurrencyName().equals(from)) return amount / mid;
		}
		return amount;
	}

	/** The balance of the account's money accounts less the frozen amounts and the open positions' margin, never below 0. */
	double withdrawable(Store.Account a) {
		double balance = 0;
		for (MoneyAccount m : a.money)
			balance += convert(m.getBeginBalance() + m.getDeposit() + m.getWithdraw() + m.getTransfer() + m.getTradePL() + m.getCommision() + m.getRollover()
					+ m.getCharge() + m.getAdjust() + m.getOther() - m.getFreeze(), m.getCurrencyName(), a.strategy.getBasicCurrency());
		double[] e = equityAndMargin(a, false);
		return Math.max(0, Math.min(balance, balance + e[0] - e[1]));
	}

	/** {float P/L, open margin (call1: margin call 1 margin)} of the open positions, in the account's currency; the percentage of the contract value from the account cfg, else the group cfg, else the instrument, as the client's MarginCalculator takes it. */
	double[] equityAndMargin(Store.Account a, boolean call1) {
		double pl = 0, margin = 0;
		for (TTrade4CFD t : a.trades) {
			Instrument i = st.instrument(t.getInstrument());
			double close = price(a, i, 1 - t.getBuySell());
			pl += convert((close - t.getOpenPrice()) * (t.getBuySell() == 1 ? 1 : -1) * t.getLots() * i.getAmountPerLot(), i.getCurrencyName(), a.strategy.getBasicCurrency());
			InstrumentsGroupCfg gc = groupCfg(a, i.getInstrument());
			InstrumentsAccountCfg ac = accountCfg(a, i.getInstrument());
			double per = call1 ? i.getMarginCall1Percentage() : i.getOpenMarginPercentage();
			if (gc != null && (call1 ? gc.getMarginCall1Percentage() : gc.getOpenMarginPercentage()) >= 0) per = call1 ? gc.getMarginCall1Percentage() : gc.getOpenMarginPercentage();
			if (ac != null && (call1 ? ac.getMarginCall1Percentage() : ac.getOpenMarginPercentage()) >= 0) per = call1 ? ac.getMarginCall1Percentage() : ac.getOpenMarginPercentage();
			margin += convert(t.getLots() * i.getAmountPerLot() * close * per, i.getCurrencyName(), a.strategy.getBasicCurrency());
		}
		return new double[] { pl, margin };
	}

	/** A stop/limit order that closes the position (type 4, opposite side, the position's lots), linked both ways; null without prices. */
	TOrders4CFD attach(Store.Account a, TTrade4CFD t, double limit, double stop, boolean guaranteed) throws Refused {
		if (limit <= 0 && stop <= 0) return null;
		if (t.getCorOrderID() > 0) {
			for (TOrders4CFD o : a.orders)
				if (o.getOrderID() == t.getCorOrderID()) throw new Refused("ERR_HasOrder", "position " + t.getTicket() + " already has order " + o.getOrderID());
		}
		TOrders4CFD o = order(a, t.getInstrument(), 4, 1 - t.getBuySell(), t.getLots(), limit, stop, guaranteed);
		o.setCorrespondingTicket(t.getTicket());
		t.setCorOrderID(o.getOrderID());
		a.orders.add(o);
		return o;
	}

	void remove(Store.Account a, TOrders4CFD o) {
		a.orders.remove(o);
		st.ifdGuaranteed.remove(o.getOrderID());
		for (TTrade4CFD t : a.trades)
			if (t.getCorOrderID() == o.getOrderID()) t.setCorOrderID(0);
	}

	/** The account's state as the client's AccountFullUpdateHandler reads it. */
	Info_TRADESERV1010 snapshot(Store.Account a, String operation, TOrders4CFD his) {
		Info_TRADESERV1010 info = new Info_TRADESERV1010();
		info.setAccountID(a.strategy.getAccount());
		info.setTradeOperateID(operation);
		info.setMoneyAccountVec(a.money.toArray(new MoneyAccount[0]));
		info.setOrder4CFDVec(a.orders.toArray(new TOrders4CFD[0]));
		info.setTrade4CFDVec(a.trades.toArray(new TTrade4CFD[0]));
		info.setOrderHis(his);
		if (his != null) a.audit.get(his.getOrderID()).setLots(his.getLots());
		return info;
	}

	/** Push 1012: an order added or changed (order) and/or one removed (removedID > 0). */
	void pushOrder(Store.Account a, TOrders4CFD o, long removedID) {
		Info_TRADESERV1012 info = new Info_TRADESERV1012();
		info.setAccountID(a.strategy.getAccount());
		info.setOrder4CFD(o);
		info.setToRemoveOrderID(removedID);
		st.push(a.strategy.getAeid(), info);
	}

	/** Fills a pending order at price: type 4 closes its position, type 2 opens one (with its IFD stop/limit); pushes 1010 "TRADESERV5202". */
	void fill(Store.Account a, TOrders4CFD o, double price) throws Refused {
		Instrument i = st.instrument(o.getInstrument());
		remove(a, o);
		TOrders4CFD his = history(a, o.getOrderID(), o.getInstrument(), o.getType(), o.getBuysell(), o.getLots(), price, a.strategy.getAeid());
		his.setCorrespondingTicket(o.getCorrespondingTicket());
		if (o.getType() == 4) {
			for (TTrade4CFD t : a.trades)
				if (t.getTicket() == o.getCorrespondingTicket()) {
					close(a, t, Math.min(o.getLots(), t.getLots()), price, his);
					break;
				}
		} else {
			TTrade4CFD t = open(a, i, o.getBuysell(), o.getLots(), price, his);
			attach(a, t, o.getIFDLimitPrice(), o.getIFDStopPrice(), st.ifdGuaranteed.remove(o.getOrderID()));
		}
		st.push(a.strategy.getAeid(), snapshot(a, "TRADESERV5202", his));
	}

	/** Each tick: trailing stops follow, expired orders go, reached orders fill, margin calls are pushed. */
	void onQuotes(List<QuoteData> tick) {
		synchronized (st) {
			Date now = new Date();
			for (Store.Account a : st.accounts.values()) {
				for (TOrders4CFD o : new ArrayList<>(a.orders)) {
					Instrument i = st.instrument(o.getInstrument());
					if (o.getExpiryTime() != null && o.getExpiryTime().before(now)) {
						remove(a, o);
						pushOrder(a, null, o.getOrderID());
						continue;
					}
					QuoteData q = qe.last(o.getInstrument());
					if (q == null || !q.isTradeable()) continue;
					double p = price(a, i, o.getBuysell()), point = Math.pow(10, -i.getDigits());
					boolean buy = o.getBuysell() == 1;
					if (o.getStopMoveGap() > 0 && o.getCurrentStopPrice() > 0) {
						double trail = round(i, buy ? p + o.getStopMoveGap() * point : p - o.getStopMoveGap() * point);
						if (buy ? trail < o.getCurrentStopPrice() : trail > o.getCurrentStopPrice()) {
							o.setCurrentStopPrice(trail);
							pushOrder(a, o, 0);
						}
					}
					boolean limit = o.getLimitPrice() > 0 && (buy ? p <= o.getLimitPrice() : p >= o.getLimitPrice());
					boolean stop = o.getCurrentStopPrice() > 0 && (buy ? p >= o.getCurrentStopPrice() : p <= o.getCurrentStopPrice());
					if (!limit && !stop) continue;
					try {
						fill(a, o, stop && o.getIsStopGuaranteed() == 1 ? o.getCurrentStopPrice() : p);
					} catch (Refused e) {
						// the position went away meanwhile: the order was removed with it
					}
				}
				marginCall(a);
			}
		}
	}

	/** Push 1013 once when the margin-call-1 margin of the open positions reaches the equity; again only after it recovered. */
	void marginCall(Store.Account a) {
		if (a.trades.isEmpty()) {
			a.marginCalled = false;
			return;
		}
		double[] e = equityAndMargin(a, true);
		double balance = 0;
		for (MoneyAccount m : a.money)
			balance += convert(m.getBeginBalance() + m.getDeposit() + m.getWithdraw() + m.getTransfer() + m.getTradePL() + m.getCommision() + m.getRollover()
					+ m.getCharge() + m.getAdjust() + m.getOther(), m.getCurrencyName(), a.strategy.getBasicCurrency());
		boolean call = e[1] >= balance + e[0];
		if (call && !a.marginCalled) {
			Info_TRADESERV1013 info = new Info_TRADESERV1013();
			info.setAccountID(a.strategy.getAccount());
			info.setMarginCall(new MarginCall());
			st.push(a.strategy.getAeid(), info);
		}
		a.marginCalled = call;
	}

	/** An expiry time as the client sends it, in the server's time zone ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"); null or blank: good till cancelled. */
	Date date(String text) throws Refused {
		if (text == null || text.isBlank()) return null;
		for (String f : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" })
			try {
				SimpleDateFormat format = new SimpleDateFormat(f);
				format.setTimeZone(st.timeZone);
				return format.parse(text.trim());
			} catch (ParseException e) {
				// next form
			}
		throw new Refused("ERR_ExpireTime", "unreadable expiry time " + text);
	}
}
