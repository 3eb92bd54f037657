// Stand-in for the product's bank server (payment gateways and banks are not rebuilt): answers the IP_BankServ* requests
// from what it recorded per trading account (sign-up profile, bank orders); deposits and withdrawals change the account's money.
package standin;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import allone.crypto.PasswordDigest;
import jedi.v7.bankserver.comm.infor.client.INFO_BankServ2010;
import jedi.v7.bankserver.comm.ipop.client.*;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV3001;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV3001;
import jedi.v7.trade.comm.infor.Info_TRADESERV1003;

/**
 * The bank server: a user signs one bank up per trading account (done at once), deposits and withdraws through it (each
 * recorded as a finished bank order: type "A" deposit, "B" withdrawal; a withdrawal at most the withdrawable balance of
 * TRADESERV3001) and signs off. Passwords come encrypted with allone.crypto.CryptoUtil under the request's aeid and must be
 * the user's fund password. Errors are "BankERR" codes.
 */
final class BankHandlers {
	/** Stream types of UserBankProfileStream; profile and stream states as UserBankProfile has them. */
	private static final int SIGN_UP = 1, SIGN_OFF = 2, STATE_NONE = 0, STATE_DONE = 1;
	/** A finished sign-off stream: Default_SignUpPanel opens its form again only after a sign-off stream in this state. */
	private static final int STREAM_SIGNED_OFF = 10;
	/** The banks offered to every user; the seed's "banks.<aeid>" adds more for a user. */
	static final String[] BANKS = { "ICBC", "CCB", "BOC", "ABC", "HXSB" };
	/** Banks paid through their web page: a deposit waits (order state 0) at the page's address until paid or cancelled. */
	static final java.util.List<String> GATEWAYS = java.util.List.of("ICBC", "GOPAY", "AIP", "UMP", "YJF");
	/** The other information of a bank's description (OtherInfoMap): YJF's sign-up asks the province and city of the bank. */
	private static final Map<String, String> OTHER_INFO = Map.of("YJF",
			"<item key=\"pro\" value=\"BJ|Beijing+SH|Shanghai\"/><item key=\"city\" value=\"BJ[BJ01|Dongcheng*BJ02|Haidian]+SH[SH01|Pudong]\"/>");
	private static final int ORDER_PENDING = 0, ORDER_CANCELLED = 2;

	private final Store st;
	private final HashMap<Long, UserBankProfile> profiles = new HashMap<>();
	private final HashMap<Long, UserBankProfileStream> streams = new HashMap<>();
	private final LinkedHashMap<Long, ClientBankOrder> orders = new LinkedHashMap<>();
	private final HashMap<Long, Long> orderAccounts = new HashMap<>();
	private long nextId = 1;

	private BankHandlers(StandInServer server) {
		this.st = server.store;
	}

