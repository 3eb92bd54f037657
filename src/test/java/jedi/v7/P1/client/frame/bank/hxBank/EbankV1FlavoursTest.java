package jedi.v7.P1.client.frame.bank.hxBank;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.ClassOrderer;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestClassOrder;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestInstance.Lifecycle;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.AccountStore;
import unnamed.AccountCache;
import unnamed.ClientSession;
import unnamed.EbankConfig;

/**
 * The e-bank v1 flavours as the Withdraw action opens them for their channel code, against the stand-in's v1 gateway:
 * HXB (its chooser's HX bank: sign-up IP_Ebank3033, deposit 3032, withdrawal 1031+3031, rescind 3034; other bank: sign-up
 * 3036, deposit application 3035, withdrawal), BOC (old: chooses sign-up or deposit/withdrawal by the user's information;
 * sign-up 3036 with its certificate, deposit 3032, withdrawal 1031+3031, sign-off 3034) and CIB (deposit 3012, withdrawal 1011+3011; the user signs up at the bank: trader2).
 */
@TestClassOrder(ClassOrderer.OrderAnnotation.class)
class EbankV1FlavoursTest {

	@BeforeAll
	static void logIn() throws Exception {
		// The e-bank configuration is loaded only after the login has succeeded.
		login("demo", "demo123");
		EbankConfig.getInstance().load();
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	/**
	 * Closing every dialog after each test means the next title lookup cannot find a window left
	 * over from an earlier test.
	 */
	@AfterEach
	void closeWindows() throws Exception {
		closeDialogs();
	}

	/** HX bank, chosen in the HXB chooser: each job in order (the stand-in keeps one sign per account). */
	@Nested
	@Order(1)
	@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
	class HxBank {
		@Test
		@Order(1)
		void signUp() throws Exception {
			hxbSignUp();
		}

		@Test
		@Order(2)
		void deposit() throws Exception {
			transfer(true);
		}

		@Test
		@Order(3)
		void withdrawal() throws Exception {
			transfer(false);
		}

		@Test
		@Order(4)
		void rescind() throws Exception {
			// The Cancel Contract button of the deposit/withdrawal dialog opens the rescind dialog
			// that hxbRescind fills.
			withdrawAction("HXB");
			click(button(dialog(Lang.Menu_File_Withdraw), Lang.Commlabel_Bank_CancelContral));
			hxbRescind();
		}
	}

	/** Other bank, chosen in the HXB chooser: sign-up with the other bank's account, deposit application, withdrawal, rescind. */
	@Nested
	@Order(2)
	@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
	class OtherBank {
		@Test
		@Order(1)
		void signUp() throws Exception {
			// This relies on HxBank, ordered first, having rescinded its sign, since one sign is
			// kept per account.
			withdrawAction("HXB");
			mouseClick(button(dialog(Lang.DialogTitle_Message), Lang.Commlabel_Other_Bank));
			JDialog d = dialog(Lang.Commlabel_Bank_Sign);
			fill(d, false);
			click(button(d, Lang.Commlabel_Bank_Sign));
			assertEquals(Lang.Commlabe_Bank_Sign_Success, answer(""));
			// The deposit/withdrawal dialog must open once the sign-up has succeeded.
			dialog(Lang.Menu_File_Withdraw);
		}

		@Test
		@Order(2)
		void deposit() throws Exception {
			transfer(true);
		}

		@Test
		@Order(3)
		void withdrawal() throws Exception {
			transfer(false);
		}

		@Test
		@Order(4)
		void rescind() throws Exception {
			withdrawAction("HXB");
			click(button(dialog(Lang.Menu_File_Withdraw), Lang.Commlabel_Bank_CancelContral));
			hxbRescind();
		}
	}

	/** BOC (old): sign-up (refused without the password), then deposit and withdrawal in the dialog it opens by the user's information, and sign-off. */
	@Nested
	@Order(3)
	@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
	class Boc {
		@Test
		@Order(1)
		void signsUpMovesMoneyAndSignsOff() throws Exception {
			withdrawAction("BOC");
			JDialog d = dialog(Lang.Commlabel_Bank_Sign);
			// The first click comes before any field is filled, so it must be refused for the
			// missing password.
			click(button(d, Lang.Commlabel_Bank_Sign));
			assertEquals(Lang.Description_PleaseInputPassword, answer(""));
			fill(d, false);
			click(button(d, Lang.Commlabel_Bank_Sign));
			assertEquals(Lang.Commlabe_Bank_Sign_Success, answer(""));
			for (boolean deposit : new boolean[] { true, false }) {
				JDialog w = dialog(Lang.Menu_File_Withdraw); // opened by the sign-up, then by the Withdraw action
				if (!deposit) click(button(w, Lang.Commlabel_Bank_Withdraw));
				fill(w, false);
				click(button(w, Lang.Commlabel_Bank_Submit));
				assertEquals(deposit ? Lang.Commlabel_Bank_Deposit_Success : Lang.Commlabel_Bank_Withdraw_Success, answer(""));
				// Wait for the dialog to close so the next title lookup finds the one the Withdraw
				// action reopens, not the closing one.
				waitFor(() -> !w.isShowing());
				withdrawAction("BOC");
			}
			// After the loop, the dialog open is the one the last withdrawAction opened.
			click(button(dialog(Lang.Menu_File_Withdraw), Lang.Commlabel_Bank_CancelContral));
			hxbRescind();
			// Once signed off, the Withdraw action must open the sign-up again, which shows the
			// sign-off took effect.
			withdrawAction("BOC");
			dialog(Lang.Commlabel_Bank_Sign);
		}

		/** After sign-up, a click on the Login Password field and the typed keys fill it (not the amount), and the deposit goes through. */
		@Test
		@Order(2)
		void theLoginPasswordTakesTheClickAndTheKeys() throws Exception {
			// This runs after the first test has signed off, so it signs up again.
			withdrawAction("BOC");
			JDialog d = dialog(Lang.Commlabel_Bank_Sign);
			fill(d, false);
			click(button(d, Lang.Commlabel_Bank_Sign));
			answer("");
			JDialog w = dialog(Lang.Menu_File_Withdraw);
			// The first password field in the dialog is taken as the Login Password field.
			JPasswordField p = find(w, JPasswordField.class).get(0);
			Robot robot = new Robot();
			// Let the dialog finish showing before reading its screen position.
			robot.waitForIdle();
			Point at = p.getLocationOnScreen();
			robot.mouseMove(at.x + p.getWidth() / 2, at.y + p.getHeight() / 2);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			for (char c : ClientSession.getInstance().getPassword().toCharArray()) {
				robot.waitForIdle(); // each key once the queue is idle, let go at once (OrderDialogsTest.typeKeys)
				// Robot takes key codes. VK_A to VK_Z and VK_0 to VK_9 equal the upper-case
				// letters and the digits, and they type unshifted. For "demo123", D E M O 1 2 3
				// types "demo123". This holds only for letters and digits.
				robot.keyPress(Character.toUpperCase(c));
				robot.keyRelease(Character.toUpperCase(c));
			}
			robot.waitForIdle();
			assertEquals(ClientSession.getInstance().getPassword(), new String(p.getPassword()));
			// No other text field may have taken any of the keys.
			for (JTextField t : find(w, JTextField.class)) if (t != p) assertEquals("", t.getText());
			// fill types only into empty fields, so the typed password stays and the amount gets
			// 200.
			fill(w, false);
			click(button(w, Lang.Commlabel_Bank_Submit));
			assertEquals(Lang.Commlabel_Bank_Deposit_Success, answer(""));
		}
	}

	/** CIB: signed up at the bank (the stand-in's trader2), deposit and withdrawal applications; refused without an amount. */
	@Nested
	@Order(4)
	@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
	@TestInstance(Lifecycle.PER_CLASS)
	class Cib {
		@BeforeAll
		void logInAsTheBanksCustomer() throws Exception {
			ClientSession.getInstance().close();
			for (AccountStore s : AccountCache.getInstance().getAccountStores()) AccountCache.getInstance().removeAccount(s.getAccountID());
			assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
			assertTrue(ClientSession.getInstance().loadConfig(Locale.US, new String[0], false));
		}

		@Test
		@Order(1)
		void deposit() throws Exception {
			cib(true);
		}

		@Test
		@Order(2)
		void withdrawal() throws Exception {
			cib(false);
		}
	}

	/** Through the HXB chooser's HX bank: fills the sign-up form and signs up, which opens deposit/withdrawal. */
	static void hxbSignUp() throws Exception {
		withdrawAction("HXB");
		mouseClick(button(dialog(Lang.DialogTitle_Message), Lang.Commlabel_HX_Bank));
		JDialog d = dialog(Lang.Commlabel_Bank_Sign);
		fill(d, false);
		click(button(d, Lang.Commlabel_Bank_Sign));
		assertEquals(Lang.Commlabe_Bank_Sign_Success, answer(""));
		dialog(Lang.Menu_File_Withdraw);
	}

	/** The HXB rescind dialog (HX bank and other bank): the fund password, then rescind. */
	static void hxbRescind() throws Exception {
		JDialog r = dialog(Lang.Commlabel_Bank_CancelContral);
		fill(r, true);
		click(button(r, Lang.Commlabel_Bank_CancelContral));
		assertEquals(Lang.Commlabe_Bank_Res_Success, answer(""));
	}

	/** Deposit or withdrawal in the HXB flavour's dialog open for the user's sign: refused without an amount, then done. */
	static void transfer(boolean deposit) throws Exception {
		withdrawAction("HXB");
		JDialog d = dialog(Lang.Menu_File_Withdraw);
		if (!deposit) click(button(d, Lang.Commlabel_Bank_Withdraw));
		// Only the password is filled and the amount stays empty, so the first submit must be
		// refused.
		fill(d, true);
		click(button(d, Lang.Commlabel_Bank_Submit));
		assertEquals(deposit ? Lang.Commlabel_Bank_Deposit_Fail : Lang.Commlabel_Bank_Withdraw_Fail, answer(""));
		// The amount now gets 200, and the same dialog must succeed.
		fill(d, false);
		click(button(d, Lang.Commlabel_Bank_Submit));
		assertEquals(deposit ? Lang.Commlabel_Bank_Deposit_Success : Lang.Commlabel_Bank_Withdraw_Success, answer(""));
	}

	static void cib(boolean deposit) throws Exception {
		withdrawAction("CIB");
		JDialog d = dialog(Lang.Menu_File_Withdraw);
		if (!deposit) click(button(d, Lang.CommLabel_Withdraw));
		// As in transfer, the first commit has no amount and must be refused.
		fill(d, true);
		click(button(d, Lang.CommLabel_Commit));
		assertEquals(Lang.CommLabe_money, answer(""));
		fill(d, false);
		click(button(d, Lang.CommLabel_Commit));
		assertEquals(Lang.TradeResult_SendWithdrawAppSucceed, answer(""));
	}

	/** Types into every empty editable field shown: the user's fund password, 200 elsewhere (amounts, names, numbers). */
	static void fill(Container c, boolean passwordOnly) throws Exception {
		// With passwordOnly, non-password fields map to null, which leaves the amount empty for
		// the refusal checks.
		type(c, t -> t instanceof JPasswordField ? ClientSession.getInstance().getPassword() : passwordOnly ? null : "200");
	}
}
