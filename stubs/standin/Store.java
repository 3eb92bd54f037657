// Stand-in for the product's servers: the data of the stand-in server (reference data, users, accounts), read from
// seed.properties beside this class and kept in memory.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import allone.crypto.PasswordDigest;

import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.DB.DeliveryMessage;
import jedi.v7.comm.datastruct.DB.DeliveryOrder;
import jedi.v7.comm.datastruct.DB.DeliveryOrderHis;
import jedi.v7.comm.datastruct.DB.DeliveryInstrument;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.DB.TradeTypeConfig;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;
import jedi.v7.comm.datastruct.report.AuditNode;

/**
 * Everything the server knows. Seed lines are "prefix.key = name=value,name=value" and fill a bean through its setters;
 * "defaults.prefix" lines are applied first. Account state (money accounts, trades, orders per account) is mutable and
 * guarded by the Store's monitor.
 */
final class Store {
	final Properties seed = new Properties();
	final int port;
	final TimeZone timeZone;
	final SystemConfig system;
	final BasicCurrency[] currencies;
	final InstrumentType[] instrumentTypes;
	final Instrument[] instruments;
	final BatchRateGap[] batchRateGaps;
	final TradeTypeConfig[] tradeTypes;
	final DeliveryInstrument[] deliveryInstruments;
	final OtherClientConfig[] clientConfigs;
	final LinkedHashMap<String, GroupConfig> groups = new LinkedHashMap<>();
	final ArrayList<InstrumentsGroupCfg> groupCfgs = new ArrayList<>();
	final ArrayList<InstrumentsAccountCfg> accountCfgs = new ArrayList<>();
	/** aeid -> user; the plain passwords by aeid, and the digests (PasswordDigest) of the passwords changed by 5110 (type 0 login, 1 fund). */
	final LinkedHashMap<String, UserLogin> users = new LinkedHashMap<>();
	final LinkedHashMap<String, String> passwords = new LinkedHashMap<>();
	final HashMap<String, String> changedPasswords = new HashMap<>(), fundPasswords = new HashMap<>();
	final LinkedHashMap<Long, Account> accounts = new LinkedHashMap<>();
	/** Per aeid: messages (newest last), price warnings, delivery messages sent, feedback (title, text). */
	final HashMap<String, ArrayList<MessageToAccount>> messages = new HashMap<>();
	final HashMap<String, ArrayList<PriceWarning>> warnings = new HashMap<>();
	final HashMap<String, ArrayList<DeliveryMessage>> deliveryMessages = new HashMap<>();
	final HashMap<String, ArrayList<String[]>> feedback = new HashMap<>();
	/** The uptrade operator each user named (5107); the pending orders whose IFD stop is guaranteed. */
	final HashMap<String, String> uptradeOperators = new HashMap<>();
	final HashSet<Long> ifdGuaranteed = new HashSet<>();
	/** The logged-in sessions, for pushes. */
	final CopyOnWriteArrayList<Session> sessions = new CopyOnWriteArrayList<>();
	private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000 % 1000000 * 1000);
	/** Fund stream types (the rows of Account.stream and REPORT2302's typeVec). */
	static final int STREAM_DEPOSIT = 1, STREAM_WITHDRAW = 2, STREAM_TRADEPL = 3, STREAM_COMMISSION = 4;

	/** One trading account: its strategy (owner, group, currency) and its state. */
	static final class Account {
		final AccountStrategy strategy;
		final ArrayList<MoneyAccount> money = new ArrayList<>();
		final ArrayList<TTrade4CFD> trades = new ArrayList<>();
		final ArrayList<TOrders4CFD> orders = new ArrayList<>();
		final ArrayList<AccountFundDeposit> deposits = new ArrayList<>();
		/** Executions (orderHis) with their audit rows by order id; money movements (type, amount, currency, ticket, time, tradeDay). */
		final ArrayList<TOrders4CFD> orderHis = new ArrayList<>();
		final LinkedHashMap<Long, AuditNode> audit = new LinkedHashMap<>();
		final ArrayList<HashMap<String, Object>> stream = new ArrayList<>();
		/** Withdrawal applications, and the latest per bank account (the templates 5063 gives); delivery requests by ticket; deliveries done, with their times. */
		final ArrayList<WithdrawApplication> withdrawals = new ArrayList<>();
		final LinkedHashMap<String, WithdrawApplication> templates = new LinkedHashMap<>();
		final LinkedHashMap<Long, DeliveryOrder> deliveries = new LinkedHashMap<>();
		final LinkedHashMap<DeliveryOrderHis, Date> delivered = new LinkedHashMap<>();
		int balanceWay;
		boolean marginCalled;

		Account(AccountStrategy strategy) {
			this.strategy = strategy;
		}
	}

	Store(InputStream in) throws IOException {
		seed.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		port = Integer.parseInt(seed.getProperty("port", "7070"));
		timeZone = TimeZone.getTimeZone(seed.getProperty("timeZone", "UTC"));
		system = bean(SystemConfig.class, seed.getProperty("system", ""));
		if (system.getTradeDay() == null) system.setTradeDay(day(System.currentTimeMillis()));
		currencies = list("currency", BasicCurrency.class, "currencyName").toArray(new BasicCurrency[0]);
		instrumentTypes = list("instrumentType", InstrumentType.class, "instrumentType").toArray(new InstrumentType[0]);
		instruments = list("instrument", Instrument.class, "instrument").toArray(new Instrument[0]);
		tradeTypes = list("tradeType", TradeTypeConfig.class, "tradeTypeName").toArray(new TradeTypeConfig[0]);
		deliveryInstruments = list("delivery", DeliveryInstrument.class, "instrument").toArray(new DeliveryInstrument[0]);
		clientConfigs = list("clientConfig", OtherClientConfig.class, "key").toArray(new OtherClientConfig[0]);
		ArrayList<BatchRateGap> gaps = new ArrayList<>();
		for (Instrument i : instruments) gaps.add(bean(BatchRateGap.class, "instrument=" + i.getInstrument() + "," + spec("batchRateGap", i.getInstrument())));
		batchRateGaps = gaps.toArray(new BatchRateGap[0]);
		for (GroupConfig g : list("group", GroupConfig.class, "groupName")) {
			groups.put(g.getGroupName(), g);
			for (Instrument i : instruments)
				groupCfgs.add(bean(InstrumentsGroupCfg.class, "groupName=" + g.getGroupName() + ",instrument=" + i.getInstrument() + ","
						+ spec("groupCfg", g.getGroupName()) + "," + seed.getProperty("groupCfg." + g.getGroupName() + "." + i.getInstrument(), "")));
		}
		for (String[] u : entries("user")) {
			String[] v = u[1].split(",", 2);
			UserLogin login = new UserLogin();
			login.setAeid(u[0]);
			login.setUserName(u[0]);
			login.setRealName(v.length > 1 ? v[1].trim() : u[0]);
			users.put(u[0], login);
			passwords.put(u[0], v[0].trim());
		}
		for (String[] m : entries("message")) {
			String[] v = m[1].split("\\|", 3);
			MessageToAccount msg = new MessageToAccount();
			msg.setGuid(m[0]);
			msg.setTime(new Date());
			msg.setTitle(v[1].trim());
			msg.setContent(v[2].trim());
			messages.computeIfAbsent(v[0].trim(), k -> new ArrayList<>()).add(msg);
		}

		for (AccountStrategy s : list("account", AccountStrategy.class, "account")) {
			Account a = new Account(s);
			accounts.put(s.getAccount(), a);
			for (String[] m : entries("money." + s.getAccount()))
				a.money.add(bean(MoneyAccount.class, "account=" + s.getAccount() + ",currencyName=" + m[0] + "," + m[1]));
			if (seed.getProperty("withdrawTemplate." + s.getAccount()) != null) {
				WithdrawApplication t = bean(WithdrawApplication.class, "account=" + s.getAccount() + "," + seed.getProperty("withdrawTemplate." + s.getAccount()));
				a.templates.put(t.getBankAccount(), t);
			}
			for (String d : seed.getProperty("fund." + s.getAccount(), "").split(","))
				if (!d.isBlank()) a.deposits.add(bean(AccountFundDeposit.class, "amount=" + d.trim()));
			if (seed.getProperty("accountCfg." + s.getAccount()) != null)
				for (Instrument i : instruments)
					accountCfgs.add(bean(InstrumentsAccountCfg.class, "account=" + s.getAccount() + ",instrument=" + i.getInstrument() + ","
							+ seed.getProperty("accountCfg." + s.getAccount())));
		}
	}

	String spec(String prefix, String key) {
		return seed.getProperty("defaults." + prefix, "") + "," + seed.getProperty(prefix + "." + key, "");
	}

	/** The seed lines "prefix.key = value" (key without further dots unless prefix has them), sorted by key. */
	List<String[]> entries(String prefix) {
		TreeMap<String, String> found = new TreeMap<>();
		for (String k : seed.stringPropertyNames())
			if (k.startsWith(prefix + ".") && k.indexOf('.', prefix.length() + 1) < 0) found.put(k.substring(prefix.length() + 1), seed.getProperty(k));
		ArrayList<String[]> out = new ArrayList<>();
		found.forEach((k, v) -> out.add(new String[] { k, v }));
		return out;
	}

	/** One bean per "prefix.key" line: defaults.prefix, then keyField=key, then the line's own values. */
	<T> List<T> list(String prefix, Class<T> type, String keyField) {
		ArrayList<T> out = new ArrayList<>();
		for (String[] e : entries(prefix))
			out.add(bean(type, seed.getProperty("defaults." + prefix, "") + "," + keyField + "=" + e[0] + "," + e[1]));
		return out;
	}

	/** A bean filled by its setters from "name=value,name=value" (a value may be a comma list); an unknown name or a bad value stops the server. */
	static <T> T bean(Class<T> type, String spec) {
		try {
			T bean = type.getDeclaredConstructor().newInstance();
			String[] pairs = spec.split(",");
			for (int i = 0; i < pairs.length; i++) {
				String pair = pairs[i];
				while (i + 1 < pairs.length && !pairs[i + 1].isBlank() && pairs[i + 1].indexOf('=') < 0) pair += "," + pairs[++i]; // a value that is a list
				if (pair.isBlank()) continue;
				int eq = pair.indexOf('=');
				String name = pair.substring(0, eq).trim(), value = pair.substring(eq + 1).trim();
				Method setter = null;
				for (Method m : type.getMethods())
					if (m.getParameterCount() == 1 && m.getName().equalsIgnoreCase("set" + name)) setter = m;
				if (setter == null) throw new IllegalArgumentException(type.getSimpleName() + " has no " + name);
				Class<?> p = setter.getParameterTypes()[0];
				Object v = p == String.class ? value : p == int.class ? Integer.valueOf(value) : p == long.class ? Long.valueOf(value)
						: p == double.class ? Double.valueOf(value) : p == float.class ? Float.valueOf(value)
						: p == boolean.class ? Boolean.valueOf(value) : p == Date.class ? new SimpleDateFormat("yyyy-MM-dd").parse(value) : null;
				if (v == null) throw new IllegalArgumentException(type.getSimpleName() + "." + name + " has type " + p);
				setter.invoke(bean, v);
			}
			return bean;
		} catch (ReflectiveOperationException | java.text.ParseException e) {
			throw new IllegalArgumentException(type.getSimpleName() + ": " + spec, e);
		}
	}

	/** The day (yyyy-MM-dd) of a time in the server's time zone: the trade day and the quotes' quoteDay. */
	String day(long time) {
		return Instant.ofEpochMilli(time).atZone(timeZone.toZoneId()).toLocalDate().toString();
	}

	Instrument instrument(String name) {
		for (Instrument i : instruments)
			if (i.getInstrument().equals(name)) return i;
		return null;
	}

	/** The accounts of a user, in seed order. */
	synchronized List<Account> accountsOf(String aeid) {
		ArrayList<Account> out = new ArrayList<>();
		for (Account a : accounts.values())
			if (a.strategy.getAeid().equals(aeid)) out.add(a);
		return out;
	}

	/** The account if it belongs to the user, else null. */
	synchronized Account account(String aeid, long account) {
		Account a = accounts.get(account);
		return a != null && a.strategy.getAeid().equals(aeid) ? a : null;
	}

	long nextId() {
		return ids.incrementAndGet();
	}

	/** The digest of the user's login password (type 0) or fund password (type 1; the login password until changed). */
	synchronized String passwordDigest(String aeid, int type) {
		if (type == 1 && fundPasswords.containsKey(aeid)) return fundPasswords.get(aeid);
		String changed = changedPasswords.get(aeid);
		return changed != null ? changed : PasswordDigest.digest(passwords.get(aeid), aeid);
	}

	/** Sends a push to every session of the user. */
	void push(String aeid, Object info) {
		for (Session s : sessions)
			if (s.user.getAeid().equals(aeid)) s.send(info);
	}

	/** Whether a time lies in [from, to] (a null bound is open). */
	static boolean within(Date time, Date from, Date to) {
		return time != null && (from == null || !time.before(from)) && (to == null || !time.after(to));
	}
}
