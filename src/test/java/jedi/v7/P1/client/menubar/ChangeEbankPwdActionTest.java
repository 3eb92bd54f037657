package jedi.v7.P1.client.menubar;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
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

/**
 * File -> change e-bank password (shown as the stand-in's client configuration does not hide it, EbankServ_standalonePwd):
 * the e-bank settings dialog's password panel; a confirmation that differs is refused, a wrong current password is the
 * stand-in's refusal (IP_TRADESERV5110, fund password), the right one changes it.
 */
class ChangeEbankPwdActionTest {

	@BeforeAll
	static void logIn() throws Exception {
		login("demo", "demo123", DBClientConfig.getAllCfgKeys(Locale.US));
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@Test
	void changesTheEbankPassword() throws Exception {
		EbankInforSettingDialog d = open();
		AbstractButton ok = anyButton(d, Lang.CommLabel_OK);
		// Current, new and confirmation; the current e-bank password equals the login password
		// here.
		passwords(d, "demo123", "fund456", "fund456");
		click(ok);
		answerIs(Lang.TradeResult_ChangePasswordSucceed);
		// OK is enabled again once the request has finished.
		waitFor(() -> ok.isEnabled());
		SwingUtilities.invokeAndWait(d::dispose);
		// the connection drops; the status bar's Reconnecting logs in again with the login password, silently
		ClientSession.getInstance().close();
		ClientSession.reconnect();
		waitFor(() -> !ClientSession.getInstance().isClosed());
	}

	@Test
	void refusals() throws Exception {
		EbankInforSettingDialog d = open();
		AbstractButton ok = anyButton(d, Lang.CommLabel_OK);
		// A confirmation that differs from the new password is refused in the dialog.
		passwords(d, "demo123", "fund456", "fund457");
		click(ok);
		waitFor(() -> label(d, Lang.Error_NewPsdNotEqualWithConfirmPsd));
		// A wrong current password comes back as error code -1.
		passwords(d, "wrong", "fund456", "fund456");
		click(ok);
		waitFor(() -> label(d, ClientLanguageCaptain.getChangePsdErrorCodeLabel(-1)));
		SwingUtilities.invokeAndWait(d::dispose);
	}

	/** File -> change e-bank password, from the menu bar the main window shows. */
	private static EbankInforSettingDialog open() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// A fresh menu bar is built only to reach its File item. The click is queued so this
			// call does not wait for the dialog to show.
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
			// Fields are filled in panel order; more texts than fields would throw.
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
}
