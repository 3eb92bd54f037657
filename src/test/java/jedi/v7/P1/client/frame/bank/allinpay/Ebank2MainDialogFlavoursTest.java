package jedi.v7.P1.client.frame.bank.allinpay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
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
import org.junit.jupiter.api.ClassOrderer;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestClassOrder;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.SignConfirmConfig;
import jedi.v7.P1.client.frame.bank.tenpay.TenPayBank_PerterSignDialog;
import jedi.v7.P1.client.frame.bank.tenpay.TenPayBankMainDialog;
import jedi.v7.P1.client.frame.bank.tenpay.TenPayBank_ResDialog;
import jedi.v7.P1.client.frame.bank.tenpay.WithdrawDialog_TenPay;
import jedi.v7.P1.client.util.ActionManager;
import unnamed.ClientSession;
import unnamed.StandIn;
import unnamed.XmlElement;

/**
 * The e-bank v2 flavours built on one main dialog (allinpay, tenpay) as the Withdraw action opens them for their channel
 * code, against the stand-in's e-bank gateway, user demo: the sign-up form, then the main dialog's deposit (the bank's
 * page in the browser), withdrawal form (refused without an amount) and the contract's cancelling.
 */
@TestClassOrder(ClassOrderer.OrderAnnotation.class)
class Ebank2MainDialogFlavoursTest {

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.US, new String[0], false));
		ClientLanguageCaptain.updateLanguage(Locale.US);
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

	/** One flavour's jobs in order: the stand-in keeps one active sign per account, so each flavour signs up, moves money and rescinds before the next. */
	@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
	abstract class Flavour {
		private final String code;
		private final Class<?> signDialog, mainDialog, withdrawDialog, rescindDialog;

		Flavour(String code, Class<?> signDialog, Class<?> mainDialog, Class<?> withdrawDialog, Class<?> rescindDialog) {
			this.code = code;
			this.signDialog = signDialog;
			this.mainDialog = mainDialog;
			this.withdrawDialog = withdrawDialog;
			this.rescindDialog = rescindDialog;
		}

		/** Not signed up: the Withdraw action opens the sign-up form; signing up opens the main dialog the next time. */
		@Test
		@Order(1)
		void signUp() throws Exception {
			withdrawAction(code);
			JDialog d = dialog(signDialog);
			fill(d, "200");
			click(button(d, Lang.Commlabel_Bank_Sign));
			if (SignConfirmConfig.getInstance().isConfirmRequired()) answer(Lang.LANG10022);
			assertEquals(Lang.Commlabe_Bank_Sign_Success, answer(""));
			if (code.equals("allinpay")) answer(Lang.LANG10044); // its "sign-up accepted" note
			withdrawAction(code);
			dialog(mainDialog);
		}

		/** Deposit hands the bank's page to the browser (which Xvfb has none of: BrowserCallUtil prints the refusal). */
		@Test
		@Order(2)
		void deposit() throws Exception {
			withdrawAction(code);
			JDialog d = dialog(mainDialog);
			PrintStream err = System.err;
			ByteArrayOutputStream trace = new ByteArrayOutputStream();
			System.setErr(new PrintStream(trace, true));
			try {
				choose(d, Lang.TableHeader_Deposit);
				click(button(d, Lang.CommLabel_submit));
				waitFor(() -> trace.toString().contains("BrowserCallUtil.callBrowser"));
			} finally {
				System.setErr(err);
			}
			waitFor(() -> !d.isShowing());
		}

		@Test
		@Order(3)
		void withdrawalRefusedWithoutAmount() throws Exception {
			JDialog d = openWithdrawal();
			fill(d, "");
			click(button(d, Lang.CommLabel_Commit));
			assertEquals(Lang.Error_PleaseInputWithdrawAmount, answer(""));
		}

		@Test
		@Order(4)
		void withdrawal() throws Exception {
			JDialog d = openWithdrawal();
			fill(d, "200");
			click(button(d, Lang.CommLabel_Commit));
			assertEquals(Lang.LANG10072 + "\r\n" + Lang.LANG10084, answer(Lang.LANG10072));
			assertTrue(!d.isShowing());
		}

		@Test
		@Order(5)
		void rescind() throws Exception {
			withdrawAction(code);
			JDialog d = dialog(mainDialog);
			choose(d, Lang.Commlabel_Bank_CancelContral);
			click(button(d, Lang.CommLabel_submit));
			JDialog r = dialog(rescindDialog);
			fill(r, "");
			click(button(r, Lang.Commlabel_Bank_CancelContral));
			assertEquals(Lang.LANG10050, answer(""));
			if (code.equals("allinpay") && !SignConfirmConfig.getInstance().isConfirmRequired()) answer(Lang.LANG10066); // its note (tenpay's only while the bank reports rescinding)
			withdrawAction(code);
			dialog(signDialog);
		}

		private JDialog openWithdrawal() throws Exception {
			withdrawAction(code);
			JDialog d = dialog(mainDialog);
			choose(d, Lang.TableHeader_Withdraw);
			click(button(d, Lang.CommLabel_submit));
			return dialog(withdrawDialog);
		}
	}

	@Nested
	@Order(1)
	class Allinpay extends Flavour {
		Allinpay() {
			super("allinpay", AllinPayBank_PerterSignDialog.class, AllinPayBankMainDialog.class, WithdrawDialog_AllinPay.class, AllinPayBank_ResDialog.class);
		}
	}

	@Nested
	@Order(2)
	class Tenpay extends Flavour {
		Tenpay() {
			super("tenpay", TenPayBank_PerterSignDialog.class, TenPayBankMainDialog.class, WithdrawDialog_TenPay.class, TenPayBank_ResDialog.class);
		}
	}

	/** Sets the channel code (Configuration.getDefaultType(), read from the shipped configuration.xml) and runs "Withdraw". */
	@SuppressWarnings("unchecked")
	static void withdrawAction(String code) throws Exception {
		Field root = Configuration.class.getDeclaredField("root");
		root.setAccessible(true);
		Field attributes = XmlElement.class.getDeclaredField("attributes");
		attributes.setAccessible(true);
		((Map<String, String>) attributes.get(root.get(null))).put("defaultType", code);
		SwingUtilities.invokeLater(() -> ActionManager.getAction("Withdraw").actionPerformed(new ActionEvent("menu", 0, "Withdraw")));
	}

	/** Types into every empty editable field (the fund password, the amount given in the amount field, digits elsewhere) and picks a bank. */
	static void fill(Container c, String amount) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (JTextComponent t : find(c, JTextComponent.class))
				if (t.isShowing() && t.isEditable() && t.isEnabled() && t.getText().isEmpty())
					t.setText(t instanceof JPasswordField ? "demo123" : t instanceof JTextField && ((JTextField) t).getColumns() == 12 ? amount : "6222000011112222");
			for (JComboBox<?> b : find(c, JComboBox.class))
				if (b.isShowing() && !b.isEditable() && b.getItemCount() > 1 && b.getSelectedIndex() <= 0) b.setSelectedIndex(b.getItemCount() - 1);
		});
	}

	/** Clicks the main dialog's button of a job (deposit, withdrawal, cancel contract), which ticks its box. */
	static void choose(JDialog d, String job) throws Exception {
		AbstractButton b = button(d, job);
		SwingUtilities.invokeAndWait(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
	}

	static void click(AbstractButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	static JDialog dialog(Class<?> type) throws Exception {
		waitFor(() -> showing(type) != null);
		return showing(type);
	}

	private static JDialog showing(Class<?> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return (JDialog) w;
		return null;
	}

	static AbstractButton button(Component c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class))
			if (text.equals(b.getText()) && b.isShowing()) return b;
		throw new AssertionError("no button " + text);
	}

	/** Waits for the message box showing the message and presses its first button; gives the box's message. */
	static String answer(String message) throws Exception {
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

	static <T> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(find(child, type));
		return found;
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				for (Window w : Window.getWindows())
					if (w.isShowing()) System.out.println("showing: " + w.getClass().getSimpleName() + " " + (w instanceof JDialog ? ((JDialog) w).getTitle() : "")
							+ " " + find(w, JOptionPane.class).stream().map(p -> String.valueOf(p.getMessage())).toList());
				throw new AssertionError("timed out");
			}
			Thread.sleep(100);
		}
	}
}