	static void register(StandInServer server) {
		BankHandlers b = new BankHandlers(server);
		Store st = server.store;
		server.on(IP_BankServ1001.class, (s, ip) -> {
			synchronized (st) {
				if (st.account(s.user.getAeid(), ip.getAccount()) == null) return null;
				OP_BankServ1001 op = new OP_BankServ1001(ip);
				op.setProfile(b.profiles.get(ip.getAccount()));
				op.setProfileStream(b.streams.get(ip.getAccount()));
				return Handlers.ok(op);
			}
		});
		server.on(IP_BankServ1002.class, (s, ip) -> {
			synchronized (st) {
				OP_BankServ1002 op = new OP_BankServ1002(ip);
				op.setStreamID(b.nextId++);
				op.setBankInfo(banks(st, s, ip.isAllBank() ? null : ip.getBankID()));
				return op.getBankInfo().isEmpty() ? failed(ip, "d001", "unknown bank " + ip.getBankID()) : Handlers.ok(op);
			}
		});
		server.on(IP_BankServ2001.class, (s, ip) -> {
			synchronized (st) {
				if (st.account(s.user.getAeid(), ip.getAccount()) == null) return null;
				OP_BankServ2001 op = new OP_BankServ2001(ip);
				op.setStreamID(b.nextId++);
				op.setBankInfo(banks(st, s, ip.getBankID()));
				return op.getBankInfo().isEmpty() ? failed(ip, "d001", "unknown bank " + ip.getBankID()) : Handlers.ok(op);
			}
		});
		server.on(IP_BankServ1003.class, (s, ip) -> {
			synchronized (st) {
				if (st.account(s.user.getAeid(), ip.getAccount()) == null) return null;
				if (!passwordOk(st, s, ip.getAeid(), ip.getPassword())) return failed(ip, "b001", "wrong password");
				if (banks(st, s, ip.getBankID()).isEmpty()) return failed(ip, "d001", "unknown bank " + ip.getBankID());
				if (blank(ip.getCertNo()) || blank(ip.getBankAcctNo())) return failed(ip, "d003", "certificate and bank account are required");
				if (b.signed(ip.getAccount()) != null) return failed(ip, "c002", "already signed up with " + b.signed(ip.getAccount()).getBankID());
				UserBankProfile p = new UserBankProfile();
				p.setUserName(s.user.getAeid());
				p.setBankID(ip.getBankID());
				p.setCertType(ip.getCertType());
				p.setCertNo(ip.getCertNo());
				p.setBankAcctNo(ip.getBankAcctNo());
				p.setBankAcctName(ip.getBankAcctName());
				p.setBankAcctType(ip.getBankAcctType());
				p.setReserve1(ip.getOtherInfo().get("SIGN_RESERVE1"));
				p.setReserve2(ip.getOtherInfo().get("SIGN_RESERVE2"));
				p.setState(STATE_DONE);
				b.profiles.put(ip.getAccount(), p);
				OP_BankServ1003 op = new OP_BankServ1003(ip);
				op.setProfile(p);
				op.setStream(b.stream(ip.getAccount(), SIGN_UP, "signed up with " + ip.getBankID()));
				return Handlers.ok(op);
			}
		});
		server.on(IP_BankServ1004.class, (s, ip) -> {
			synchronized (st) {
				if (st.account(s.user.getAeid(), ip.getAccount()) == null) return null;
				if (!passwordOk(st, s, ip.getAeid(), ip.getPassword())) return failed(ip, "b001", "wrong password");
				UserBankProfile p = b.signed(ip.getAccount());
				if (p == null) return failed(ip, "c001", "not signed up");
				p.setState(STATE_NONE);
				b.stream(ip.getAccount(), SIGN_OFF, "signed off from " + p.getBankID()).setState(STREAM_SIGNED_OFF);
				OP_BankServ1004 op = new OP_BankServ1004(ip);
				op.setState(STATE_NONE);
				return Handlers.ok(op);
			}
		});
		server.on(IP_BankServ2011.class, (s, ip) -> {
			synchronized (st) {
				OPFather refused = b.check(s, ip, ip.getAccount(), ip.getAeid(), ip.getPassword(), ip.getAmount());
				if (refused != null) return refused;
				OP_BankServ2011 op = new OP_BankServ2011(ip);
				if (GATEWAYS.contains(b.signed(ip.getAccount()).getBankID())) {
					ClientBankOrder o = b.pendingDeposit(ip.getAccount(), ip.getAmount());
					op.setOtherInfo("DEPOSIT_URL", o.getDepositUrl());
					return Handlers.ok(op);
				}
				transfer(st, st.account(s.user.getAeid(), ip.getAccount()), ip.getAmount());
				b.order(s, ip.getAccount(), "A", ip.getAmount());
				return Handlers.ok(op);
			}
		});
		server.on(IP_BankServ2012.class, (s, ip) -> {
			synchronized (st) {
				OPFather refused = b.check(s, ip, ip.getAccount(), ip.getAeid(), ip.getPassword(), ip.getAmount());
				if (refused != null) return refused;
				if (ip.getAmount() > withdrawable(server, s, ip.getAccount())) return failed(ip, "e105", "money not enough!");
				transfer(st, st.account(s.user.getAeid(), ip.getAccount()), -ip.getAmount());
				b.order(s, ip.getAccount(), "B", ip.getAmount());
				return Handlers.ok(new OPFather(ip));
			}
		});
		server.on(IP_BankServ2002.class, (s, ip) -> {
			synchronized (st) {
				if (st.account(s.user.getAeid(), ip.getAccount()) == null) return null;
				ArrayList<ClientBankOrder> list = new ArrayList<>();
				for (ClientBankOrder o : b.orders.values())
					if (b.orderAccounts.get(o.getOrderID()) == ip.getAccount()) list.add(o);
				OP_BankServ2002 op = new OP_BankServ2002(ip);
				op.setOrders(list.toArray(new ClientBankOrder[0]));
				return Handlers.ok(op);
			}
		});
		server.on(IP_BankServ2101.class, (s, ip) -> {
			synchronized (st) {
				ClientBankOrder o = b.orders.get(ip.getOrderID());
				if (o == null || st.account(s.user.getAeid(), b.orderAccounts.get(o.getOrderID())) == null) return null;
				// the client seals the order's trading account in the password field (BankOrderTableEditor)
				if (!String.valueOf(b.orderAccounts.get(o.getOrderID())).equals(open(ip.getAeid(), ip.getPassword()))) return failed(ip, "b001", "wrong account");
				if (o.getState() != ORDER_PENDING) return failed(ip, "f001", "order " + o.getOrderID() + " is finished");
				o.setState(ORDER_CANCELLED);
				return Handlers.ok(new OPFather(ip));
			}
		});
	}

