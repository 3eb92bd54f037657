package jedi.v7.P1.client.frame.bank.allinpay;

import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.ClassOrderer;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestClassOrder;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.SignConfirmConfig;
import jedi.v7.P1.client.frame.bank.tenpay.TenPayBank_PerterSignDialog;
import jedi.v7.P1.client.frame.bank.tenpay.TenPayBankMainDialog;
import jedi.v7.P1.client.frame.bank.tenpay.TenPayBank_ResDialog;
import jedi.v7.P1.client.frame.bank.tenpay.WithdrawDialog_TenPay;

/**
 * The e-bank v2 flavours built on one main dialog (allinpay, tenpay) as the Withdraw action opens them for their channel
 * code, against the stand-in's e-bank gateway, user demo: the sign-up form, then the main dialog's deposit (the bank's
 * page in the browser), withdrawal form (refused without an amount) and the contract's cancelling.
 */
@TestClassOrder(ClassOrderer.OrderAnnotation.class)
class Ebank2MainDialogFlavoursTest {

	/**
	 * One login serves both flavours; each one's signed state runs through its five ordered tests.
	 */
	@BeforeAll
	static void logIn() throws Exception {
		login("demo", "demo123");
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@AfterEach
	void closeWindows() throws Exception {
		closeDialogs();
	}

	/** One flavour's jobs in order: the stand-in keeps one active sign per account, so each flavour signs up, moves money and rescinds before the next. */
	@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
	abstract class Flavour {
		private final String code;
		/**
		 * Each flavour's windows are looked up by these classes through window(...).
		 */
		private final Class<? extends JDialog> signDialog, mainDialog, withdrawDialog, rescindDialog;

		Flavour(String code, Class<? extends JDialog> signDialog, Class<? extends JDialog> mainDialog, Class<? extends JDialog> withdrawDialog,
				Class<? extends JDialog> rescindDialog) {
			this.code = code;
			this.signDialog = signDialog;
			this.mainDialog = mainDialog;
			this.withdrawDialog = withdrawDialog;
			this.rescindDialog = rescindDialog;
		}

		/** Not signed up: the Withdraw action opens the sign-up form; signing up opens the main dialog the next time. */
		@Test
		@Order(1)
		void signUp() throws Exception {
			withdrawAction(code);
			JDialog d = window(signDialog);
			fill(d, "200");
			click(button(d, Lang.Commlabel_Bank_Sign));
			// The confirmation step appears only when SignConfirmConfig asks for it.
			if (SignConfirmConfig.getInstance().isConfirmRequired()) answer(Lang.LANG10022);
			assertEquals(Lang.Commlabe_Bank_Sign_Success, answer(""));
			// Only allinpay follows the success message with LANG10044.
			if (code.equals("allinpay")) answer(Lang.LANG10044); // its "sign-up accepted" note
			// Reopening checks that the sign-up took effect: the Withdraw action now opens the
			// main dialog instead of the sign-up form.
			withdrawAction(code);
			window(mainDialog);
		}

		/** Deposit hands the bank's page to the browser (which Xvfb has none of: BrowserCallUtil prints the refusal). */
		@Test
		@Order(2)
		void deposit() throws Exception {
			withdrawAction(code);
			JDialog d = window(mainDialog);
			browsed(() -> {
				choose(d, Lang.TableHeader_Deposit);
				click(button(d, Lang.CommLabel_submit));
			});
			// The deposit gives no message; its only visible result is that the main dialog
			// closes.
			waitFor(() -> !d.isShowing());
		}

		@Test
		@Order(3)
		void withdrawalRefusedWithoutAmount() throws Exception {
			JDialog d = openWithdrawal();
			fill(d, "");
			click(button(d, Lang.CommLabel_Commit));
			assertEquals(Lang.Error_PleaseInputWithdrawAmount, answer(""));
		}

		@Test
		@Order(4)
		void withdrawal() throws Exception {
			JDialog d = openWithdrawal();
			fill(d, "200");
			click(button(d, Lang.CommLabel_Commit));
			// The answer is the LANG10072 line and the LANG10084 line joined by CRLF, and the
			// withdrawal dialog has closed afterwards.
			assertEquals(Lang.LANG10072 + "\r\n" + Lang.LANG10084, answer(Lang.LANG10072));
			assertTrue(!d.isShowing());
		}

		@Test
		@Order(5)
		void rescind() throws Exception {
			withdrawAction(code);
			JDialog d = window(mainDialog);
			choose(d, Lang.Commlabel_Bank_CancelContral);
			click(button(d, Lang.CommLabel_submit));
			JDialog r = window(rescindDialog);
			// An empty amount is given, so only the fund password and the digit fields are typed.
			fill(r, "");
			click(button(r, Lang.Commlabel_Bank_CancelContral));
			assertEquals(Lang.LANG10050, answer(""));
			if (code.equals("allinpay") && !SignConfirmConfig.getInstance().isConfirmRequired()) answer(Lang.LANG10066); // its note (tenpay's only while the bank reports rescinding)
			withdrawAction(code);
			// A rescind returns the account to unsigned. The sign-up form opening again is the
			// proof, and it leaves the account free for the next flavour.
			window(signDialog);
		}

		private JDialog openWithdrawal() throws Exception {
			withdrawAction(code);
			JDialog d = window(mainDialog);
			choose(d, Lang.TableHeader_Withdraw);
			click(button(d, Lang.CommLabel_submit));
			return window(withdrawDialog);
		}
	}

	@Nested
	@Order(1)
	class Allinpay extends Flavour {
		Allinpay() {
			super("allinpay", AllinPayBank_PerterSignDialog.class, AllinPayBankMainDialog.class, WithdrawDialog_AllinPay.class, AllinPayBank_ResDialog.class);
		}
	}

	@Nested
	@Order(2)
	class Tenpay extends Flavour {
		Tenpay() {
			super("tenpay", TenPayBank_PerterSignDialog.class, TenPayBankMainDialog.class, WithdrawDialog_TenPay.class, TenPayBank_ResDialog.class);
		}
	}

	/** Types into every empty editable field (the fund password, the amount given in the amount field, digits elsewhere) and picks a bank. */
	static void fill(Container c, String amount) throws Exception {
		// Only a 12-column text field counts as the amount field. A field of another width would
		// receive the digits instead.
		type(c, t -> t instanceof JPasswordField ? "demo123" : t instanceof JTextField && ((JTextField) t).getColumns() == 12 ? amount : "6222000011112222");
		pickLast(c, b -> !b.isEditable());
	}

	/** Clicks the main dialog's button of a job (deposit, withdrawal, cancel contract), which ticks its box. */
	static void choose(JDialog d, String job) throws Exception {
		AbstractButton b = button(d, job);
		// The event is dispatched as a MOUSE_CLICKED (one click at 2,2) on the event thread,
		// because doClick would send no MouseEvent.
		SwingUtilities.invokeAndWait(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
	}
}
