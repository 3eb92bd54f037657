// Stand-in for the product's e-bank gateways (CCB, AIP, allinpay, chinapaysh, elink, tenpay; v1: CIB, HXB; no payment
// gateway is rebuilt): answers the IP_Ebank* requests from what it recorded per trading account and bank (sign-ups, orders).
package standin;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ebank.comm.ipop.*;
import jedi.v7.ebank.comm.struct.AbstractBasicData;
import jedi.v7.ebank.comm.struct.EbankOrder;
import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.ipop.*;
import jedi.v7.ebank2.comm.ipop.aip.*;
import jedi.v7.ebank2.comm.ipop.allinpay.*;
import jedi.v7.ebank2.comm.ipop.ccb.*;
import jedi.v7.ebank2.comm.ipop.chinapaysh.*;
import jedi.v7.ebank2.comm.ipop.elink.*;
import jedi.v7.ebank2.comm.ipop.tenpay.*;

/**
 * The e-bank gateways. The requests of all banks come in a few kinds that share their property names (account, aeid,
 * password, amount or money, bankAcctName...), so one handler serves each kind and reads the request's properties by name;
 * the answer is the OP class of the request's name. A sign-up is done at once, one active e-bank per trading account;
 * deposits add to the account's money, withdrawals at most TRADESERV3001's withdrawable balance are subtracted, each recorded
 * as a finished EbankOrder (withdrawal applications of v1 as checked). Passwords come sealed by CryptoUtil (plain in the
 * HXB sign-up/sign-off) and must be the user's fund password. Errors are BankHandlers' "BankERR" codes.
 */
final class EbankHandlers {
	/** A finished order (EbankOrder.systemResult) or checked application (checkStep). */
	private static final int DONE = 1;

	/** One sign-up of a trading account with a gateway; inactive once signed off. */
	private static final class Sign {
		long account;
		String bank, name, acctNo, cardBank;
		int effective;
		boolean v1, active = true;
	}

	private final StandInServer server;
	private final Store st;
	private final ArrayList<Sign> signs = new ArrayList<>();
	/** Orders (EbankOrder) and withdrawal applications (EbankCIBRequest, EbankHXBRequest), oldest first. */
	private final ArrayList<AbstractBasicData> records = new ArrayList<>();
	private long nextId = 1;

	private EbankHandlers(StandInServer server) {
		this.server = server;
		this.st = server.store;
		for (String[] e : st.entries("ebankSign")) { // made at the bank's counter (CIB: the client has no sign-up): account = bank,name,customer no
			String[] v = e[1].split(",");
			Sign g = new Sign();
			g.account = Long.parseLong(e[0]);
			g.bank = g.cardBank = v[0];
			g.name = v[1];
			g.acctNo = v[2];
			g.v1 = true;
			signs.add(g);
		}
	}

	static void register(StandInServer server) {
		EbankHandlers e = new EbankHandlers(server);
		e.on(e::signUp, IP_Ebank10201.class, IP_Ebank11001.class, IP_Ebank10301.class, IP_Ebank10601.class, IP_Ebank10701.class,
				IP_Ebank11101.class, IP_Ebank3033.class, IP_Ebank3036.class);
		e.on(e::signOff, IP_Ebank10302.class, IP_Ebank10602.class, IP_Ebank10702.class, IP_Ebank11002.class, IP_Ebank11102.class,
				IP_Ebank3034.class);
		e.on(e::enabled, IP_Ebank10001.class);
		e.on(e::userInfo, IP_Ebank10002.class, IP_Ebank1002.class);
		e.on(e::accountInfo, IP_Ebank10003.class, IP_Ebank31001.class, IP_Ebank30303.class, IP_Ebank30601.class, IP_Ebank30701.class);
		e.on((s, ip) -> e.move(s, ip, true), IP_Ebank20201.class, IP_Ebank21001.class, IP_Ebank20601.class, IP_Ebank20701.class,
				IP_Ebank3012.class, IP_Ebank3032.class, IP_Ebank3035.class);
		e.on((s, ip) -> e.move(s, ip, false), IP_Ebank20202.class, IP_Ebank21002.class, IP_Ebank20602.class, IP_Ebank20702.class,
				IP_Ebank20303.class, IP_Ebank21103.class, IP_Ebank3011.class, IP_Ebank3031.class);
		e.on(e::pending, IP_Ebank1011.class, IP_Ebank1013.class, IP_Ebank1031.class, IP_Ebank1033.class);
		e.on(e::bankCodes, IP_Ebank21003.class, IP_Ebank20603.class, IP_Ebank20703.class, IP_Ebank21104.class);
	}

