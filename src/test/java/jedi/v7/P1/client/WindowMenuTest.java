package jedi.v7.P1.client;

import static jedi.v7.P1.client.frame.bank.BankTestSupport.browsed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.JEDIDockFrame;
import jedi.v7.P1.client.frame.price.PriceFramePanel;
import jedi.v7.P1.client.frame.toolbar.LeaveWordPanel;
import unnamed.ClientConfigLookup;

/** From the start class: the menus of the main window's menu bar (Window with Recent Trades, File > Default Layout, Choose Instruments, Help). */
class WindowMenuTest {
	/**
	 * Runs once for the class: every test shares trader2's main window, so a layout or board
	 * change in one test carries into the next.
	 */
	@BeforeAll
	static void startServer() throws Exception {
		JEDIClientTest.startServer();
		JEDIClientTest.enter(JEDIClientTest.startClient(), "trader2", "trader456");
		JEDIClientTest.assertMainWindow("trader2");
	}

	@Test
	void windowMenuHidesAndShowsADockedFrame() throws Exception {
		// The dock frames come after login, and getAllJEDIDockFrame may give null until then, so
		// this is polled.
		JEDIDockFrame frame = JEDIClientTest.waitFor(() -> {
			JEDIDockFrame[] frames = MainFrame.getInstance().getAllJEDIDockFrame();
			if (frames != null)
				for (JEDIDockFrame f : frames)
					if (f.getFramePanel().getFrameKey().equals("RecentTradeFrame")) return f; // granted by the server's JEDI_ShowRecentTradeFrame
			return null;
		});
		String title = frame.getFramePanel().getFrameTitle();

		// The menu is reopened for each look-up; the item's tick follows whether the frame is
		// showing.
		JCheckBoxMenuItem item = openWindowMenuAt(title);
		assertFalse(item.isSelected()); // a tab behind the Price frame's
		SwingUtilities.invokeAndWait(item::doClick);
		// The waits return on a non-null value, so TRUE and null spell out the condition.
		JEDIClientTest.waitFor(() -> frame.isShowing() ? Boolean.TRUE : null);

		item = openWindowMenuAt(title);
		assertTrue(item.isSelected());
		SwingUtilities.invokeAndWait(item::doClick);
		JEDIClientTest.waitFor(() -> frame.isShowing() ? null : Boolean.TRUE);

		// hidden, File > Default Layout brings it back
		JMenu file = JEDIClientTest.find(MainFrame.getInstance(), JMenu.class, Lang.Menu_File);
		SwingUtilities.invokeAndWait(file::doClick);
		// Every item with the Default Layout text is clicked, not only the first.
		for (Component c : file.getMenuComponents())
			if (c instanceof JMenuItem && Lang.Menu_File_DefaultLayout.equals(((JMenuItem) c).getText())) SwingUtilities.invokeAndWait(((JMenuItem) c)::doClick);
		// Restored as a tab that isn't chosen, the frame isn't showing, so its parent is checked
		// instead.
		JEDIClientTest.waitFor(() -> frame.getParent() instanceof JTabbedPane ? Boolean.TRUE : null); // its tab is back (not chosen)
	}

