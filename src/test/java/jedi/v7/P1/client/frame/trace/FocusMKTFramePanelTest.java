package jedi.v7.P1.client.frame.trace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.price.PriceFramePanel;
import jedi.v7.P1.client.frame.price.PriceTable;

import unnamed.ClientSession;
import unnamed.StandIn;

/** The focus market takes an instrument from the price table's popup, keeps it in the user's file, and lets it go again. */
class FocusMKTFramePanelTest {
	private static final String EURUSD = "EUR/USD";
	private static File userFile;

	@BeforeAll
	static void logIn() throws Exception {
		ClientLanguageCaptain.updateLanguage(); // as the start class does
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, DBClientConfig.getAllCfgKeys(Locale.SIMPLIFIED_CHINESE), false));
		// The user's focus list file under the working directory; deleted so the test starts with
		// an empty list.
		userFile = new File(System.getProperty("user.dir"), "config/clientUICfg/" + ClientSession.getUserName() + "_FocusMkt.xml");
		userFile.delete();
	}

	@AfterAll
	static void close() throws Exception {
		// Deleted again so a later run also starts empty.
		userFile.delete();
		ClientSession.getInstance().close();
	}

	/**
	 * The condition is read on the event thread; 100 × 100 ms = 10 s before failing.
	 */
	private static void waitFor(String what, BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			final boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	private static <T> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) return type.cast(c);
			// Returns the first match, depth first, or null.
			if (c instanceof Container && find((Container) c, type) != null) return find((Container) c, type);
		}
		return null;
	}

	/** right-clicks the instrument's row and clicks the popup item with that text */
	private static void popup(MTP3ClientTable table, String instrument, String item) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			int row = -1;
			// The last matching row is used.
			for (int r = 0; r < table.getRowCount(); r++)
				if (instrument.equals(table.getValueAt(r, 0))) row = r;
			Rectangle cell = table.getCellRect(row, 0, true);
			// Button 3 with popupTrigger set on the release opens the table's popup.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
					cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
			for (Component c : table.tablePopMenu.getComponents())
				if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) {
					// The popup is hidden before the click.
					table.tablePopMenu.setVisible(false);
					((JMenuItem) c).doClick();
					return;
				}
			throw new AssertionError("no popup item " + item);
		});
	}

	@Test
	void focusMarketTakesInstrumentFromPriceTable() throws Exception {
		final FocusMKTFramePanel[] focus = new FocusMKTFramePanel[1];
		final PriceFramePanel[] price = new PriceFramePanel[1];
		SwingUtilities.invokeAndWait(() -> {
			MainFrame.getInstance().initMainFrame(); // the frames as the program docks them; the main window stays open (closing it ends the program)
			focus[0] = (FocusMKTFramePanel) MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame").getFramePanel();
			price[0] = (PriceFramePanel) MainFrame.getInstance().getJEDIDockFrame("PriceFrame").getFramePanel();
			MainFrame.getInstance().setSize(1200, 800);
			MainFrame.getInstance().setVisible(true);
		});
		MTP3ClientTable priceTable = find(price[0], PriceTable.class);
		waitFor("price rows", () -> priceTable.getRowCount() > 0);
		// Empty at first because the user's file was deleted in setup.
		assertEquals(0, focus[0].focusMktPanel.getInstruments().length);

		popup(priceTable, EURUSD, Lang.CommLabel_Action_AppendFocusMktAction);
		assertEquals(Arrays.asList(EURUSD), Arrays.asList(focus[0].focusMktPanel.getInstruments()));
		JTable focusTable = focus[0].focusMktPanel.getTables()[0];
		// Read once; a pushed quote replaces the cell's value.
		final Object first = focusTable.getModel().getValueAt(0, 2);
		waitFor("a pushed quote in the focus market", () -> focusTable.getModel().getValueAt(0, 2) != first);
		assertTrue(userFile.isFile());

		// the list is kept: a new focus frame reads it from the user's file
		final FocusMKTFramePanel[] again = new FocusMKTFramePanel[1];
		// A fresh panel must read the saved list from the user's file.
		SwingUtilities.invokeAndWait(() -> again[0] = new FocusMKTFramePanel(MainFrame.getInstance().getDockPanel()));
		assertEquals(Arrays.asList(EURUSD), Arrays.asList(again[0].focusMktPanel.getInstruments()));

		// Shows the focus frame so its table can take the popup.
		SwingUtilities.invokeAndWait(() -> MainFrame.getInstance().showFrame("FocusMKTFrame"));
		popup((MTP3ClientTable) focusTable, EURUSD, Lang.CommLabel_Action_RemoveFocusMktAction);
		assertEquals(0, focus[0].focusMktPanel.getInstruments().length);
	}
}
