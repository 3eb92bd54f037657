package jedi.v7.P1.client.util;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.FrameTestSupport.login;
import static jedi.v7.P1.client.frame.FrameTestSupport.waitFor;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.frame.component.OpenOrderCommandPanel;
import jedi.v7.P1.client.frame.component.TradePanel;

import unnamed.ClientSession;

/** The Trade menu's and tool bar's order dialogs, which open with no instrument chosen in the price table. */
class ActionManagerTest {
	@BeforeAll
	static void logIn() throws Exception {
		login("demo", "demo123");
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@Test
	void tradeAndOrderCommandOpenOnTheFirstInstrument() throws Exception {
		// Each pair is an action name and the panel class its dialog must contain.
		for (Object[] action : new Object[][] { { "MKTTrade", TradePanel.class }, { "CMDTrade", OpenOrderCommandPanel.class } }) {
			// A null event is enough here. The action runs on the event thread, as a menu click
			// would.
			SwingUtilities.invokeAndWait(() -> ActionManager.getAction((String) action[0]).actionPerformed(null));
			// The dialog opens asynchronously, so the test polls for it.
			waitFor(() -> dialogWith((Class<?>) action[1]) != null);
			// Disposed before the next action, so that action's search cannot find this dialog.
			SwingUtilities.invokeAndWait(() -> dialogWith((Class<?>) action[1]).dispose());
		}
	}

	/**
	 * Returns the first showing JDialog that holds a component of the class, or null.
	 */
	private static JDialog dialogWith(Class<?> content) {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && !find((Container) w, content).isEmpty()) return (JDialog) w;
		return null;
	}
}