	@SafeVarargs
	@SuppressWarnings("unchecked")
	private void on(StandInServer.Handler<IPFather> h, Class<? extends IPFather>... types) {
		for (Class<? extends IPFather> t : types)
			server.on((Class<IPFather>) t, (s, ip) -> {
				synchronized (st) {
					return h.handle(s, ip);
				}
			});
	}

	/** Sign up (bind a card): records the account's sign with the request's bank. */
	private OPFather signUp(Session s, IPFather ip) throws ReflectiveOperationException {
		Store.Account a = account(s, ip);
		if (a == null) return null;
		OPFather refused = password(s, ip);
		if (refused != null) return refused;
		Sign old = active(a, null);
		if (old != null) return BankHandlers.failed(ip, "c002", "already signed up with " + old.bank);
		Sign g = new Sign();
		g.account = a.strategy.getAccount();
		g.bank = bank(ip);
		g.v1 = !(ip instanceof EbankIPFather);
		g.name = (String) get(ip, "bankAcctName", "name", "personName");
		g.acctNo = (String) get(ip, "bankAcctNo", "bankAccount", "relatingAcct");
		if (g.v1 && blank(g.acctNo)) g.acctNo = g.bank + nextId++; // HXB gives its customer number
		g.cardBank = (String) get(ip, "bankCode", "relatingAcctBank");
		if (blank(g.cardBank)) g.cardBank = g.bank;
		g.effective = ip instanceof IP_Ebank3036 ? 1 : 0;
		if (blank(g.name) || blank(g.acctNo)) return BankHandlers.failed(ip, "d003", "name and bank account are required");
		signs.add(g);
		return answer(ip);
	}

	/** Sign off (rescind): ends the account's sign with the request's bank. */
	private OPFather signOff(Session s, IPFather ip) throws ReflectiveOperationException {
		Store.Account a = account(s, ip);
		if (a == null) return null;
		OPFather refused = password(s, ip);
		if (refused != null) return refused;
		Sign g = active(a, bank(ip));
		if (g == null) return BankHandlers.failed(ip, "c001", "not signed up with " + bank(ip));
		g.active = false;
		return answer(ip);
	}

	/** Whether the user has signed up with the bank named: result 1 yes, 0 no. */
	private OPFather enabled(Session s, IPFather ip) throws ReflectiveOperationException {
		OP_Ebank10001 op = (OP_Ebank10001) answer(ip);
		op.setResult(userSign(s, ((IP_Ebank10001) ip).getEbankName(), false) != null ? 1 : 0);
		return op;
	}

	/** The user's current e-bank (v1 by IP_Ebank1002, v2 by IP_Ebank10002), none when not signed up. */
	private OPFather userInfo(Session s, IPFather ip) throws ReflectiveOperationException {
		OPFather op = answer(ip);
		Sign g = userSign(s, null, ip instanceof IP_Ebank1002);
		if (g != null) put(op, "aeid", s.user.getAeid(), "bankName", g.bank, "effective", g.effective, "abcCustName", g.name, "abcCustNo", g.acctNo);
		return op;
	}

