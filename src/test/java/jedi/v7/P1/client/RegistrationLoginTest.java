package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.login.AlloneLoginFrame;
import jedi.v7.comm.datastruct.DB.AccountStore;
import unnamed.AccountCache;
import unnamed.ClientSession;
import unnamed.StandIn;

/** From the start class: a user registered through the wizard logs in. Its own test class: the main window, once open, lives until the program ends. */
class RegistrationLoginTest {
	@BeforeAll
	static void startServer() throws Exception {
		JEDIClientTest.startServer();
	}

	@Test
	void registeredUserLogsIn() throws Exception {
		AlloneLoginFrame login = JEDIClientTest.startClient();
		JEDIClientTest.click(login, Lang.getLoginActionLabel("Register"));
		Window register = JEDIClientTest.window(Lang.CommLabel_Register);
		// With null text, find returns the first showing label with an icon: the captcha.
		JLabel captcha = JEDIClientTest.waitFor(() -> JEDIClientTest.find(register, JLabel.class, null));
		// A time based suffix keeps the user new across runs; % 100000 keeps at most five digits.
		String aeid = "D-new" + System.currentTimeMillis() % 100000;
		// a wrong validation code: the stand-in's code ValidCodeError is shown in words
		fill(register, aeid, "0000");
		// Kept to notice when the refusal brings a new captcha image.
		Icon used = captcha.getIcon();
		JEDIClientTest.click(register, Lang.CommLabel_Register);
		Window refused = JEDIClientTest.window(Lang.DialogTitle_ErrorInfo);
		assertNotNull(JEDIClientTest.find(refused, JLabel.class, "Wrong validation code"));
		JEDIClientTest.click(refused, "OK");
		// The refused code is replaced by a new image, which is the one read below.
		JEDIClientTest.waitFor(() -> captcha.getIcon() != used ? captcha : null);
		fill(register, aeid, JEDIClientTest.readCaptcha(captcha));
		JEDIClientTest.click(register, Lang.CommLabel_Register);
		JEDIClientTest.click(JEDIClientTest.window(Lang.DialogTitle_RegisterResult), Lang.CommLabel_Login);
		JEDIClientTest.assertMainWindow(aeid);
	}

	private static void fill(Window register, String aeid, String captcha) throws Exception {
		// In the order of the form's text fields, password fields included: the captcha is the
		// seventh.
		String[] values = { aeid, "secret77", "secret77", "new@example.com", "New Trader", "12345678", captcha, "Main Street 1" };
		SwingUtilities.invokeAndWait(() -> {
			// JPasswordField is a JTextField, so password fields take their places in this list.
			List<JTextField> f = JEDIClientTest.fields(register, JTextField.class);
			for (int i = 0; i < values.length; i++)
				f.get(i).setText(values[i]);
		});
	}
}
