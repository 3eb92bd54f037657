package jedi.v7.P1.client.frame.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.PriceFramePanel;
import jedi.v7.P1.client.frame.trace.FocusMKTFramePanel;

import unnamed.ClientSession;
import unnamed.StandIn;

/** The shared actions where users reach them: the focus market's "switch to pairs" and the price table header's "reset columns". */
class CommonActionFactoryTest {
	private static PriceFramePanel price;
	private static FocusMKTFramePanel focus;

	@BeforeAll
	static void showFrames() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, DBClientConfig.getAllCfgKeys(Locale.SIMPLIFIED_CHINESE), false));
		SwingUtilities.invokeAndWait(() -> { // the main window as logging in opens it
			// Builds the main window only if it has no dock panel yet, so it is set up once per
			// run.
			if (MainFrame.getInstance().getDockPanel() == null) MainFrame.getInstance().initMainFrame();
			MainFrame.getInstance().setVisible(true);
			price = (PriceFramePanel) MainFrame.getInstance().getJEDIDockFrame("PriceFrame").getFramePanel();
			focus = (FocusMKTFramePanel) MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame").getFramePanel();
		});
	}

	@AfterAll
	static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> MainFrame.getInstance().setVisible(false));
		ClientSession.getInstance().close();
	}

	/**
	 * Polls on the event thread up to 100 times, 100 ms apart, about 10 seconds in all.
	 */
	private static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			final boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	private static <T extends Component> List<T> all(Container root, Class<T> type, List<T> into) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) into.add(type.cast(c));
			if (c instanceof Container) all((Container) c, type, into);
		}
		return into;
	}

	/** right-clicks the component and clicks the item of the popup that opens */
	private static void popup(Component on, String item) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) // a right click as X11 gives it: the press is the trigger
				on.dispatchEvent(new MouseEvent(on, id, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, id == MouseEvent.MOUSE_PRESSED,
						MouseEvent.BUTTON3));
			// Takes the first showing popup item with the text. The popup is hidden before the
			// click, so it does not stay open.
			for (Window w : Window.getWindows())
				for (JPopupMenu m : all(w, JPopupMenu.class, new ArrayList<>()))
					if (m.isShowing())
						for (JMenuItem i : all(m, JMenuItem.class, new ArrayList<>()))
							if (item.equals(i.getText())) {
								m.setVisible(false);
								i.doClick();
								return;
							}
			// Thrown inside invokeAndWait, so the test fails with an InvocationTargetException
			// caused by this error.
			throw new AssertionError("no popup item " + item);
		});
	}

	@Test
	void focusMarketPopupSwitchesThePriceFrameToPairs() throws Exception {
		// The price frame must start on its table view; the end of this test switches it back for
		// the other test.
		assertEquals("pricetable", price.getCurrentContentPanelInfo().getKey());
		JTable focusTable = focus.getContentPanel("focusmkt").getTables()[0];
		SwingUtilities.invokeAndWait(() -> MainFrame.getInstance().activeFrame("FocusMKTFrame")); // its tab
		popup(focusTable.getParent(), Lang.CommLabel_Action_SwitchToPairs);
		assertEquals("pricepairs", price.getCurrentContentPanelInfo().getKey());
		SwingUtilities.invokeAndWait(() -> price.changeCurentContentPanel("pricetable"));
	}

	@Test
	void resetColumnsBringsBackAHiddenColumn() throws Exception {
		JTable table = price.getContentPanel("pricetable").getTables()[0];
		SwingUtilities.invokeAndWait(() -> MainFrame.getInstance().activeFrame("PriceFrame"));
		int columns = table.getModel().getColumnCount();
		// Waits until every model column shows, so hiding one can be counted.
		waitFor(() -> table.getColumnCount() == columns);
		// The header popup lists the column names; clicking one hides that column.
		popup(table.getTableHeader(), table.getModel().getColumnName(4));
		assertEquals(columns - 1, table.getColumnCount());
		popup(table.getTableHeader(), Lang.CommLabel_ResetTableColumn);
		assertEquals(columns, table.getColumnCount());
	}
}
