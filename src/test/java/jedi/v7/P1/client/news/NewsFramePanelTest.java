package jedi.v7.P1.client.news;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.JEDIDockFrame;
import jedi.v7.P1.client.news.source.NewsSource;
import jedi.v7.P1.client.news.source.NewsSourceCtrlUI;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;
import jedi.v7.P1.client.util.rss.NewsData;
import unnamed.ClientSession;
import unnamed.StandIn;

/** The news frame as MainFrame builds it, over the sources the stand-in server configures (its feeds Markets and Metals). */
class NewsFramePanelTest {
	/**
	 * One login and one window serve every test, so each test first waits for the full five-item
	 * list and leaves the sources as it found them.
	 */
	private static JFrame window;
	private static NewsFramePanel panel;

	@BeforeAll
	static void logInAndBuild() throws Exception {
		StandIn.start();
		// A result of 0 is taken as a successful login; nothing after it works without the
		// session.
		assertEquals(0, ClientSession.getInstance().login("trader2", "trader456", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.SIMPLIFIED_CHINESE, DBClientConfig.getAllCfgKeys(Locale.SIMPLIFIED_CHINESE), false));
		NewsSourceRegistry.instance.setEnabled(true); // as ColorSettingsLoader.applyColorScheme does
		NewsSourceRegistry.INSTANCE.init(); // as MainFrame.initNewsSourceManager does
		// invokeAndWait returns only once the window is showing, so no test sees a half-built
		// frame.
		SwingUtilities.invokeAndWait(() -> {
			DockPanel dock = new DockPanel(null);
			panel = new NewsFramePanel(dock);
			assertTrue(panel.isDefaultShowFrame());
			JEDIDockFrame.createDSFrame(panel);
			window = new JFrame();
			window.add(dock);
			window.setSize(900, 600);
			window.setVisible(true);
		});
	}

	@AfterAll
	static void close() throws Exception {
		// The window is disposed on the event thread before the session is closed.
		SwingUtilities.invokeAndWait(window::dispose);
		ClientSession.getInstance().close();
	}

	@Test
	void listsTheItemsOfTheConfiguredSources() throws Exception {
		// Items arrive from the feeds asynchronously, so the test polls instead of reading the
		// table once.
		waitFor(() -> titles().contains("Gold holds near record") && titles().contains("Copper stocks fall at the exchange"));
		assertEquals(5, table().getRowCount());
		assertEquals("Dollar firms before the rate decision", table().getValueAt(0, 0) instanceof NewsData ? ((NewsData) table().getValueAt(0, 0)).getTitle() : null); // newest first
	}

	@Test
	void theSourceTreeNarrowsTheList() throws Exception {
		waitFor(() -> titles().size() == 5);
		select("Metals");
		// Selecting the Metals node leaves only its two items.
		waitFor(() -> titles().equals(Set.of("Silver demand rises in industry", "Copper stocks fall at the exchange")));
		select(Lang.AllSubscription);
		waitFor(() -> titles().size() == 5);
	}

	@Test
	void manageAddsAFailedAndAGoodSourceRemovesOneAndResets() throws Exception {
		waitFor(() -> titles().size() == 5);
		AbstractButton manage = button(panel, Lang.Manage);
		// Clicking a button that opens a modal dialog would block the caller until the dialog
		// closes, so the click is queued and the test polls for the dialog.
		SwingUtilities.invokeLater(manage::doClick); // a modal dialog
		waitFor(() -> dialogWith(NewsSourceCtrlUI.class) != null);
		Window dialog = dialogWith(NewsSourceCtrlUI.class);
		List<JTextField> fields = find(dialog, JTextField.class);
		// New sources reuse the Metals feed's base URL, so they hit the same server; none.xml is
		// expected to fail.
		String base = NewsSourceRegistry.INSTANCE.getSourceStore().findSource("Metals").getUrl().replace("Metals.xml", "");

		subscribe(dialog, fields, "Broken", base + "none.xml");
		waitFor(() -> NewsSourceRegistry.INSTANCE.getSourceStore().findSource("Broken").isFailed());
		DefaultMutableTreeNode broken = node("Broken");
		SwingUtilities.invokeAndWait(() -> {
			JTree tree = find(panel, JTree.class).get(0);
			// The renderer is called directly to read the node's colour: a failed source is drawn
			// in red.
			Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree, broken, false, false, true, 0, false);
			assertEquals(Color.RED, c.getForeground());
		});
		// A failing source leaves the other sources' items in place.
		assertEquals(5, titles().size()); // the others keep their items

