package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import allone.crypto.PasswordDigest;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.UserLogin;

/** From the start class: a second login of the same user elsewhere shows the kick-out dialog, closing it ends the program. */
class KickoutTest {
	static ExitTrap exit;

	@BeforeAll
	static void startServer() throws Exception {
		JEDIClientTest.startServer();
	}

	@AfterAll
	static void releaseExit() {
		exit.release();
	}

	@Test
	void aSecondLoginElsewhereKicksTheClientOut() throws Exception {
		JEDIClientTest.enter(JEDIClientTest.startClient(), "trader2", "trader456");
		JEDIClientTest.assertMainWindow("trader2");
		exit = ExitTrap.set(); // only now: the login window's EXIT_ON_CLOSE asks checkExit too
		String[] server = System.getProperty("jedi.server").split(":");
		try (Socket s = new Socket(server[0], Integer.parseInt(server[1]))) {
			// The stream header is flushed before the input stream is opened, since that
			// constructor blocks until the other side's header arrives.
			ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
			out.flush();
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			UserLogin login = new UserLogin();
			login.setAeid("trader2");
			// The password goes as a digest keyed by the user, the way the client sends it.
			login.setPassword(PasswordDigest.digest("trader456", "trader2"));
			out.writeObject(login);
			out.flush();
			assertEquals(0, in.readObject());

			Window dialog = JEDIClientTest.window(Lang.DialogTitle_ErrorInfo);
			assertNotNull(JEDIClientTest.find(dialog, JLabel.class, Lang.Error_KickOut));
			JEDIClientTest.click(dialog, Lang.CommLabel_Close);
			// Closing the dialog ends the program with status 0, which the trap keeps.
			assertEquals(0, JEDIClientTest.waitFor(() -> exit.status).intValue());
			// The main window has been disposed on the way out.
			assertFalse(MainFrame.getInstance().isDisplayable());
		}
	}
}
