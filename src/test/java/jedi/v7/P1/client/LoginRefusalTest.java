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

/** From the start class: an empty user is refused, a wrong password is asked again. Its own test class: the main window, once open, lives until the program ends. */
class LoginRefusalTest {
	@BeforeAll
	static void startServer() throws Exception {
		JEDIClientTest.startServer();
	}

	@Test
	void emptyUserIsRefusedAndWrongPasswordIsAskedAgain() throws Exception {
		AlloneLoginFrame login = JEDIClientTest.startClient();
		// An empty user brings an error dialog and leaves the session closed.
		JEDIClientTest.enter(login, "", "trader456");
		JEDIClientTest.click(JEDIClientTest.window(Lang.DialogTitle_ErrorInfo), "OK");
		assertTrue(ClientSession.getInstance().isClosed());

		JEDIClientTest.enter(login, "trader2", "wrong");
		// A wrong password is not an error: a prompt asks for it again.
		Window prompt = JEDIClientTest.window(Lang.DialogTitle_InputPassword);
		assertNotNull(JEDIClientTest.find(prompt, JLabel.class, Lang.Description_PleaseInputPassword));
		// The new password is in place on the EDT before submit is clicked.
		SwingUtilities.invokeAndWait(() -> JEDIClientTest.fields(prompt, JPasswordField.class).get(0).setText("trader456"));
		JEDIClientTest.click(prompt, Lang.CommLabel_submit);
		JEDIClientTest.assertMainWindow("trader2");
	}
}
