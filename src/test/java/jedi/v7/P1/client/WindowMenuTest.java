package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.JEDIDockFrame;

/** From the start class: the Window menu of the main window's menu bar hides a docked frame and shows it again; File > Default Layout shows it too. */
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
			return frames == null ? null : frames[0];
		});
		String title = frame.getFramePanel().getFrameTitle();
		JEDIClientTest.waitFor(() -> frame.isShowing() ? Boolean.TRUE : null);

		JCheckBoxMenuItem item = openWindowMenuAt(title);
		assertTrue(item.isSelected());
		SwingUtilities.invokeAndWait(item::doClick);
		JEDIClientTest.waitFor(() -> frame.isShowing() ? null : Boolean.TRUE);

		item = openWindowMenuAt(title);
		assertFalse(item.isSelected());
		SwingUtilities.invokeAndWait(item::doClick);
		JEDIClientTest.waitFor(() -> frame.isShowing() ? Boolean.TRUE : null);

		// hidden again, File > Default Layout brings it back
		SwingUtilities.invokeAndWait(openWindowMenuAt(title)::doClick);
		JEDIClientTest.waitFor(() -> frame.isShowing() ? null : Boolean.TRUE);
		JMenu file = JEDIClientTest.find(MainFrame.getInstance(), JMenu.class, Lang.Menu_File);
		SwingUtilities.invokeAndWait(file::doClick);
		for (Component c : file.getMenuComponents())
			if (c instanceof JMenuItem && Lang.Menu_File_DefaultLayout.equals(((JMenuItem) c).getText())) SwingUtilities.invokeAndWait(((JMenuItem) c)::doClick);
		JEDIClientTest.waitFor(() -> frame.getParent() instanceof JTabbedPane ? Boolean.TRUE : null); // its tab is back (not chosen)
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
