package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.JEDIDockFrame;

/** From the start class: the Window menu of the main window's menu bar hides a docked frame (Recent Trades) and shows it again. */
class WindowMenuTest {
	@BeforeAll
	static void startServer() throws Exception {
		JEDIClientTest.startServer();
	}

	@Test
	void windowMenuHidesAndShowsADockedFrame() throws Exception {
		JEDIClientTest.enter(JEDIClientTest.startClient(), "trader2", "trader456");
		JEDIClientTest.assertMainWindow("trader2");
		JEDIDockFrame frame = JEDIClientTest.waitFor(() -> {
			JEDIDockFrame[] frames = MainFrame.getInstance().getAllJEDIDockFrame();
			if (frames != null)
				for (JEDIDockFrame f : frames)
					if (f.getFramePanel().getFrameKey().equals("RecentTradeFrame")) return f; // granted by the server's JEDI_ShowRecentTradeFrame
			return null;
		});
		String title = frame.getFramePanel().getFrameTitle();

		JCheckBoxMenuItem item = openWindowMenuAt(title);
		assertFalse(item.isSelected()); // a tab behind the Price frame's
		SwingUtilities.invokeAndWait(item::doClick);
		JEDIClientTest.waitFor(() -> frame.isShowing() ? Boolean.TRUE : null);

		item = openWindowMenuAt(title);
		assertTrue(item.isSelected());
		SwingUtilities.invokeAndWait(item::doClick);
		JEDIClientTest.waitFor(() -> frame.isShowing() ? null : Boolean.TRUE);
	}

	/** Opens the Window menu and answers its item for the frame title. */
	static JCheckBoxMenuItem openWindowMenuAt(String title) throws Exception {
		JMenu menu = JEDIClientTest.waitFor(() -> JEDIClientTest.find(MainFrame.getInstance(), JMenu.class, Lang.Menu_Win));
		SwingUtilities.invokeAndWait(menu::doClick);
		return JEDIClientTest.waitFor(() -> {
			for (Component c : menu.getMenuComponents())
				if (c instanceof JCheckBoxMenuItem && title.equals(((JCheckBoxMenuItem) c).getText())) return (JCheckBoxMenuItem) c;
			return null;
		});
	}
}