		subscribe(dialog, fields, "Metals again", base + "Metals.xml");
		waitFor(() -> node("Metals again") != null);
		select("Metals again");
		waitFor(() -> titles().size() == 2);
		select(Lang.AllSubscription);

		JList list = find(dialog, JList.class).get(0);
		SwingUtilities.invokeAndWait(() -> list.setSelectedValue(NewsSourceRegistry.INSTANCE.getSourceStore().findSource("Markets"), false));
		SwingUtilities.invokeAndWait(button(dialog, Lang.CancelSubscription)::doClick);
		// Cancelling Markets removes its node and its three items.
		waitFor(() -> node("Markets") == null && titles().size() == 2); // only Metals' items are left

		// Reset drops the user-added sources, Broken included, and brings Markets back.
		SwingUtilities.invokeAndWait(button(dialog, Lang.ResetToDefault)::doClick); // back to the server's sources
		waitFor(() -> node("Broken") == null && node("Markets") != null && titles().size() == 5);
		// Disposed so later tests find no leftover dialog.
		SwingUtilities.invokeAndWait(dialog::dispose);
	}

	@Test
	void doubleClickShowsTheItem() throws Exception {
		waitFor(() -> table().getRowCount() > 0);
		JTable table = table();
		NewsData first = (NewsData) table.getValueAt(0, 0);
		// A hand-built click with count 2, 3 px inside the first cell; it is queued because it may
		// open a modal dialog.
		SwingUtilities.invokeLater(() -> {
			Rectangle r = table.getCellRect(0, 0, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 3, r.y + 3, 2, false, MouseEvent.BUTTON1));
		});
		waitFor(() -> dialogWith(JLabel.class, first.getTitle()) != null);
		Window shown = dialogWith(JLabel.class, first.getTitle());
		SwingUtilities.invokeAndWait(shown::dispose);
	}

	/**
	 * The first two text fields of the dialog are taken as name and URL by their position.
	 */
	private static void subscribe(Window dialog, List<JTextField> fields, String name, String url) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			fields.get(0).setText(name);
			fields.get(1).setText(url);
			button(dialog, Lang.Subscribe).doClick();
		});
	}

	private static JTable table() {
		return find(panel, JTable.class).get(0);
	}

	private static Set<String> titles() {
		Set<String> t = new HashSet<>();
		JTable table = table();
		for (int i = 0; i < table.getRowCount(); i++)
			t.add(((NewsData) table.getValueAt(i, 0)).getTitle());
		return t;
	}

	/**
	 * Searches the root and its direct children only. Children hold either a NewsSource, compared
	 * by name, or a plain label. A null result is how tests detect a removed node.
	 */
	private static DefaultMutableTreeNode node(String name) {
		JTree tree = find(panel, JTree.class).get(0);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		if (name.equals(root.getUserObject())) return root;
		for (int i = 0; i < root.getChildCount(); i++) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) root.getChildAt(i);
			Object o = n.getUserObject();
			if (name.equals(o instanceof NewsSource ? ((NewsSource) o).getName() : o)) return n;
		}
		return null;
	}

	/**
	 * A missing node throws here, so callers wait for the node first.
	 */
	private static void select(String name) throws Exception {
		SwingUtilities.invokeAndWait(() -> find(panel, JTree.class).get(0).setSelectionPath(new TreePath(node(name).getPath())));
	}

	/**
	 * Matches exact button text and fails the test when there is no match.
	 */
	private static AbstractButton button(Component in, String text) {
		for (AbstractButton b : find(in, AbstractButton.class))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	/**
	 * Only showing JDialogs count, so disposed ones are never matched.
	 */
	private static Window dialogWith(Class<?> type) {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && !find(w, type).isEmpty()) return w;
		return null;
	}

	private static Window dialogWith(Class<JLabel> type, String text) {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
				for (JLabel l : find(w, type))
					if (text.equals(l.getText())) return w;
		return null;
	}

	/**
	 * Depth-first over the component and all its descendants, the component itself included.
	 */
	private static <T> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(find(child, type));
		return found;
	}

	/**
	 * Polls every 100 ms for up to 10 s. The condition runs on the test thread, not the event
	 * thread.
	 */
	private static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}
}
