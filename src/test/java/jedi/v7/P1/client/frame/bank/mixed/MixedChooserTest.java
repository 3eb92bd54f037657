package jedi.v7.P1.client.frame.bank.mixed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.AipBank_DasWDialog;
import jedi.v7.P1.client.frame.bank.aip.AipBank_PerterSignDialog;
import jedi.v7.P1.client.util.ActionManager;
import unnamed.ClientSession;
import unnamed.EbankConfig;
import unnamed.StandIn;
import unnamed.XmlElement;

/**
 * The "mixed" channel against the stand-in, user demo, with the e-banks the stand-in's client configuration lists (EbankList =
 * AIP, CCB, abc): not signed up, the Withdraw action offers a chooser with one button per listed bank, which opens the chosen
 * bank's screens; once signed up, the Withdraw action goes straight to the signed bank (IP_Ebank10002).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MixedChooserTest {

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		JEDIContext.password = "demo123";
		assertTrue(ClientSession.getInstance().loadConfig(Locale.US, DBClientConfig.getAllCfgKeys(Locale.US), false));
		ClientLanguageCaptain.updateLanguage(Locale.US);
		EbankConfig.getInstance().load();
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@AfterEach
	void closeWindows() throws Exception {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog) SwingUtilities.invokeAndWait(w::dispose);
	}

	@Test
	@Order(1)
	void chooserRefusesWithoutBank() throws Exception {
		MixedDialog d = chooser();
		assertEquals(3, find(d, JCheckBox.class).size());
		click(button(d, Lang.CommLabel_Commit));
		assertEquals(Lang.LANG10062, answer(""));
	}

	/** abc is the ABC bank's page in the browser (Xvfb has none: BrowserCallUtil prints the refusal). */
	@Test
	@Order(2)
	void chooserOpensAbcPage() throws Exception {
		MixedDialog d = chooser();
		choose(d, Lang.LANG10061);
		PrintStream err = System.err;
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		System.setErr(new PrintStream(trace, true));
		try {
			click(button(d, Lang.CommLabel_Commit));
			waitFor(() -> trace.toString().contains("BrowserCallUtil.callBrowser"));
		} finally {
			System.setErr(err);
		}
		waitFor(() -> !d.isShowing());
	}

	/** AIP opens its sign-up; signed up, the Withdraw action opens AIP's deposit/withdrawal without the chooser. */
	@Test
	@Order(3)
	void chooserOpensAipThenSignedBankDirectly() throws Exception {
		MixedDialog d = chooser();
		choose(d, Lang.LANG10043);
		click(button(d, Lang.CommLabel_Commit));
		AipBank_PerterSignDialog s = window(AipBank_PerterSignDialog.class);
		SwingUtilities.invokeAndWait(() -> {
			for (JTextComponent t : find(s, JTextComponent.class))
				if (t.isShowing() && t.isEditable() && t.isEnabled() && t.getText().isEmpty())
					t.setText(t instanceof JPasswordField ? "demo123" : t instanceof JTextField && ((JTextField) t).getColumns() == 17 ? "200" : "6222000011112222");
			for (JComboBox<?> b : find(s, JComboBox.class))
				if (b.isShowing() && b.isEnabled() && b.getItemCount() > 1 && b.getSelectedIndex() <= 0) b.setSelectedIndex(b.getItemCount() - 1);
		});
		click(button(s, Lang.Commlabel_Bank_Sign));
		String m = answer("");
		if (m.equals(Lang.LANG10022)) m = answer(""); // the sign-up's confirmation, if configured
		assertEquals(Lang.Commlabe_Bank_Sign_Success, m);
		window(AipBank_DasWDialog.class);
		closeWindows();

		withdrawAction();
		window(AipBank_DasWDialog.class);
		assertTrue(!MixedDialog.getInstance().isShowing());
	}

	private static MixedDialog chooser() throws Exception {
		withdrawAction();
		return window(MixedDialog.class);
	}

	/** Ticks the check box beside the bank's button. */
	private static void choose(MixedDialog d, String bank) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			AbstractButton b = button(d, bank);
			for (JCheckBox c : find(b.getParent(), JCheckBox.class))
				c.doClick();
		});
	}

	/** Sets the channel code "mixed" (Configuration.getDefaultType(), read from the shipped configuration.xml) and runs "Withdraw". */
	@SuppressWarnings("unchecked")
	private static void withdrawAction() throws Exception {
		Field root = Configuration.class.getDeclaredField("root");
		root.setAccessible(true);
		Field attributes = XmlElement.class.getDeclaredField("attributes");
		attributes.setAccessible(true);
		((Map<String, String>) attributes.get(root.get(null))).put("defaultType", "mixed");
		SwingUtilities.invokeLater(() -> ActionManager.getAction("Withdraw").actionPerformed(new ActionEvent("menu", 0, "Withdraw")));
	}

	private static <T extends Window> T window(Class<T> type) throws Exception {
		waitFor(() -> showing(type) != null);
		return showing(type);
	}

	private static <T extends Window> T showing(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	private static void click(AbstractButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	private static AbstractButton button(Component c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class))
			if (text.equals(b.getText()) && b.isShowing()) return b;
		throw new AssertionError("no button " + text);
	}

	/** Waits for the message box showing the message and presses its first button; gives the box's message. */
	private static String answer(String message) throws Exception {
		waitFor(() -> optionPane(message) != null);
		JOptionPane pane = optionPane(message);
		Window d = SwingUtilities.getWindowAncestor(pane);
		SwingUtilities.invokeLater(find(pane, JButton.class).get(0)::doClick);
		waitFor(() -> !d.isShowing());
		return String.valueOf(pane.getMessage());
	}

	private static JOptionPane optionPane(String message) {
		for (Window w : Window.getWindows())
			if (w.isShowing())
				for (JOptionPane p : find(w, JOptionPane.class))
					if (String.valueOf(p.getMessage()).contains(message)) return p;
		return null;
	}

	private static <T> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(find(child, type));
		return found;
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				for (Window w : Window.getWindows())
					if (w.isShowing()) System.out.println("showing: " + w.getClass().getSimpleName() + " "
							+ find(w, JOptionPane.class).stream().map(p -> String.valueOf(p.getMessage())).toList());
				throw new AssertionError("timed out");
			}
			Thread.sleep(100);
		}
	}
}