	/** The refusal of a deposit or withdrawal request that is not the user's, has a wrong password, no signed bank or no amount; else null. */
	private OPFather check(Session s, IPFather ip, long account, String aeid, String password, double amount) {
		if (st.account(s.user.getAeid(), account) == null) return StandInServer.failed(ip, "ERR_NotFound", "no such account");
		if (!passwordOk(st, s, aeid, password)) return failed(ip, "b001", "wrong password");
		if (signed(account) == null) return failed(ip, "c001", "not signed up");
		if (!(amount > 0)) return failed(ip, "d002", "the amount must be positive");
		return null;
	}

	private UserBankProfile signed(long account) {
		UserBankProfile p = profiles.get(account);
		return p != null && p.getState() == STATE_DONE ? p : null;
	}

	private UserBankProfileStream stream(long account, int type, String message) {
		UserBankProfileStream stream = new UserBankProfileStream();
		stream.setStreamID(nextId++);
		stream.setType(type);
		stream.setState(STATE_DONE);
		stream.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
		stream.setStreamTime(new Date());
		stream.setMessage(message);
		streams.put(account, stream);
		return stream;
	}

	/** Records a finished deposit ("A") or withdrawal ("B") of the account's signed bank and tells the user it is done. */
	private void order(Session s, long account, String type, double amount) {
		ClientBankOrder o = new ClientBankOrder();
		o.setOrderID(nextId++);
		o.setBankID(signed(account).getBankID());
		o.setType(type);
		o.setState(STATE_DONE);
		o.setAmount(amount);
		o.setOrderTime(new Date());
		orders.put(o.getOrderID(), o);
		orderAccounts.put(o.getOrderID(), account);
		INFO_BankServ2010 info = new INFO_BankServ2010();
		info.setMessage((type.equals("A") ? "Deposit " : "Withdrawal ") + amount + " of account " + account + " done (order " + o.getOrderID() + ")");
		s.send(info);
	}

	/** Records a deposit waiting at the bank's payment page (the gateway itself is not rebuilt: its address is the order's). */
	private ClientBankOrder pendingDeposit(long account, double amount) {
		ClientBankOrder o = new ClientBankOrder();
		o.setOrderID(nextId++);
		o.setBankID(signed(account).getBankID());
		o.setType("A");
		o.setState(ORDER_PENDING);
		o.setAmount(amount);
		o.setOrderTime(new Date());
		o.setDepositUrl("https://ebank." + o.getBankID().toLowerCase() + ".example/pay?order=" + o.getOrderID() + "&amount=" + amount);
		orders.put(o.getOrderID(), o);
		orderAccounts.put(o.getOrderID(), account);
		return o;
	}

