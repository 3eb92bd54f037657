package jedi.v7.P1.client.frame.bank.mixed;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.AipBank_DasWDialog;
import jedi.v7.P1.client.frame.bank.aip.AipBank_PerterSignDialog;
import unnamed.EbankConfig;

/**
 * The "mixed" channel against the stand-in, user demo, with the e-banks the stand-in's client configuration lists (EbankList =
 * AIP, CCB, abc): not signed up, the Withdraw action offers a chooser with one button per listed bank, which opens the chosen
 * bank's screens; once signed up, the Withdraw action goes straight to the signed bank (IP_Ebank10002).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MixedChooserTest {

	@BeforeAll
	static void logIn() throws Exception {
		login("demo", "demo123", DBClientConfig.getAllCfgKeys(Locale.US));
		// The password is set as the login window would keep it, because this login does not go
		// through that window.
		JEDIContext.password = "demo123";
		EbankConfig.getInstance().load();
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@AfterEach
	void closeWindows() throws Exception {
		closeDialogs();
	}

	/**
	 * This and the next test need the chooser, which the Withdraw action opens only while not
	 * signed up. The test ordered 3 signs up, so it must run last.
	 */
	@Test
	@Order(1)
	void chooserRefusesWithoutBank() throws Exception {
		MixedDialog d = chooser();
		// One check box for each of the three banks listed.
		assertEquals(3, find(d, JCheckBox.class).size());
		click(button(d, Lang.CommLabel_Commit));
		assertEquals(Lang.LANG10062, answer(""));
	}

	/** abc is the ABC bank's page in the browser (Xvfb has none: BrowserCallUtil prints the refusal). */
	@Test
	@Order(2)
	void chooserOpensAbcPage() throws Exception {
		MixedDialog d = chooser();
		choose(d, Lang.LANG10061);
		// The Commit that hands the page to the browser is wrapped in browsed, and the chooser
		// must close.
		browsed(() -> click(button(d, Lang.CommLabel_Commit)));
		waitFor(() -> !d.isShowing());
	}

	/** AIP opens its sign-up; signed up, the Withdraw action opens AIP's deposit/withdrawal without the chooser. */
	@Test
	@Order(3)
	void chooserOpensAipThenSignedBankDirectly() throws Exception {
		MixedDialog d = chooser();
		choose(d, Lang.LANG10043);
		click(button(d, Lang.CommLabel_Commit));
		AipBank_PerterSignDialog s = window(AipBank_PerterSignDialog.class);
		fill(s, false);
		click(button(s, Lang.Commlabel_Bank_Sign));
		String m = answer("");
		if (m.equals(Lang.LANG10022)) m = answer(""); // the sign-up's confirmation, if configured
		assertEquals(Lang.Commlabe_Bank_Sign_Success, m);
		window(AipBank_DasWDialog.class);
		// Clear the dialogs before the Withdraw action is taken again, so the window found next is
		// the newly opened one.
		closeWindows();

		withdrawAction("mixed");
		window(AipBank_DasWDialog.class);
		assertTrue(!MixedDialog.getInstance().isShowing());
	}

	private static MixedDialog chooser() throws Exception {
		withdrawAction("mixed");
		return window(MixedDialog.class);
	}

	/** Ticks the check box beside the bank's button. */
	private static void choose(MixedDialog d, String bank) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			AbstractButton b = button(d, bank);
			// The check box shares its parent with the bank's button. Every check box in that
			// parent is toggled.
			for (JCheckBox c : find(b.getParent(), JCheckBox.class))
				c.doClick();
		});
	}
}
