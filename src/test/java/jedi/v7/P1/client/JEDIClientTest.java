package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.login.AlloneLoginFrame;
import jedi.v7.P1.client.frame.login.LoginProxyPanel;

import jedi.v7.comm.datastruct.DB.AccountStore;

import unnamed.AccountCache;
import unnamed.ClientSession;
import unnamed.StandIn;

/** From the start class: the configured login window, logging in, its refusals and the registration, against the stand-in server. */
class JEDIClientTest {
	/** The stand-in's captcha digits: lit segments (top, upper right, lower right, bottom, lower left, upper left, middle). */
	static final int[] SEGMENTS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };
	/**
	 * Points sampled per segment, as offsets from a digit's top left, in the bit order of
	 * SEGMENTS.
	 */
	static final int[][] SEGMENT_POINTS = { { 4, 1 }, { 7, 3 }, { 7, 10 }, { 4, 13 }, { 1, 10 }, { 1, 3 }, { 4, 7 } };

	@BeforeAll
	static void startServer() throws Exception {
		StandIn.start();
		String server = System.getProperty("jedi.server");
		System.setProperty("jedi.register", "http://127.0.0.1:" + (Integer.parseInt(server.substring(server.indexOf(':') + 1)) + 1) + "/register");
	}

	@Test
	void logInOpensTheMainWindow() throws Exception {
		AlloneLoginFrame login = startClient();
		// Setting shows the proxy settings below the language row, not over the form
		click(login, Lang.AlloneLogin_Setting);
		LoginProxyPanel proxy = waitFor(() -> fields(login, LoginProxyPanel.class).stream().findFirst().orElse(null));
		// Runs after the pending layout work, so the positions below are settled.
		SwingUtilities.invokeAndWait(() -> {});
		JComboBox<?> language = fields(login, JComboBox.class).get(0);
		assertTrue(proxy.getLocationOnScreen().y >= language.getLocationOnScreen().y + language.getHeight());
		enter(login, "trader2", "trader456");
		assertMainWindow("trader2");
	}

	static AlloneLoginFrame startClient() throws Exception {
		JEDIClient.main(new String[0]);
		return waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof AlloneLoginFrame && f.isShowing()) return (AlloneLoginFrame) f;
			return null;
		});
	}

	/** Types user and password into the login window and presses Enter in the password field. */
	static void enter(AlloneLoginFrame login, String aeid, String password) throws Exception {
		// JPasswordField is a JTextField too, hence the first field that is not one takes the
		// user.
		SwingUtilities.invokeAndWait(() -> {
			for (JTextField f : fields(login, JTextField.class))
				if (!(f instanceof JPasswordField)) {
					f.setText(aeid);
					break;
				}
		});
		JPasswordField p = fields(login, JPasswordField.class).get(0);
		// Later, not AndWait: the login may open a modal dialog, which would hold the test thread
		// until it closes.
		SwingUtilities.invokeLater(() -> {
			p.setText(password);
			p.postActionEvent();
		});
	}

	static void assertMainWindow(String aeid) throws Exception {
		waitFor(() -> MainFrame.isInited() && MainFrame.getInstance().isShowing() ? Boolean.TRUE : null);
		assertTrue(MainFrame.getInstance().getTitle().contains(aeid), MainFrame.getInstance().getTitle());
	}

	/** The digits the stand-in drew as seven-segment figures. */
	static String readCaptcha(JLabel label) {
		ImageIcon icon = (ImageIcon) label.getIcon();
		// Drawn into an RGB image so pixels read the same whatever the icon's image type.
		BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
		img.getGraphics().drawImage(icon.getImage(), 0, 0, null);
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			// Digits sit 13 px apart from x = 6; scanning down finds each digit's top edge.
			int x = 6 + i * 13, y = 0;
			while (!dark(img, x, y) && !dark(img, x + 7, y)) y++;
			int on = 0;
			for (int k = 0; k < 7; k++)
				if (dark(img, x + SEGMENT_POINTS[k][0], y + SEGMENT_POINTS[k][1])) on |= 1 << k;
			for (int d = 0; d < 10; d++)
				if (SEGMENTS[d] == on) code.append(d);
		}
		assertEquals(4, code.length());
		return code.toString();
	}

	static boolean dark(BufferedImage img, int x, int y) {
		// A blue value under 128 counts as dark.
		return (img.getRGB(x, y) & 0xFF) < 128;
	}

	static Window window(String title) throws Exception {
		Window window = waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && title.equals(w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null))
					return w;
			return null;
		});
		// X maps the window and reports it shown a moment later; a JOptionPane clears its answer then, so click after it
		Toolkit.getDefaultToolkit().sync();
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> {});
		return window;
	}

	/** Clicks the button, or the link label, showing the text. */
	static void click(Container c, String text) throws Exception {
		JComponent b = waitFor(() -> find(c, JComponent.class, text));
		SwingUtilities.invokeLater(() -> {
			// Labels used as links have no doClick, so they get a mouse click event instead.
			if (b instanceof AbstractButton) ((AbstractButton) b).doClick();
			else b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
		});
	}

	/** The first component of the type showing the text (any text when null: then the first one with an icon). */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		// Depth first; only showing components count.
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && k.isShowing()) {
				if (k instanceof AbstractButton && (text == null || text.equals(((AbstractButton) k).getText()))) return type.cast(k);
				if (k instanceof JLabel && (text == null ? ((JLabel) k).getIcon() != null : text.equals(((JLabel) k).getText()))) return type.cast(k);
			}
			if (k instanceof Container) {
				T t = find((Container) k, type, text);
				if (t != null) return t;
			}
		}
		return null;
	}

	static <T extends Component> List<T> fields(Container c, Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			// A matching component is not searched further inside.
			if (type.isInstance(k) && k.isShowing()) list.add(type.cast(k));
			else if (k instanceof Container) list.addAll(fields((Container) k, type));
		}
		return list;
	}

	interface Probe<T> {
		T get() throws Exception;
	}

	static <T> T waitFor(Probe<T> probe) throws Exception {
		// 600 tries of 100 ms make the 60 s of the message.
		for (int i = 0; i < 600; i++) {
			T t = probe.get();
			if (t != null) return t;
			Thread.sleep(100);
		}
		StringBuilder showing = new StringBuilder();
		for (Window w : Window.getWindows())
			if (w.isShowing()) showing.append(" [").append(w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : w.getName()).append(']');
		throw new AssertionError("not there after 60 s; windows showing:" + showing);
	}
}