	/** Whether the encrypted password (CryptoUtil.encrypt(password, aeid)) is the user's fund password (the login password until changed). */
	static boolean passwordOk(Store st, Session s, String aeid, String sealed) {
		return plainPasswordOk(st, s, open(aeid, sealed));
	}

	/** The plain text that CryptoUtil.encrypt(text, aeid) sealed; null if it does not open. */
	static String open(String aeid, String sealed) {
		if (aeid == null || sealed == null) return null;
		try {
			byte[] in = Base64.getDecoder().decode(sealed);
			byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(aeid.getBytes(StandardCharsets.UTF_8)), 16);
			Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, in, 0, 12));
			return new String(c.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return null;
		}
	}

	/** Whether the plain password is the user's fund password. */
	static boolean plainPasswordOk(Store st, Session s, String plain) {
		return plain != null && st.passwordDigest(s.user.getAeid(), 1).equals(PasswordDigest.digest(plain, s.user.getAeid()));
	}

	/** The bank descriptions (bank id -> XML as TradingHours.parseBankResponse reads it) of all banks offered to the user or of the one named. */
	private static Map<String, String> banks(Store st, Session s, String bankID) {
		LinkedHashMap<String, String> out = new LinkedHashMap<>();
		ArrayList<String> offered = new ArrayList<>(Arrays.asList(BANKS));
		for (String id : st.seed.getProperty("banks." + s.user.getAeid(), "").split(","))
			if (!id.isBlank()) offered.add(id.trim());
		for (String id : offered)
			if (bankID == null || id.equals(bankID))
				out.put(id, "<" + id + " dwneed=\"true\"><BankCodeMap><item key=\"" + id + "\" value=\"" + id + "\"/></BankCodeMap>"
						+ (OTHER_INFO.containsKey(id) ? "<OtherInfoMap>" + OTHER_INFO.get(id) + "</OtherInfoMap>" : "") + "</" + id + ">");
		return out;
	}

	/** Adds a deposit (amount > 0) to, or books a withdrawal (amount < 0) on, the account's money account and its fund stream, and pushes the money accounts (1003). */
	static void transfer(Store st, Store.Account a, double amount) {
		MoneyAccount m = money(a);
		if (amount > 0) m.setDeposit(m.getDeposit() + amount);
		else m.setWithdraw(m.getWithdraw() + amount);
		HashMap<String, Object> row = new HashMap<>();
		row.put("type", amount > 0 ? Store.STREAM_DEPOSIT : Store.STREAM_WITHDRAW);
		row.put("amount", amount);
		row.put("currency", m.getCurrencyName());
		row.put("ticket", 0L);
		row.put("time", new Date());
		row.put("tradeDay", st.system.getTradeDay());
		a.stream.add(row);
		Info_TRADESERV1003 info = new Info_TRADESERV1003();
		info.setAccountID(a.strategy.getAccount());
		info.setMoneyAccountVec(a.money.toArray(new MoneyAccount[0]));
		st.push(a.strategy.getAeid(), info);
	}

	/** The account's money account in its basic currency. */
	private static MoneyAccount money(Store.Account a) {
		for (MoneyAccount m : a.money)
			if (m.getCurrencyName().equals(a.strategy.getBasicCurrency())) return m;
		throw new IllegalStateException("account " + a.strategy.getAccount() + " has no " + a.strategy.getBasicCurrency() + " money account");
	}

	/** The withdrawable balance as the trade server's answer to TRADESERV3001 gives it. */
	static double withdrawable(StandInServer server, Session s, long account) {
		IP_TRADESERV3001 ip = new IP_TRADESERV3001();
		ip.setAccountID(account);
		ip.setCalculateType(1);
		OPFather op = server.answer(s, ip);
		return op.isSucceed() ? ((OP_TRADESERV3001) op).getValue() : 0;
	}

	private static boolean blank(String s) {
		return s == null || s.isBlank();
	}

	static OPFather failed(IPFather ip, String code, String message) {
		return StandInServer.failed(ip, "BankERR" + code, message);
	}
}
