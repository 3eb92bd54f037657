package jedi.v7.P1.client.frame.bank.simple;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.simple2.WithdrawDialog_Simple2;
import jedi.v7.P1.client.frame.bank.simple2.WithdrawMainDialog_Simple2;
import jedi.v7.P1.client.frame.bank.simple3.WithdrawDialog_Simple3;
import jedi.v7.P1.client.frame.bank.simple3.WithdrawMainDialog_SimpleMainDilaog;
import jedi.v7.P1.client.util.ActionManager;
import unnamed.ClientSession;
import unnamed.StandIn;
import unnamed.XmlElement;

/**
 * The withdrawal application forms (SIMPLE, SIMPLE2 / SIMPLE2_LINK, SIMPLE3 / IPS) and the link channels (LINK, abc) as the
 * Withdraw action opens them for their channel code, against the stand-in server (IP_TRADESERV5116), user demo whose account
 * has a withdrawal template for one bank account.
 */
class WithdrawFormsTest {

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		JEDIContext.password = "demo123"; // as the login window keeps it
		assertTrue(ClientSession.getInstance().loadConfig(Locale.US, DBClientConfig.getAllCfgKeys(Locale.US), false));
		ClientLanguageCaptain.updateLanguage(Locale.US);
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@AfterEach
	void closeWindows() throws Exception {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog) SwingUtilities.invokeAndWait(w::dispose);
	}

	/** SIMPLE: the bank account's template fills the form; a withdrawal application reaches the server. */
	@Test
	void simpleWithdrawal() throws Exception {
		WithdrawDialog_Simple d = simple();
		click(button(d, Lang.TableHeader_Withdraw));
		amount(d, "100");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.TradeResult_SendWithdrawAppSucceed);
		waitFor(() -> !d.isShowing());
	}

	/** SIMPLE offers a deposit application too (the form's default). */
	@Test
	void simpleDeposit() throws Exception {
		WithdrawDialog_Simple d = simple();
		click(button(d, Lang.TableHeader_Deposit));
		amount(d, "50");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.TradeResult_SendWithdrawAppSucceed);
	}

	/** SIMPLE refuses a deposit without an amount and a withdrawal above the withdrawable balance; the server one of 0. */
	@Test
	void simpleRefusals() throws Exception {
		WithdrawDialog_Simple d = simple();
		click(button(d, Lang.TableHeader_Deposit));
		amount(d, "");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.CommLabe_despMoeny);
		click(button(d, Lang.TableHeader_Withdraw));
		amount(d, "99999999");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.CommLabel_withdrawEquity);
		amount(d, "0");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.TradeResult_SendWithdrawAppFailed);
	}

	/** SIMPLE2: the chooser's Withdraw opens the form filled from the template; the application reaches the server. */
	@Test
	void simple2Withdrawal() throws Exception {
		withdrawAction("SIMPLE2");
		click(button(window(WithdrawMainDialog_Simple2.class), Lang.TableHeader_Withdraw));
		WithdrawDialog_Simple2 d = window(WithdrawDialog_Simple2.class);
		waitFor(() -> !text(d, 33).isEmpty());
		amount(d, "100");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.TradeResult_SendWithdrawAppSucceed);
	}

	@Test
	void simple2RefusedWithoutAmount() throws Exception {
		withdrawAction("SIMPLE2");
		click(button(window(WithdrawMainDialog_Simple2.class), Lang.TableHeader_Withdraw));
		WithdrawDialog_Simple2 d = window(WithdrawDialog_Simple2.class);
		amount(d, "");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.Error_PleaseInputWithdrawAmount);
	}

	/** SIMPLE2_LINK: the chooser's Deposit hands the deposit page to the browser (Xvfb has none: BrowserCallUtil prints the refusal). */
	@Test
	void simple2LinkDeposit() throws Exception {
		withdrawAction("SIMPLE2_LINK");
		WithdrawMainDialog_Simple2 d = window(WithdrawMainDialog_Simple2.class);
		browsed(() -> click(button(d, Lang.TableHeader_Deposit)));
		waitFor(() -> !d.isShowing());
	}

	/** SIMPLE3: the chooser's Withdraw opens the empty form; the application reaches the server. */
	@Test
	void simple3Withdrawal() throws Exception {
		WithdrawDialog_Simple3 d = simple3();
		SwingUtilities.invokeAndWait(() -> {
			for (JTextField t : find(d, JTextField.class))
				if (t.getColumns() == 33) t.setText("Stand-in Bank " + t.hashCode());
		});
		amount(d, "100");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.TradeResult_SendWithdrawAppSucceed);
		waitFor(() -> !d.isShowing());
	}

	/** SIMPLE3 refuses a form without an amount, then one without the bank account. */
	@Test
	void simple3Refusals() throws Exception {
		WithdrawDialog_Simple3 d = simple3();
		SwingUtilities.invokeAndWait(() -> {
			for (JTextField t : find(d, JTextField.class))
				t.setText("");
		});
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.Error_PleaseInputWithdrawAmount);
		amount(d, "100");
		click(button(d, Lang.CommLabel_Commit));
		answer(Lang.LANG10016);
	}

	/** IPS: the chooser's Deposit hands the IPS deposit page of the account to the browser. */
	@Test
	void ipsDeposit() throws Exception {
		attribute("defaultWithdrawType", "IPS");
		withdrawAction("IPS");
		WithdrawMainDialog_SimpleMainDilaog d = window(WithdrawMainDialog_SimpleMainDilaog.class);
		browsed(() -> click(button(d, Lang.TableHeader_Deposit)));
		waitFor(() -> !d.isShowing());
	}

	/** LINK: the Withdraw action hands the deposit/withdrawal page to the browser. */
	@Test
	void link() throws Exception {
		browsed(() -> withdrawAction("LINK"));
	}

	/** abc: the Withdraw action hands the ABC bank's page to the browser. */
	@Test
	void abc() throws Exception {
		browsed(() -> withdrawAction("abc"));
	}

	private static WithdrawDialog_Simple simple() throws Exception {
		withdrawAction("SIMPLE");
		WithdrawDialog_Simple d = window(WithdrawDialog_Simple.class);
		assertEquals("Stand-in Bank", text(d, 33)); // the template of the account's bank account (TRADESERV5063)
		return d;
	}

	private static WithdrawDialog_Simple3 simple3() throws Exception {
		withdrawAction("SIMPLE3");
		click(button(window(WithdrawMainDialog_SimpleMainDilaog.class), Lang.TableHeader_Withdraw));
		return window(WithdrawDialog_Simple3.class);
	}

	/** Sets the channel code (Configuration.getDefaultType(), read from the shipped configuration.xml) and runs "Withdraw". */
	static void withdrawAction(String code) throws Exception {
		attribute("defaultType", code);
		SwingUtilities.invokeLater(() -> ActionManager.getAction("Withdraw").actionPerformed(new ActionEvent("menu", 0, "Withdraw")));
	}

	@SuppressWarnings("unchecked")
	static void attribute(String name, String value) throws Exception {
		Field root = Configuration.class.getDeclaredField("root");
		root.setAccessible(true);
		Field attributes = XmlElement.class.getDeclaredField("attributes");
		attributes.setAccessible(true);
		((Map<String, String>) attributes.get(root.get(null))).put(name, value);
	}

	/** Runs the step and waits for BrowserCallUtil to be handed the page. */
	static void browsed(Step step) throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		System.setErr(new PrintStream(trace, true));
		try {
			step.run();
			waitFor(() -> trace.toString().contains("BrowserCallUtil.callBrowser"));
		} finally {
			System.setErr(err);
		}
	}

	interface Step {
		void run() throws Exception;
	}

	/** The amount field (the form's only 12-column field). */
	private static void amount(Container c, String amount) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (JTextField t : find(c, JTextField.class))
				if (t.getColumns() == 12) t.setText(amount);
		});
	}

	/** The text of the first wide (33-column) field: the bank's name. */
	private static String text(Container c, int columns) {
		for (JTextField t : find(c, JTextField.class))
			if (t.getColumns() == columns) return t.getText();
		return null;
	}

	static <T extends Window> T window(Class<T> type) throws Exception {
		waitFor(() -> showing(type) != null);
		return showing(type);
	}

	private static <T extends Window> T showing(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	static void click(AbstractButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	static AbstractButton button(Component c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class))
			if (text.equals(b.getText()) && b.isShowing()) return b;
		throw new AssertionError("no button " + text);
	}

	/** Waits for the message box whose message starts with the text and presses its button. */
	static void answer(String message) throws Exception {
		waitFor(() -> optionPane(message) != null);
		JOptionPane pane = optionPane(message);
		Window d = SwingUtilities.getWindowAncestor(pane);
		SwingUtilities.invokeLater(find(pane, JButton.class).get(0)::doClick);
		waitFor(() -> !d.isShowing());
	}

	private static JOptionPane optionPane(String message) {
		for (Window w : Window.getWindows())
			if (w.isShowing())
				for (JOptionPane p : find(w, JOptionPane.class))
					if (String.valueOf(p.getMessage()).startsWith(message)) return p;
		return null;
	}

	static <T> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(find(child, type));
		return found;
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				for (Window w : Window.getWindows())
					if (w.isShowing()) System.out.println("showing: " + w.getClass().getSimpleName() + " "
							+ find(w, JOptionPane.class).stream().map(p -> String.valueOf(p.getMessage())).toList());
				throw new AssertionError("timed out");
			}
			Thread.sleep(100);
		}
	}
}
