package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;

/** From the start class: File > Logout, confirmed, saves the user's layout files before the program ends; the next start finds them usable. */
class LogoutLayoutTest {
	static ExitTrap exit;

	@BeforeAll
	static void startServer() throws Exception {
		JEDIClientTest.startServer();
	}

	@AfterAll
	static void releaseExit() {
		if (exit != null) exit.release();
	}

	@Test
	void logoutSavesTheLayoutForTheNextStart() throws Exception {
		JEDIClientTest.enter(JEDIClientTest.startClient(), "trader2", "trader456");
		JEDIClientTest.assertMainWindow("trader2");
		File frames = new File(MainFrame.getDockFrameLayoutFile()), bars = new File(MainFrame.getDockableBarLayoutFile());
		File state = new File(MainFrame.getUserFrameLayoutDir(), "trader2_layoutstate.properties");
		// Deleted first, so the size check below proves the logout wrote them.
		for (File f : new File[] { frames, bars, state }) f.delete();
		exit = ExitTrap.set(); // only now: the login window's EXIT_ON_CLOSE asks checkExit too

		JMenu file = JEDIClientTest.waitFor(() -> JEDIClientTest.find(MainFrame.getInstance(), JMenu.class, Lang.Menu_File));
		// The click opens the menu so its items can be found and clicked.
		SwingUtilities.invokeAndWait(file::doClick);
		JMenuItem logout = JEDIClientTest.waitFor(() -> {
			for (Component c : file.getMenuComponents())
				if (c instanceof JMenuItem && Lang.Menu_File_Logout.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
			return null;
		});
		// Later, not AndWait: Logout opens a modal confirmation that would block here.
		SwingUtilities.invokeLater(logout::doClick);
		JEDIClientTest.click(JEDIClientTest.window(Lang.DialogTitle_Logout), "OK");
		// Confirming ends the program with status 0.
		assertEquals(0, JEDIClientTest.waitFor(() -> exit.status).intValue());

		assertFalse(MainFrame.getInstance().isDisplayable());
		assertTrue(frames.length() > 0 && bars.length() > 0, frames + " " + bars);
		// Reloaded from disk, so the state written at logout is what gets checked.
		LayoutStateManager.getInstance().load();
		assertTrue(LayoutStateManager.getInstance().isCompatible()); // so initLayout loads the files instead of clearing them
	}
}