	/** A click on Choose Instruments opens the price board's chooser, as the price table's popup item does: OK keeps the ticked ones. */
	@Test
	void chooseInstrumentsSetsThePriceBoardsInstruments() throws Exception {
		JMenu menu = JEDIClientTest.waitFor(() -> JEDIClientTest.find(MainFrame.getInstance(), JMenu.class, Lang.Menu_InstruChoose));
		SwingUtilities.invokeAndWait(() -> { // maximized, as a window manager does (xvfb-run has none), above the dialogs
			MainFrame.getInstance().setBounds(MainFrame.getInstance().getGraphicsConfiguration().getBounds());
			MainFrame.getInstance().validate();
			MainFrame.getInstance().toFront();
		});
		// getLocationOnScreen throws while the menu isn't showing, hence the isShowing guard.
		Point at = JEDIClientTest.waitFor(() -> menu.isShowing() ? menu.getLocationOnScreen() : null);
		Robot robot = new Robot(); // the mouse as a user clicks it: the button held down a moment
		robot.mouseMove(at.x + menu.getWidth() / 2, at.y + menu.getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.delay(150);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Window chooser = JEDIClientTest.window(Lang.DialogTitle_InstrumentChoose);
		// USD/JPY is ticked on the board, so this click unticks it.
		JEDIClientTest.click(chooser, "USD/JPY");
		JEDIClientTest.click(chooser, "OK");
		PriceFramePanel prices = (PriceFramePanel) MainFrame.getInstance().getJEDIDockFrame("PriceFrame").getFramePanel();
		// Done once the chooser has closed and the board no longer lists USD/JPY; EUR/USD, left
		// ticked, must stay.
		JEDIClientTest.waitFor(() -> chooser.isShowing() || Arrays.asList(prices.getInstruments()).contains("USD/JPY") ? null : Boolean.TRUE);
		assertTrue(Arrays.asList(prices.getInstruments()).contains("EUR/USD"));
	}

	/** Help > Consult: a word submitted is answered "sent", as the delivery dialog answers the same request. */
	@Test
	void consultSaysTheMessageWasSent() throws Exception {
		// invokeLater, since the consult dialog would block invokeAndWait until it closed.
		SwingUtilities.invokeLater(menuItem(Lang.Menu_Help, Lang.Menu_Help_Consult)::doClick);
		LeaveWordPanel panel = JEDIClientTest.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && !JEDIClientTest.fields(w, LeaveWordPanel.class).isEmpty()) return JEDIClientTest.fields(w, LeaveWordPanel.class).get(0);
			return null;
		});
		SwingUtilities.invokeAndWait(() -> {
			JEDIClientTest.fields(panel, JTextField.class).get(0).setText("Spread");
			JEDIClientTest.fields(panel, JTextArea.class).get(0).setText("Why is the gold spread wider?");
		});
		JEDIClientTest.click(panel, Lang.CommLabel_submit);
		Window dialog = SwingUtilities.getWindowAncestor(panel);
		// The reply box is owned by the consult dialog, so only its owned windows are searched.
		JOptionPane box = JEDIClientTest.waitFor(() -> {
			for (Window w : dialog.getOwnedWindows())
				if (w.isShowing() && !JEDIClientTest.fields(w, JOptionPane.class).isEmpty()) return JEDIClientTest.fields(w, JOptionPane.class).get(0);
			return null;
		});
		assertEquals(Lang.SendMessageSucceed, box.getMessage());
		// Closed here so the box is not found by a later test.
		SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(box)::dispose);
	}

	/** Help > User Guide hands the handbook page to the browser call (Xvfb has no browser); the stand-in serves that page. */
	@Test
	void userGuideOpensTheHandbookPage() throws Exception {
		JMenuItem guide = menuItem(Lang.Menu_Help, Lang.Menu_Help_Book);
		// The click goes through invokeLater inside browsed, which waits for the browser call to
		// be printed.
		browsed(() -> SwingUtilities.invokeLater(guide::doClick));
		String link = ClientConfigLookup.lookup(DBClientConfig.getHandbookRoot(ClientLanguageCaptain.getCurrentLocale())).getLink();
		// The handbook link for the current locale must answer HTTP 200.
		assertEquals(200, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode());
	}

	/** Opens the Window menu and answers its item for the frame title. */
	static JCheckBoxMenuItem openWindowMenuAt(String title) throws Exception {
		return (JCheckBoxMenuItem) menuItem(Lang.Menu_Win, title);
	}

	/** Opens the menu and answers its item of the text. */
	static JMenuItem menuItem(String menuText, String text) throws Exception {
		// The menu bar may not be built yet, so the menu is polled.
		JMenu menu = JEDIClientTest.waitFor(() -> JEDIClientTest.find(MainFrame.getInstance(), JMenu.class, menuText));
		SwingUtilities.invokeAndWait(menu::doClick);
		// Items are polled, since they may be added after the menu opens.
		return JEDIClientTest.waitFor(() -> {
			for (Component c : menu.getMenuComponents())
				if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
			return null;
		});
	}
}