	/** The account's sign with the request's bank (IP_Ebank10003: the bank it names, else any), none when not signed up. */
	private OPFather accountInfo(Session s, IPFather ip) throws ReflectiveOperationException {
		Store.Account a = account(s, ip);
		if (a == null) return null;
		OPFather op = answer(ip);
		Sign g = active(a, ip instanceof IP_Ebank10003 ? ((IP_Ebank10003) ip).getBankID() : bank(ip));
		// The AIP, allinpay and tenpay launchers open deposit/withdrawal on status 2 (1 is "waiting"); ElinkUserInfomation.isDone() is 1.
		if (g != null) put(op, "status", g.bank.equals("ELINK") ? 1 : 2, "name", g.name, "userName", g.name, "bankName", g.cardBank,
				"bankNo", g.acctNo, "bankAcctNo", g.acctNo);
		return op;
	}

	/** A deposit or withdrawal through the account's signed bank; a v1 application (userRequest) carries a negative money. */
	private OPFather move(Session s, IPFather ip, boolean deposit) throws ReflectiveOperationException {
		Object request = get(ip, "userRequest");
		Store.Account a = account(s, ip);
		if (a == null) return null;
		OPFather refused = password(s, ip);
		if (refused != null) return refused;
		Sign g = active(a, bank(ip));
		if (g == null) return BankHandlers.failed(ip, "c001", "not signed up with " + bank(ip));
		double amount = request != null ? -(Double) get(request, "money") : (Double) get(ip, "amount", "money");
		if (!(amount > 0)) return BankHandlers.failed(ip, "d002", "the amount must be positive");
		if (!deposit && amount > BankHandlers.withdrawable(server, s, g.account)) return BankHandlers.failed(ip, "e105", "money not enough!");
		BankHandlers.transfer(st, a, deposit ? amount : -amount);
		EbankOrder o = new EbankOrder();
		fill(o, "orderId", nextId++, "bankName", g.bank, "orderType", deposit ? "A" : "B", "account", g.account, "aeid", s.user.getAeid(),
				"currency", a.strategy.getBasicCurrency(), "money", amount, "comment", get(request != null ? request : ip, "comment"),
				"userName", g.name, "tradeDay", st.system.getTradeDay(), "orderTime", new Date(), "systemResult", DONE);
		records.add(o);
		if (request != null) records.add(fill((AbstractBasicData) request, "requestId", o.getOrderId(), "requestTime", new Date(), "checkStep", DONE));
		return answer(ip);
	}

	/** The account's orders of the bank not finished (1013, 1033) or its applications not checked (1011, 1031). */
	private OPFather pending(Session s, IPFather ip) throws ReflectiveOperationException {
		Store.Account a = account(s, ip);
		if (a == null) return null;
		OPFather op = answer(ip);
		Method set = setter(op);
		Class<?> type = set.getParameterTypes()[0].getComponentType();
		ArrayList<Object> list = new ArrayList<>();
		for (AbstractBasicData r : records)
			if (type.isInstance(r) && (Long) get(r, "account") == a.strategy.getAccount() && (Integer) get(r, "systemResult", "checkStep") != DONE
					&& (!(r instanceof EbankOrder) || ((EbankOrder) r).getBankName().equals(bank(ip))))
				list.add(r);
		set.invoke(op, (Object) list.toArray((Object[]) Array.newInstance(type, 0)));
		return op;
	}

	/** The banks a gateway binds cards of: code -> name, the banks of the bank server. */
	private OPFather bankCodes(Session s, IPFather ip) throws ReflectiveOperationException {
		LinkedHashMap<String, String> codes = new LinkedHashMap<>();
		for (String b : BankHandlers.BANKS)
			codes.put(b, b);
		OPFather op = answer(ip);
		setter(op).invoke(op, codes);
		return op;
	}

	/** The request's trading account (of a v1 application: its userRequest's) if it is the session user's, else null. */
	private Store.Account account(Session s, IPFather ip) {
		Object request = get(ip, "userRequest");
		Object account = get(request != null ? request : ip, "account");
		return account == null ? null : st.account(s.user.getAeid(), (Long) account);
	}

