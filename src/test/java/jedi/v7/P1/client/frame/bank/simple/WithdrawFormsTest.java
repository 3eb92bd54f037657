package jedi.v7.P1.client.frame.bank.simple;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Container;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.simple2.WithdrawDialog_Simple2;
import jedi.v7.P1.client.frame.bank.simple2.WithdrawMainDialog_Simple2;
import jedi.v7.P1.client.frame.bank.simple3.WithdrawDialog_Simple3;
import jedi.v7.P1.client.frame.bank.simple3.WithdrawMainDialog_SimpleMainDilaog;

/**
 * The withdrawal application forms (SIMPLE, SIMPLE2 / SIMPLE2_LINK, SIMPLE3 / IPS) and the link channels (LINK, abc) as the
 * Withdraw action opens them for their channel code, against the stand-in server (IP_TRADESERV5116), user demo whose account
 * has a withdrawal template for one bank account.
 */
class WithdrawFormsTest {

	@BeforeAll
	static void logIn() throws Exception {
		login("demo", "demo123", DBClientConfig.getAllCfgKeys(Locale.US));
		JEDIContext.password = "demo123"; // as the login window keeps it
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@AfterEach
	void closeWindows() throws Exception {
		closeDialogs();
	}

	/** SIMPLE: the bank account's template fills the form; a withdrawal application reaches the server. */
	@Test
	void simpleWithdrawal() throws Exception {
		WithdrawDialog_Simple d = simple();
		// The form opens on deposit, so switch to withdrawal before the amount.
		click(button(d, Lang.TableHeader_Withdraw));
		amount(d, "100");
		click(button(d, Lang.CommLabel_Commit));
		// Only the start of the answer is checked.
		answer(starting(Lang.TradeResult_SendWithdrawAppSucceed));
		waitFor(() -> !d.isShowing());
	}

	/** SIMPLE offers a deposit application too (the form's default). */
	@Test
	void simpleDeposit() throws Exception {
		WithdrawDialog_Simple d = simple();
		click(button(d, Lang.TableHeader_Deposit));
		amount(d, "50");
		click(button(d, Lang.CommLabel_Commit));
		answer(starting(Lang.TradeResult_SendWithdrawAppSucceed));
	}

	/** SIMPLE refuses a deposit without an amount and a withdrawal above the withdrawable balance; the server one of 0. */
	@Test
	void simpleRefusals() throws Exception {
		WithdrawDialog_Simple d = simple();
		click(button(d, Lang.TableHeader_Deposit));
		// An empty deposit amount is refused before anything is sent.
		amount(d, "");
		click(button(d, Lang.CommLabel_Commit));
		answer(starting(Lang.CommLabe_despMoeny));
		click(button(d, Lang.TableHeader_Withdraw));
		// 99999999 is above the withdrawable balance, so the client refuses it.
		amount(d, "99999999");
		click(button(d, Lang.CommLabel_Commit));
		answer(starting(Lang.CommLabel_withdrawEquity));
		// 0 passes the client's checks, so the refusal is the server's failure message.
		amount(d, "0");
		click(button(d, Lang.CommLabel_Commit));
		answer(starting(Lang.TradeResult_SendWithdrawAppFailed));
	}

	/** SIMPLE2: the chooser's Withdraw opens the form filled from the template; the application reaches the server. */
	@Test
	void simple2Withdrawal() throws Exception {
		withdrawAction("SIMPLE2");
		click(button(window(WithdrawMainDialog_Simple2.class), Lang.TableHeader_Withdraw));
		WithdrawDialog_Simple2 d = window(WithdrawDialog_Simple2.class);
		// Wait until the template has put the bank name in before typing the amount.
		waitFor(() -> !text(d, 33).isEmpty());
		amount(d, "100");
		click(button(d, Lang.CommLabel_Commit));
		answer(starting(Lang.TradeResult_SendWithdrawAppSucceed));
	}

	@Test
	void simple2RefusedWithoutAmount() throws Exception {
		withdrawAction("SIMPLE2");
		click(button(window(WithdrawMainDialog_Simple2.class), Lang.TableHeader_Withdraw));
		WithdrawDialog_Simple2 d = window(WithdrawDialog_Simple2.class);
		amount(d, "");
		click(button(d, Lang.CommLabel_Commit));
		answer(starting(Lang.Error_PleaseInputWithdrawAmount));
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
		answer(starting(Lang.TradeResult_SendWithdrawAppSucceed));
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
		answer(starting(Lang.Error_PleaseInputWithdrawAmount));
		amount(d, "100");
		click(button(d, Lang.CommLabel_Commit));
		answer(starting(Lang.LANG10016));
	}

	/** IPS: the chooser's Deposit hands the IPS deposit page of the account to the browser. */
	@Test
	void ipsDeposit() throws Exception {
		// The setting must be in place before the Withdraw action opens the IPS chooser.
		setting("defaultWithdrawType", "IPS");
		withdrawAction("IPS");
		WithdrawMainDialog_SimpleMainDilaog d = window(WithdrawMainDialog_SimpleMainDilaog.class);
		browsed(() -> click(button(d, Lang.TableHeader_Deposit)));
		waitFor(() -> !d.isShowing());
	}

	/** LINK: the Withdraw action hands the deposit/withdrawal page to the browser. */
	@Test
	void link() throws Exception {
		// LINK opens no dialog, so the Withdraw action itself is wrapped in browsed.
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
		// The 33-column field holds the bank name the template filled in.
		assertEquals("Stand-in Bank", text(d, 33)); // the template of the account's bank account (TRADESERV5063)
		return d;
	}

	private static WithdrawDialog_Simple3 simple3() throws Exception {
		withdrawAction("SIMPLE3");
		click(button(window(WithdrawMainDialog_SimpleMainDilaog.class), Lang.TableHeader_Withdraw));
		return window(WithdrawDialog_Simple3.class);
	}

	/** The amount field (the form's only 12-column field). */
	private static void amount(Container c, String amount) throws Exception {
		// Every 12-column field gets the amount, on the event thread.
		SwingUtilities.invokeAndWait(() -> {
			for (JTextField t : find(c, JTextField.class))
				if (t.getColumns() == 12) t.setText(amount);
		});
	}

	/** The text of the first wide (33-column) field: the bank's name. */
	private static String text(Container c, int columns) {
		for (JTextField t : find(c, JTextField.class))
			if (t.getColumns() == columns) return t.getText();
		// Null when no field has that width.
		return null;
	}
}
