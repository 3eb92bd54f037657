package jedi.v7.P1.client.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ClientSession;
import unnamed.StandIn;
import unnamed.TradeApi;

/** Test helper of the frame tests: logs in to the stand-in server, shows a frame panel in a window, waits and looks up. */
public final class FrameTestSupport {
	/**
	 * Holds only the window of the last show call; close disposes that one alone.
	 */
	private static JFrame window;

	private FrameTestSupport() {}

	/** Starts the stand-in server and logs the user in with the session's data loaded. */
	public static void login(String user, String password) throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login(user, password, null));
		// An empty key list is passed to loadConfig, which must answer true.
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, new String[0], false));
	}

	/** Logs in, asks for the quotes and waits for the instrument's first one. */
	public static void loginWithQuotes(String user, String password, String instrument) throws Exception {
		login(user, password);
		// The wait below holds until the instrument's quote is registered.
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
		waitFor(() -> InstrumentRegistry.getInstance().getQuote(instrument) != null);
	}

	/** Builds the frame panel on the event thread and shows it in a window of the given size. */
	public static <T extends Component> T show(Function<DockPanel, T> frame, int width, int height) throws Exception {
		// A list carries the panel out of the lambda, where a local can't be assigned.
		List<T> panel = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			panel.add(frame.apply(new DockPanel(null)));
			window = new JFrame();
			window.add(panel.get(0));
			window.setSize(width, height);
			window.setVisible(true);
		});
		return panel.get(0);
	}

	/** Closes the window and the session. */
	public static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.dispose());
		ClientSession.getInstance().close();
	}

	/** Waits up to 15 s for the condition, checked on the event thread. */
	public static void waitFor(BooleanSupplier condition) throws Exception {
		// 150 tries with 100 ms sleeps: about 15 s plus the time each check takes.
		for (int i = 0; i < 150; i++) {
			final boolean[] ok = new boolean[1];
			// Checked on the event thread, so Swing state is read on the thread that owns it.
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	/** The components of the type under root, in depth-first order. */
	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			// A match is still searched inside; a component comes before its children.
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}
}
