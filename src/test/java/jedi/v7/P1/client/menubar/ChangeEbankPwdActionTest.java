package jedi.v7.P1.client.menubar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.EbankInforSettingDialog;
import unnamed.ClientSession;
import unnamed.StandIn;

/**
 * File -> change e-bank password (shown as the stand-in's client configuration does not hide it, EbankServ_standalonePwd):
 * the e-bank settings dialog's password panel; a confirmation that differs is refused, a wrong current password is the
 * stand-in's refusal (IP_TRADESERV5110, fund password), the right one changes it.
 */
class ChangeEbankPwdActionTest {

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.US, DBClientConfig.getAllCfgKeys(Locale.US), false));
		ClientLanguageCaptain.updateLanguage(Locale.US);
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@Test
	void changesTheEbankPassword() throws Exception {
		EbankInforSettingDialog d = open();
		JButton ok = (JButton) button(d, Lang.CommLabel_OK);
		passwords(d, "demo123", "fund456", "fund456");
		SwingUtilities.invokeLater(ok::doClick);
		waitFor(() -> pane(Lang.TradeResult_ChangePasswordSucceed) != null);
		SwingUtilities.invokeLater(find(pane(Lang.TradeResult_ChangePasswordSucceed), JButton.class).get(0)::doClick);
		waitFor(() -> ok.isEnabled());
		SwingUtilities.invokeAndWait(d::dispose);
	}

	@Test
	void refusals() throws Exception {
		EbankInforSettingDialog d = open();
		JButton ok = (JButton) button(d, Lang.CommLabel_OK);
		passwords(d, "demo123", "fund456", "fund457");
		SwingUtilities.invokeLater(ok::doClick);
		waitFor(() -> label(d, Lang.Error_NewPsdNotEqualWithConfirmPsd));
		passwords(d, "wrong", "fund456", "fund456");
		SwingUtilities.invokeLater(ok::doClick);
		waitFor(() -> label(d, ClientLanguageCaptain.getChangePsdErrorCodeLabel(-1)));
		SwingUtilities.invokeAndWait(d::dispose);
	}

	/** File -> change e-bank password, from the menu bar the main window shows. */
	private static EbankInforSettingDialog open() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (JMenu m : find(new SystemMenuBar(), JMenu.class))
				if (Lang.Menu_File.equals(m.getText()))
					for (Component c : m.getMenuComponents())
						if (c instanceof JMenuItem && Lang.LANG10077.equals(((JMenuItem) c).getText())) SwingUtilities.invokeLater(((JMenuItem) c)::doClick);
		});
		waitFor(() -> EbankInforSettingDialog.getInstance().isShowing());
		return EbankInforSettingDialog.getInstance();
	}

	/** Current, new and confirmation, in the panel's order. */
	private static void passwords(Container c, String... texts) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			List<JPasswordField> fields = find(c, JPasswordField.class);
			for (int i = 0; i < texts.length; i++)
				fields.get(i).setText(texts[i]);
		});
	}

	private static boolean label(Container c, String text) {
		for (JLabel l : find(c, JLabel.class))
			if (text.equals(l.getText())) return true;
		return false;
	}

	private static AbstractButton button(Component c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	private static JOptionPane pane(String message) {
		for (Window w : Window.getWindows())
			if (w.isShowing())
				for (JOptionPane p : find(w, JOptionPane.class))
					if (message.equals(String.valueOf(p.getMessage()))) return p;
		return null;
	}

	private static <T> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(find(child, type));
		return found;
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(100);
		}
	}
}
