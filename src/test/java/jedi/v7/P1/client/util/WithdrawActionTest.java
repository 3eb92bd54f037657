package jedi.v7.P1.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Configuration;
import unnamed.ClientSession;
import unnamed.StandIn;
import unnamed.XmlElement;

/** The Withdraw action opens the screen of the payment channel the client is set up with (Configuration.getDefaultType()). */
class WithdrawActionTest {

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.US, new String[0], false));
		ClientLanguageCaptain.updateLanguage(Locale.US);
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@Test
	void opensTheChannelsScreen() throws Exception {
		Map<String, String> screens = new LinkedHashMap<>(); // channel code -> the dialog it opens for a user not signed up
		screens.put("CCB", "CCB_PerterSignDialog");
		screens.put("AIP", "AipBank_PerterSignDialog");
		screens.put("Chinapaysh", "Chinapaysh__PerterSignDialog");
		screens.put("elink", "ELinkBank_PerterSignDialog");
		screens.put("allinpay", "AllinPayBank_PerterSignDialog");
		screens.put("tenpay", "TenPayBank_PerterSignDialog");
		screens.put("mixed", "JDialog"); // its "no e-bank configured" message: the client asks the server for no EbankList
		screens.put("HXB", "WithdrawMainDialog_HXB");
		screens.put("CIB", "WithdrawDialog_CIB");
		screens.put("BOC", "BOC_PerterSignDialog");
		screens.put("SIMPLE", "WithdrawDialog_Simple");
		screens.put("SIMPLE2", "WithdrawMainDialog_Simple2");
		screens.put("SIMPLE2_LINK", "WithdrawMainDialog_Simple2");
		screens.put("SIMPLE3", "WithdrawMainDialog_SimpleMainDilaog");
		screens.put("IPS", "WithdrawMainDialog_SimpleMainDilaog");
		for (Map.Entry<String, String> e : screens.entrySet()) {
			channel(e.getKey());
			SwingUtilities.invokeLater(() -> ActionManager.getAction("Withdraw").actionPerformed(new ActionEvent("menu", 0, "Withdraw")));
			JDialog d = null;
			for (long end = System.currentTimeMillis() + 10000; d == null && System.currentTimeMillis() < end; Thread.sleep(100))
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) d = (JDialog) w;
			assertEquals(e.getValue(), d == null ? null : d.getClass().getSimpleName(), e.getKey());
			SwingUtilities.invokeAndWait(d::dispose);
		}
	}

	/** Sets the channel code the shipped configuration.xml gives (defaultType) for this run. */
	@SuppressWarnings("unchecked")
	static void channel(String code) throws Exception {
		Field root = Configuration.class.getDeclaredField("root");
		root.setAccessible(true);
		Field attributes = XmlElement.class.getDeclaredField("attributes");
		attributes.setAccessible(true);
		((Map<String, String>) attributes.get(root.get(null))).put("defaultType", code);
	}
}