	/** The refusal of a request whose password is not the user's fund password; null when right or when it carries none (CCB). */
	private OPFather password(Session s, IPFather ip) {
		if (getter(ip, "password") == null) return null;
		String pw = (String) get(ip, "password");
		boolean plain = ip instanceof IP_Ebank3033 || ip instanceof IP_Ebank3034 || ip instanceof IP_Ebank3036;
		boolean ok = plain ? BankHandlers.plainPasswordOk(st, s, pw) : BankHandlers.passwordOk(st, s, s.user.getAeid(), pw);
		return ok ? null : BankHandlers.failed(ip, "b001", "wrong password");
	}

	/** The bank a request goes to: v2 by its class name (EbankIPFather.getBankId), v1 CIB (1011, 1013, 3011, 3012) or HXB. */
	private static String bank(IPFather ip) {
		if (ip instanceof EbankIPFather) return ((EbankIPFather) ip).getBankId().getName();
		return ip.getClass().getSimpleName().matches("IP_Ebank[13]01\\d") ? "CIB" : "HXB";
	}

	/** The account's active sign with the bank (any bank when null). */
	private Sign active(Store.Account a, String bank) {
		for (Sign g : signs)
			if (g.active && g.account == a.strategy.getAccount() && (bank == null || g.bank.equalsIgnoreCase(bank))) return g;
		return null;
	}

	/** The active sign of one of the user's accounts with the bank (any bank of the v1 or v2 gateways when null). */
	private Sign userSign(Session s, String bank, boolean v1) {
		for (Sign g : signs)
			if (g.active && st.account(s.user.getAeid(), g.account) != null && (bank == null ? g.v1 == v1 : g.bank.equalsIgnoreCase(bank))) return g;
		return null;
	}

	/** The answer of the request's OP class (OP_EbankN beside IP_EbankN), succeeded. */
	private static OPFather answer(IPFather ip) throws ReflectiveOperationException {
		Class<?> op = Class.forName(ip.getClass().getName().replace(".IP_", ".OP_"));
		return Handlers.ok((OPFather) op.getConstructors()[0].newInstance(ip));
	}

	/** Gives the answer's own property a new bean of its type filled with the properties named (those the bean has). */
	private static void put(OPFather op, Object... props) throws ReflectiveOperationException {
		Method set = setter(op);
		set.invoke(op, fill(set.getParameterTypes()[0].getConstructor().newInstance(), props));
	}

	/** The one setter the answer class declares. */
	private static Method setter(OPFather op) {
		for (Method m : op.getClass().getDeclaredMethods())
			if (m.getName().startsWith("set") && m.getParameterCount() == 1) return m;
		throw new IllegalStateException(op.getClass().getSimpleName() + " has no property");
	}

	/** Sets the bean's properties named (name, value pairs) that it has. */
	private static <T> T fill(T bean, Object... props) throws ReflectiveOperationException {
		for (int i = 0; i < props.length; i += 2)
			for (Method m : bean.getClass().getMethods())
				if (m.getName().equals("set" + cap((String) props[i])) && m.getParameterCount() == 1 && props[i + 1] != null) m.invoke(bean, props[i + 1]);
		return bean;
	}

	/** The first of the bean's properties named that it has, else null. */
	private static Object get(Object bean, String... names) {
		for (String n : names) {
			Method m = getter(bean, n);
			if (m != null) try {
				return m.invoke(bean);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}

	private static Method getter(Object bean, String name) {
		for (String prefix : new String[] { "get", "is" })
			try {
				return bean.getClass().getMethod(prefix + cap(name));
			} catch (NoSuchMethodException e) {
			}
		return null;
	}

	private static String cap(String name) {
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	private static boolean blank(String s) {
		return s == null || s.isBlank();
	}
}
