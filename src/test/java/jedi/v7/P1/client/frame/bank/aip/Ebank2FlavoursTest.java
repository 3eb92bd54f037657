package jedi.v7.P1.client.frame.bank.aip;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JDialog;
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
import unnamed.EbankConfig;

/**
 * The e-bank v2 flavours made from one copied template (AIP, elink, Chinapaysh) as the
 * Withdraw action opens them for their channel code, against the stand-in's e-bank gateway, user demo: the sign-up form
 * (refused without a bank), then deposit / withdrawal (refused without an amount) and the contract's cancelling.
 */
@TestClassOrder(ClassOrderer.OrderAnnotation.class)
class Ebank2FlavoursTest {

	/**
	 * One login serves every nested flavour, so their ordered tests share one session and carry
	 * the signed state from test to test.
	 */
	@BeforeAll
	static void logIn() throws Exception {
		login("demo", "demo123");
		EbankConfig.getInstance().load();
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@AfterEach
	void closeWindows() throws Exception {
		// Closes whatever a test left open, so the next test's dialog lookup does not meet an
		// earlier window.
		closeDialogs();
	}

	/** One flavour's jobs in order: the stand-in keeps one active sign per account, so each flavour signs up, moves money and rescinds before the next. */
	@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
	abstract class Flavour {
		private final String code;

		Flavour(String code) {
			this.code = code;
		}

		@Test
		@Order(1)
		void signUpRefusedWithoutBank() throws Exception {
			withdrawAction(code);
			JDialog d = dialog(Lang.Commlabel_Bank_Sign);
			click(button(d, Lang.Commlabel_Bank_Sign));
			assertEquals(Lang.LANG10074, answer(""));
		}

		@Test
		@Order(2)
		void signUp() throws Exception {
			// The outer class name is needed because this method's own name hides the static
			// helper of the same name.
			Ebank2FlavoursTest.signUp(code);
		}

		@Test
		@Order(3)
		void deposit() throws Exception {
			transfer(code, true);
		}

		@Test
		@Order(4)
		void withdrawal() throws Exception {
			transfer(code, false);
		}

		@Test
		@Order(5)
		void rescind() throws Exception {
			Ebank2FlavoursTest.rescind(code);
		}
	}

	@Nested
	@Order(1)
	class Aip extends Flavour {
		Aip() {
			super("AIP");
		}
	}

	@Nested
	@Order(2)
	class Elink extends Flavour {
		Elink() {
			super("elink");
		}
	}

	@Nested
	@Order(3)
	class Chinapaysh extends Flavour {
		Chinapaysh() {
			super("Chinapaysh");
		}

		/** Its sign-up form asks for the fund password before the bank. */
		@Override
		void signUpRefusedWithoutBank() {
		}
	}

	/**
	 * CCB: its sign-up form (title and button LANG10004) sends the card to the bank and then shows the bank's confirmation
	 * window (LANG10006); deposit and withdrawal are chosen in a combo of one dialog; it has no cancelling of the contract,
	 * so it comes last and stays signed.
	 */
	@Nested
	@Order(4)
	@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
	class Ccb {
		@Test
		@Order(1)
		void signUpRefusedWithoutBankAccount() throws Exception {
			withdrawAction("CCB");
			// CCB's sign-up dialog is titled and submitted with LANG10004, not with
			// Commlabel_Bank_Sign like the other flavours.
			JDialog d = dialog(Lang.LANG10004);
			click(button(d, Lang.LANG10004));
			// The refusal is checked against a literal text rather than a Lang constant, so a
			// reworded message breaks this check.
			assertEquals("name and bank account are required", answer(""));
		}

		@Test
		@Order(2)
		void signUp() throws Exception {
			withdrawAction("CCB");
			JDialog d = dialog(Lang.LANG10004);
			fill(d, false);
			click(button(d, Lang.LANG10004));
			// Sign-up ends by waiting for the bank's confirmation window; no success message is
			// read here.
			dialog(Lang.LANG10006);
		}

		@Test
		@Order(3)
		void deposit() throws Exception {
			transfer(true);
		}

		@Test
		@Order(4)
		void withdrawal() throws Exception {
			transfer(false);
		}

		/** Picks deposit or withdrawal in the direction combo; refused without an amount (a withdrawal also above the withdrawable amount), then 200 is moved (CCB asks no password of the bank). */
		void transfer(boolean deposit) throws Exception {
			withdrawAction("CCB");
			JDialog d = dialog(Lang.Menu_File_Withdraw);
			// Index 0 is deposit and 1 is withdrawal. The first combo in the dialog is the
			// direction combo, and it is set on the event thread.
			SwingUtilities.invokeAndWait(() -> find(d, JComboBox.class).get(0).setSelectedIndex(deposit ? 0 : 1));
			click(button(d, Lang.Commlabel_Bank_Submit));
			// The first Submit carries no amount and must be refused.
			answer(Lang.CommLabe_money);
			if (!deposit) {
				// Only a withdrawal tries an amount above what can be withdrawn; it is refused
				// before the 200 goes through.
				submit(d, "999999");
				answer(Lang.LANG10039);
			}
			submit(d, "200");
			answer(deposit ? Lang.Commlabel_Bank_Deposit_Success : Lang.Commlabel_Bank_Withdraw_Success);
		}

		/** Types the amount into the amount field and presses Submit. */
		void submit(JDialog d, String amount) throws Exception {
			SwingUtilities.invokeAndWait(() -> {
				// The amount field is recognised only by being showing with 17 columns. If no
				// field matches, nothing is typed and the submit is refused.
				for (JTextField t : find(d, JTextField.class))
					if (t.isShowing() && t.getColumns() == 17) t.setText(amount);
			});
			click(button(d, Lang.Commlabel_Bank_Submit));
		}
	}

	/** Opens the flavour by the Withdraw action; fills its sign-up form, picks a bank and signs up, which opens deposit/withdrawal. */
	static void signUp(String code) throws Exception {
		withdrawAction(code);
		JDialog d = dialog(Lang.Commlabel_Bank_Sign);
		fill(d, false);
		click(button(d, Lang.Commlabel_Bank_Sign));
		String m = answer("");
		// With a confirmation configured, LANG10022 comes first. It is answered, and the next
		// message is read as the result.
		if (m.equals(Lang.LANG10022)) m = answer(""); // the sign-up's confirmation, if configured
		assertEquals(Lang.Commlabe_Bank_Sign_Success, m);
		// A successful sign-up leads straight to the deposit/withdrawal dialog.
		dialog(Lang.Menu_File_Withdraw);
	}

	static void transfer(String code, boolean deposit) throws Exception {
		withdrawAction(code);
		JDialog d = dialog(Lang.Menu_File_Withdraw);
		// Deposit is the dialog's starting mode, so only a withdrawal presses the mode button.
		if (!deposit) click(button(d, Lang.Commlabel_Bank_Withdraw));
		fill(d, true);
		// The first Submit, after fill(d, true), must be answered with CommLabe_money. Only the
		// second, after fill(d, false), completes the transfer.
		click(button(d, Lang.Commlabel_Bank_Submit));
		answer(Lang.CommLabe_money);
		fill(d, false);
		click(button(d, Lang.Commlabel_Bank_Submit));
		answer(deposit ? Lang.Commlabel_Bank_Deposit_Success : Lang.Commlabel_Bank_Withdraw_Success);
	}

	static void rescind(String code) throws Exception {
		withdrawAction(code);
		JDialog d = dialog(Lang.Menu_File_Withdraw);
		click(button(d, Lang.Commlabel_Bank_CancelContral));
		JDialog r = dialog(Lang.Commlabel_Bank_CancelContral);
		fill(r, false);
		click(button(r, Lang.Commlabel_Bank_CancelContral));
		answer(Lang.Commlabe_Bank_Res_Success);
		// AIP follows the rescind with LANG10066 only when no sign-up confirmation is configured;
		// no other flavour shows it.
		if (code.equals("AIP") && !SignConfirmConfig.getInstance().isConfirmRequired()) answer(Lang.LANG10066); // the AIP note that follows
	}
}
