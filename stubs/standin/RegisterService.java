// Stand-in for the product's registration web service (jedi.client.frame.login.RegisterHttpClient): checks a new user id,
// serves a captcha image and registers the new user, with one trading account, in the stand-in server's store.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.UserLogin;

/**
 * Every request is "?date=..&KEY_REQUESTTYPE=CheckAeid|ValidCode|ClientReg&Key_...=.." (any path, GET or POST). The text
 * answers are XML: a root with @succeed and, on failure, @errcode; a registration's root has children aeid and pwd.
 * The captcha is kept per session cookie, and a registration uses it up.
 */
final class RegisterService {
	private static final SecureRandom RANDOM = new SecureRandom();
	/** Lit segments per digit (bits: top, upper right, lower right, bottom, lower left, upper left, middle) and their boxes. */
	private static final int[] SEGMENTS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };
	private static final int[][] SEGMENT_BOXES = { { 0, 0, 8, 2 }, { 6, 0, 2, 8 }, { 6, 6, 2, 8 }, { 0, 12, 8, 2 }, { 0, 6, 2, 8 }, { 0, 0, 2, 8 }, { 0, 6, 8, 2 } };

	private final Store st;
	private final Map<String, String> captchas = new ConcurrentHashMap<>();

	private RegisterService(Store st) {
		this.st = st;
	}

	/** Serves on the loopback port given; a port in use is reported and leaves the trade server running without it. */
	static void start(Store st, int port) {
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
			http.createContext("/", new RegisterService(st)::handle);
			NewsFeeds.start(st, http, port);
			pages(st, http, port);
			http.start();
			System.out.println("registration stand-in listening on http://" + http.getAddress().getHostString() + ":" + port + "/register");
		} catch (IOException e) {
			System.out.println("registration stand-in not started on port " + port + ": " + e);
		}
	}

	/**
	 * Stand-in for the web pages the client hands to the browser (bank pages, deposit links, the handbook): the client
	 * config links under http://127.0.0.1/pages/ get this service's port, and each answers a plain page naming its key.
	 */
	private static void pages(Store st, HttpServer http, int port) {
		Map<String, String> pages = new HashMap<>();
		for (OtherClientConfig c : st.clientConfigs)
			if (c.getLink() != null && c.getLink().startsWith("http://127.0.0.1/pages/")) {
				c.setLink("http://127.0.0.1:" + port + c.getLink().substring(16));
				pages.put(java.net.URI.create(c.getLink()).getPath(), c.getKey());
			}
		http.createContext("/pages/", x -> {
			try (x) {
				String key = pages.get(x.getRequestURI().getPath());
				if (key == null) {
					x.sendResponseHeaders(404, -1);
					return;
				}
				String query = x.getRequestURI().getQuery();
				reply(x, "text/html; charset=UTF-8", ("<html><head><title>" + key + "</title></head><body><h1>" + key + "</h1><p>The stand-in's page"
						+ (query == null ? "" : " for " + query.replace("&", "&amp;").replace("<", "&lt;")) + ".</p></body></html>").getBytes(StandardCharsets.UTF_8));
			}
		});
	}

	private void handle(HttpExchange x) throws IOException {
		try (x) {
			HashMap<String, String> p = new HashMap<>();
			String query = x.getRequestURI().getRawQuery();
			if (query != null)
				for (String pair : query.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			String cookie = x.getRequestHeaders().getFirst("Cookie");
			String session = cookie != null && cookie.startsWith("REGSESSION=") ? cookie.split(";")[0].substring(11) : null;
			if (session == null) {
				session = Long.toHexString(RANDOM.nextLong());
				x.getResponseHeaders().add("Set-Cookie", "REGSESSION=" + session);
			}
			String type = String.valueOf(p.get("KEY_REQUESTTYPE"));
			if (type.equals("ValidCode")) {
				String code = String.valueOf(1000 + RANDOM.nextInt(9000));
				captchas.put(session, code);
				if ("phone".equals(p.get("Key_Reg_Type"))) { // the phone registration's code goes out by text message
					System.out.println("registration stand-in: text message to " + p.get("Key_Phone") + ": validation code " + code);
					reply(x, "text/xml; charset=UTF-8", xml(null, ""));
				} else {
					reply(x, "image/png", image(code));
				}
			} else if (type.equals("CheckAeid")) {
				String error = aeidError(p.get("Key_Aeid"));
				reply(x, "text/xml; charset=UTF-8", xml(error, ""));
			} else if (type.equals("ClientReg")) {
				reply(x, "text/xml; charset=UTF-8", register(p, captchas.remove(session)));
			} else {
				reply(x, "text/xml; charset=UTF-8", xml("UnknownRequest", ""));
			}
		}
	}

	/** Adds the user and an account of the group asked for (else the first group) with an empty money account. */
	private byte[] register(Map<String, String> p, String captcha) {
		String aeid = p.get("Key_Aeid"), password = p.get("Key_Password"), realName = p.get("Key_RealName");
		if (captcha == null || !captcha.equalsIgnoreCase(String.valueOf(p.get("Key_ValidCode")).trim())) return xml("ValidCodeError", "");
		if (password == null || password.isEmpty()) return xml("PasswordFormatError", "");
		synchronized (st) {
			String error = aeidError(aeid);
			if (error != null) return xml(error, "");
			UserLogin login = new UserLogin();
			login.setAeid(aeid);
			login.setUserName(aeid);
			login.setRealName(realName == null || realName.isBlank() ? aeid : realName);
			String group = st.groups.containsKey(p.get("Key_group")) ? p.get("Key_group") : st.groups.keySet().iterator().next();
			long account = 1;
			for (long a : st.accounts.keySet()) account = Math.max(account, a + 1);
			String currency = st.system.getBatchCurrency();
			Store.Account a = new Store.Account(Store.bean(AccountStrategy.class, st.seed.getProperty("defaults.account", "") + ",account=" + account
					+ ",aeid=" + aeid + ",groupName=" + group + ",basicCurrency=" + currency));
			a.money.add(Store.bean(MoneyAccount.class, "account=" + account + ",currencyName=" + currency));
			st.accounts.put(account, a);
			st.passwords.put(aeid, password);
			st.users.put(aeid, login);
		}
		return xml(null, "<aeid>" + aeid + "</aeid><pwd>" + password.replace("&", "&amp;").replace("<", "&lt;") + "</pwd>");
	}

	/** Null for a free, well-formed user id, else the error code. */
	private String aeidError(String aeid) {
		if (aeid == null || !aeid.matches("[\\w-]{1,32}")) return "AeidFormatError";
		synchronized (st) {
			return st.users.containsKey(aeid) ? "AeidExist" : null;
		}
	}

	private static byte[] xml(String error, String children) {
		String root = error == null ? "<result succeed=\"true\">" : "<result succeed=\"false\" errcode=\"" + error + "\">";
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + root + children + "</result>").getBytes(StandardCharsets.UTF_8);
	}

	/** The code's digits drawn as seven-segment figures (no fonts needed on a headless machine) as a PNG. */
	private static byte[] image(String code) throws IOException {
		BufferedImage img = new BufferedImage(60, 22, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 60, 22);
		g.setColor(Color.DARK_GRAY);
		for (int i = 0; i < code.length(); i++) {
			int x = 6 + i * 13, y = 3 + RANDOM.nextInt(3), on = SEGMENTS[code.charAt(i) - '0'];
			for (int k = 0; k < 7; k++)
				if ((on >> k & 1) != 0) g.fillRect(x + SEGMENT_BOXES[k][0], y + SEGMENT_BOXES[k][1], SEGMENT_BOXES[k][2], SEGMENT_BOXES[k][3]);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void reply(HttpExchange x, String contentType, byte[] body) throws IOException {
		x.getResponseHeaders().add("Content-Type", contentType);
		x.sendResponseHeaders(200, body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(body);
		}
	}
}
