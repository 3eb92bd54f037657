package jedi.v7.P1.client.util;

import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Withdraw action opens the screen of the payment channel the client is set up with (Configuration.getDefaultType()). */
class WithdrawActionTest {

	@BeforeAll
	static void logIn() throws Exception {
		login("demo", "demo123");
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@Test
	void opensTheChannelsScreen() throws Exception {
		// The ordered map tries the channels in a fixed sequence, so a run always fails on the
		// same first mismatch.
		Map<String, String> screens = new LinkedHashMap<>(); // channel code -> the dialog it opens for a user not signed up
		screens.put("CCB", "CCB_PerterSignDialog");
		screens.put("AIP", "AipBank_PerterSignDialog");
		screens.put("Chinapaysh", "Chinapaysh__PerterSignDialog");
		screens.put("elink", "ELinkBank_PerterSignDialog");
		screens.put("allinpay", "AllinPayBank_PerterSignDialog");
		screens.put("tenpay", "TenPayBank_PerterSignDialog");
		// This checks the JDialog class exactly, not a subclass.
		screens.put("mixed", "JDialog"); // its "no e-bank configured" message: this login loads no config key, EbankList included
		screens.put("HXB", "WithdrawMainDialog_HXB");
		screens.put("CIB", "WithdrawDialog_CIB");
		screens.put("BOC", "BOC_PerterSignDialog");
		screens.put("SIMPLE", "WithdrawDialog_Simple");
		screens.put("SIMPLE2", "WithdrawMainDialog_Simple2");
		// Several channels share a screen; only the simple class name is compared.
		screens.put("SIMPLE2_LINK", "WithdrawMainDialog_Simple2");
		screens.put("SIMPLE3", "WithdrawMainDialog_SimpleMainDilaog");
		screens.put("IPS", "WithdrawMainDialog_SimpleMainDilaog");
		for (Map.Entry<String, String> e : screens.entrySet()) {
			withdrawAction(e.getKey());
			JDialog d = null;
			// Polls every 100 ms for up to 10 s; d stays null on timeout.
			for (long end = System.currentTimeMillis() + 10000; d == null && System.currentTimeMillis() < end; Thread.sleep(100))
				d = showing(JDialog.class);
			// The channel code is the failure message. A null d fails here, before dispose is
			// reached.
			assertEquals(e.getValue(), d == null ? null : d.getClass().getSimpleName(), e.getKey());
			// Each dialog is disposed so the next channel's search cannot pick it up.
			SwingUtilities.invokeAndWait(d::dispose);
		}
	}
}
