package jedi.v7.P1.client.frame.bank;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.frame.bank.banknew.BankNewAction;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.util.ActionManager;
import jedi.v7.P1.client.util.CommDataUtil;
import unnamed.BankConfig;
import unnamed.BankServerManager;
import unnamed.ClientSession;
import unnamed.StandIn;
import unnamed.XmlElement;

/**
 * Test helper of the bank tests: logs in to the stand-in server, opens a payment channel's screens by the Withdraw action,
 * finds the showing dialogs, buttons and message boxes, fills forms, clicks and answers.
 */
public final class BankTestSupport {
	private BankTestSupport() {}

	/** Starts the stand-in server, logs the user in, loads the client configuration (of the keys given) and the English texts. */
	public static void login(String user, String password, String... cfgKeys) throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login(user, password, null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.US, cfgKeys, false));
		// The Lang texts are switched to US English so the labels and messages the tests look for
		// match.
		ClientLanguageCaptain.updateLanguage(Locale.US);
	}

	/** Logs in and joins the stand-in's bank server (BANKNEW) as the client does; gives the user's default account. */
	public static long loginToBanks(String user, String password) throws Exception {
		login(user, password);
		// The bank configuration is loaded and marked loaded before the bank server is joined.
		BankConfig.getInstance().load();
		BankConfig.getInstance().setLoaded(true);
		long account = CommDataUtil.getDefaultAccount();
		BankServerManager.getInstance().init();
		return account;
	}

	/** Closes the session. */
	public static void logout() {
		ClientSession.getInstance().close();
	}

	/** Disposes every dialog left open. */
	public static void closeDialogs() throws Exception {
		// Message boxes are JDialogs too, so they are closed as well.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog) SwingUtilities.invokeAndWait(w::dispose);
	}

	/** Sets an attribute of the shipped configuration.xml's root (defaultType: the channel code of Configuration.getDefaultType()) for this run. */
	@SuppressWarnings("unchecked")
	public static void setting(String name, String value) throws Exception {
		// root is static (read with get(null)); put overwrites an existing attribute, and nothing
		// restores it, so later tests in the same JVM see the value.
		Field root = Configuration.class.getDeclaredField("root");
		root.setAccessible(true);
		Field attributes = XmlElement.class.getDeclaredField("attributes");
		attributes.setAccessible(true);
		((Map<String, String>) attributes.get(root.get(null))).put(name, value);
	}

	/** Sets the channel code and runs the "Withdraw" action, which opens that channel's screen. */
	public static void withdrawAction(String code) throws Exception {
		setting("defaultType", code);
		// invokeLater, since the action may open a modal dialog that would block the test thread.
		SwingUtilities.invokeLater(() -> ActionManager.getAction("Withdraw").actionPerformed(new ActionEvent("menu", 0, "Withdraw")));
	}

	/** Opens the BANKNEW bank screen (the bank list, or the choice panel of the signed bank), without waiting. */
	public static void showBankPanel() {
		SwingUtilities.invokeLater(() -> BankNewAction.getInstance().showBankPanel());
	}

	/** The BANKNEW choice panel of the signed bank (the dialog of that name), its option (0 deposit, 1 withdraw, 2 sign off, 3 order list) chosen and OK pressed. */
	public static JDialog openChoice(String dialogName, int option) throws Exception {
		showBankPanel();
		JDialog comm = dialogNamed(dialogName);
		// option indexes the radio buttons in find order, a component before its children.
		JRadioButton radio = find(comm, JRadioButton.class).get(option);
		SwingUtilities.invokeAndWait(radio::doClick);
		// anyButton, as OK is found whether shown or not.
		mouseClick(anyButton(comm, BankLang.LANG1001));
		return comm;
	}

	/** Runs the step and waits for BrowserCallUtil to be handed the page (Xvfb has no browser: it prints the refusal). */
	public static void browsed(Step step) throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		// Autoflush, so each printed line reaches the trace at once; finally restores System.err
		// even after a time-out.
		System.setErr(new PrintStream(trace, true));
		try {
			step.run();
			waitFor(() -> trace.toString().contains("BrowserCallUtil.callBrowser"));
		} finally {
			System.setErr(err);
		}
	}

	/** A test step that may throw. */
	public interface Step {
		void run() throws Exception;
	}

	/** The first showing window of the type, or null. */
	public static <T extends Window> T showing(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	/** Waits for a showing window of the type. */
	public static <T extends Window> T window(Class<T> type) throws Exception {
		waitFor(() -> showing(type) != null);
		return showing(type);
	}

	/** Waits for the showing dialog with the title (not a message box). */
	public static JDialog dialog(String title) throws Exception {
		waitFor(() -> titled(title) != null);
		return titled(title);
	}

	private static JDialog titled(String title) {
		// A message box may carry the same title; a dialog holding a JOptionPane is skipped.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()) && find(w, JOptionPane.class).isEmpty()) return (JDialog) w;
		return null;
	}

	/** The showing dialog with the component name (the BANKNEW screens name theirs), or null. */
	public static JDialog showingNamed(String name) {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && name.equals(w.getName()) && w.isShowing()) return (JDialog) w;
		return null;
	}

	/** Waits for the showing dialog with the component name. */
	public static JDialog dialogNamed(String name) throws Exception {
		waitFor(() -> showingNamed(name) != null);
		return showingNamed(name);
	}

	/** The showing button with the text under c. */
	public static AbstractButton button(Container c, String text) {
		// A hidden button with the same text is passed over.
		for (AbstractButton b : find(c, AbstractButton.class))
			if (text.equals(b.getText()) && b.isShowing()) return b;
		throw new AssertionError("no button " + text);
	}

	/** The first button with the text under c, shown or not. */
	public static AbstractButton anyButton(Container c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	/** Clicks the button on the event thread, without waiting (it may open a modal dialog). */
	public static void click(AbstractButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	/** A click as the mouse gives it (for buttons that listen to the mouse), without waiting. */
	public static void mouseClick(AbstractButton b) {
		// Only a MOUSE_CLICKED at 2,2 with a click count of 1 and no modifiers; no press or
		// release is sent.
		SwingUtilities.invokeLater(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
	}

	/** Types into every empty editable field shown under c the text the function gives it (none where it gives null). */
	public static void type(Container c, Function<JTextComponent, String> text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (JTextComponent t : find(c, JTextComponent.class)) {
				String s = text.apply(t);
				// Only empty fields are typed into, so preset text and earlier typing stay.
				if (s != null && t.isShowing() && t.isEditable() && t.isEnabled() && t.getText().isEmpty()) t.setText(s);
			}
		});
	}

	/** Picks the last item of every combo shown under c that passes the check and has no other than its first item picked (a bank). */
	public static void pickLast(Container c, Predicate<JComboBox<?>> which) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// A selected index of -1 (none) or 0 counts as unpicked; at least two items are
			// needed.
			for (JComboBox<?> b : find(c, JComboBox.class))
				if (b.isShowing() && which.test(b) && b.getItemCount() > 1 && b.getSelectedIndex() <= 0) b.setSelectedIndex(b.getItemCount() - 1);
		});
	}

	/** Fills an e-bank v2 form: the fund password demo123, an amount of 200 (17-column field), digits elsewhere, and picks a bank; only the password when passwordOnly. */
	public static void fill(Container c, boolean passwordOnly) throws Exception {
		// The password test comes first, so with passwordOnly the password field is still filled;
		// 17 columns marks the amount field.
		type(c, t -> t instanceof JPasswordField ? "demo123" : passwordOnly ? null : t instanceof JTextField && ((JTextField) t).getColumns() == 17 ? "200" : "6222000011112222");
		pickLast(c, JComboBox::isEnabled);
	}

	/** A message that contains the text. */
	public static Predicate<Object> containing(String text) {
		return m -> String.valueOf(m).contains(text);
	}

	/** A message that starts with the text. */
	public static Predicate<Object> starting(String text) {
		return m -> String.valueOf(m).startsWith(text);
	}

	/** The message itself; Object[].class stands for any box of components. */
	public static Predicate<Object> is(Object message) {
		// && binds tighter than ||: with a Class given, any Object[] message matches; otherwise
		// the message must equal it.
		return m -> message.equals(m) || message instanceof Class && m instanceof Object[];
	}

	/** The showing message box whose message passes the check, or null. */
	public static JOptionPane optionPane(Predicate<Object> message) {
		for (Window w : Window.getWindows())
			if (w.isShowing())
				for (JOptionPane p : find(w, JOptionPane.class))
					if (message.test(p.getMessage())) return p;
		return null;
	}

	/** Waits for the message box whose message contains the text, presses its first button; gives the box's message. */
	public static String answer(String text) throws Exception {
		return answer(containing(text));
	}

	/** Waits for the message box whose message passes the check, presses its first button; gives the box's message. */
	public static String answer(Predicate<Object> message) throws Exception {
		return press(message, false);
	}

	/** Waits for the message box showing the message (Object[].class: a box of components, whose OK is its last button) and presses OK/Yes. */
	public static void answerIs(Object message) throws Exception {
		press(is(message), message instanceof Class);
	}

	private static String press(Predicate<Object> message, boolean last) throws Exception {
		waitFor(() -> optionPane(message) != null);
		Toolkit.getDefaultToolkit().sync(); // X reports the box shown a moment later, and the box clears its answer then
		Thread.sleep(300);
		// Looked up again after the pause.
		JOptionPane pane = optionPane(message);
		// The window is taken before the click, to wait for it to close.
		Window d = SwingUtilities.getWindowAncestor(pane);
		List<JButton> buttons = find(pane, JButton.class);
		// For a box of components, OK is the last button; otherwise the first is pressed.
		SwingUtilities.invokeLater(buttons.get(last ? buttons.size() - 1 : 0)::doClick); // may open the next box
		// Waiting for the close keeps the next look-up from finding this box again.
		waitFor(() -> !d.isShowing());
		return String.valueOf(pane.getMessage());
	}

	/**
	 * Waits up to 10 s for the condition, checked on the test thread every 100 ms (not FrameTestSupport.waitFor's check on the
	 * event thread: the bank screens finish their work on threads of their own after a message box closes); tells on a time-out
	 * what windows and message boxes are showing.
	 */
	public static void waitFor(BooleanSupplier condition) throws Exception {
		// A 10 s deadline; the check runs on the test thread.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				// Before failing, every showing window is printed with its title and its boxes'
				// messages.
				for (Window w : Window.getWindows())
					if (w.isShowing()) System.out.println("showing: " + w.getClass().getSimpleName() + " " + (w instanceof JDialog ? ((JDialog) w).getTitle() : "")
							+ " " + find(w, JOptionPane.class).stream().map(p -> String.valueOf(p.getMessage())).toList());
				throw new AssertionError("timed out");
			}
			Thread.sleep(100);
		}
	}
}
