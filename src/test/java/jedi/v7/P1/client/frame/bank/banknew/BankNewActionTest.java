package jedi.v7.P1.client.frame.bank.banknew;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.statusbar.DWMessageAlert;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import unnamed.BankConfig;
import unnamed.BankServerManager;
import unnamed.BankService;
import unnamed.ClientSession;
import unnamed.StandIn;

/**
 * The BANKNEW bank screens (what the Withdraw menu opens for that channel) against the stand-in's bank server, user
 * demo: the bank list and sign-up, deposit, withdrawal, the deposit-through-the-bank's-page and the order list, sign-off.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BankNewActionTest {
	private static long account;
	private static DWMessageAlert alert;

	@BeforeAll
	static void logIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
		assertTrue(ClientSession.getInstance().loadConfig(Locale.US, new String[0], false));
		ClientLanguageCaptain.updateLanguage(Locale.US);
		BankConfig.getInstance().load();
		BankConfig.getInstance().setLoaded(true);
		account = CommDataUtil.getDefaultAccount();
		BankServerManager.getInstance().init();
		SwingUtilities.invokeAndWait(() -> alert = new DWMessageAlert()); // as the status bar has it
	}

	@AfterAll
	static void logOut() {
		ClientSession.getInstance().close();
	}

	@Test
	@Order(1)
	void listsTheBanksAndSignsUp() throws Exception {
		SwingUtilities.invokeLater(() -> BankNewAction.getInstance().showBankPanel());
		JDialog list = dialog("BANK_NEW");
		List<JRadioButton> banks = find(list, JRadioButton.class);
		assertEquals(5, banks.size()); // the stand-in's banks
		JRadioButton hxsb = banks.stream().filter(b -> "HXSB".equals(b.getName())).findFirst().get();
		SwingUtilities.invokeAndWait(hxsb::doClick);
		SwingUtilities.invokeLater(button(list, BankLang.LANG1001)::doClick);
		Default_SignUpPanel form = find(dialog("BankDefaultSignUp"), Default_SignUpPanel.class).get(0);

		SwingUtilities.invokeLater(form.getSignUpButton()::doClick); // no password
		answer(BankLang.LANG1126);
		SwingUtilities.invokeAndWait(() -> {
			form.getPassWordField().setText("demo123");
			form.getCertNoField().setText("110101199001011234");
			form.getBankAcctNoField().setText("6222000011112222");
			form.getBankAcctNameField().setText("Demo User");
			form.getBankCodeCombox().setSelectedIndex(0);
		});
		SwingUtilities.invokeLater(form.getSignUpButton()::doClick);
		answer(BankLang.LANG1008);
		dialog("BankDefaultSignUp").dispose(); // the deposit/withdraw/sign-off choice it opens
		UserBankProfile p = BankService.queryAccountProfile(account).getProfile();
		assertEquals("HXSB", p.getBankID());
		assertTrue(p.isStateDone());
	}

	@Test
	@Order(2)
	void depositsAndShowsTheCompletedNotice() throws Exception {
		Default_DWPanel form = openDW(0, "BankDeposit");
		SwingUtilities.invokeAndWait(() -> {
			form.getAmountField().setText("250");
			form.getPasswordField().setText("demo123");
		});
		SwingUtilities.invokeLater(button(form, BankLang.LANG1038)::doClick);
		answer(BankLang.LANG1042);
		dialog("Bank_HXSB").dispose();
		assertTrue(hasOrder("A", 250, 1));
		waitFor(() -> alert.isShowing() && find(alert, javax.swing.JTextArea.class).get(0).getText().contains("Deposit 250.0"));
	}

	@Test
	@Order(3)
	void withdrawsAndRefusesAnEmptyAmountOrOneAboveTheBalance() throws Exception {
		Default_DWPanel form = openDW(1, "BankWithdraw");
		SwingUtilities.invokeAndWait(() -> form.getPasswordField().setText("demo123"));
		SwingUtilities.invokeLater(button(form, BankLang.LANG1038)::doClick);
		answer(BankLang.LANG1041);
		SwingUtilities.invokeAndWait(() -> form.getAmountField().setText("99999999"));
		waitFor(() -> button(form, BankLang.LANG1038).isEnabled());
		SwingUtilities.invokeLater(button(form, BankLang.LANG1038)::doClick);
		answer(BankLang.LANG1040);
		assertTrue(!hasOrder("B", 99999999, 1));

		SwingUtilities.invokeAndWait(() -> form.getAmountField().setText("100"));
		waitFor(() -> button(form, BankLang.LANG1038).isEnabled());
		SwingUtilities.invokeLater(button(form, BankLang.LANG1038)::doClick);
		answer(BankLang.LANG1042);
		dialog("Bank_HXSB").dispose();
		assertTrue(hasOrder("B", 100, 1));
	}

	@Test
	@Order(4)
	void signsOff() throws Exception {
		JDialog comm = openChoice("Bank_HXSB", 2);
		DefaultSignOffPanel form = find(dialog("GOPAYBank_SignOff"), DefaultSignOffPanel.class).get(0);
		assertTrue(!comm.isDisplayable());
		SwingUtilities.invokeAndWait(() -> form.getPasswordField().setText("demo123"));
		SwingUtilities.invokeLater(button(form, BankLang.LANG1005)::doClick);
		answer(BankLang.LANG1033);
		assertTrue(BankService.queryAccountProfile(account).getProfile().isStateNone());
	}

	@Test
	@Order(5)
	void depositsThroughTheBanksPageAndListsCopiesOpensAndCancelsTheOrder() throws Exception {
		assertTrue(BankService.bindBankCard(0, "ICBC", "demo", "demo123", account, 101, "110101199001011234", "6222000011113333",
				"Demo User", "AT01", "ICBC Beijing", "ICBC", null).isSucceed());
		Default_DWPanel form = openDW(0, "ICBC_Deposit");
		SwingUtilities.invokeAndWait(() -> {
			form.getAmountField().setText("80");
			form.getPasswordField().setText("demo123");
		});
		SwingUtilities.invokeLater(button(form, BankLang.LANG1038)::doClick);
		waitFor(() -> optionPane(Object[].class) != null); // the page's address with a copy button, then the browser is called
		SwingUtilities.invokeLater(button(optionPane(Object[].class), BankLang.LANG1110)::doClick);
		answer(BankLang.LANG1111);
		ClientBankOrder pending = order("A", 80, 0);
		assertEquals(pending.getDepositUrl(), clipboard());
		answer(Object[].class);
		dialog("Bank").dispose();

		openChoice("Bank", 3);
		JTable table = find(dialog("URLInfo"), JTable.class).get(0);
		int row = -1;
		for (int i = 0; i < table.getRowCount(); i++)
			if (((ClientBankOrder) table.getValueAt(i, 0)).getOrderID() == pending.getOrderID()) row = i;
		assertTrue(row >= 0);
		assertEquals(3, table.getRowCount()); // the HXSB deposit and withdrawal, the pending ICBC deposit

		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection(""), null);
		SwingUtilities.invokeLater(cellButton(table, row, "Copy")::doClick);
		answer(BankLang.LANG1111);
		assertEquals(pending.getDepositUrl(), clipboard());
		JButton open = cellButton(table, row, "DepositUrl");
		assertEquals(BankLang.LANG1121, open.getText());
		SwingUtilities.invokeAndWait(open::doClick); // hands the address to the browser call

		SwingUtilities.invokeLater(cellButton(table, row, "Cancel")::doClick);
		answer(BankLang.LANG1122);
		answer(BankLang.LANG1119);
		assertTrue(hasOrder("A", 80, 2));
	}

	/** The choice panel of the signed bank, its option (0 deposit, 1 withdraw, 2 sign off, 3 order list) chosen and OK pressed. */
	private static JDialog openChoice(String dialogName, int option) throws Exception {
		SwingUtilities.invokeLater(() -> BankNewAction.getInstance().showBankPanel());
		JDialog comm = dialog(dialogName);
		JRadioButton radio = find(comm, JRadioButton.class).get(option);
		SwingUtilities.invokeAndWait(radio::doClick);
		AbstractButton ok = button(comm, BankLang.LANG1001);
		SwingUtilities.invokeLater(() -> ok.dispatchEvent(new MouseEvent(ok, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
		return comm;
	}

	private static Default_DWPanel openDW(int option, String dialogName) throws Exception {
		openChoice(option == 0 && dialogName.startsWith("ICBC") ? "Bank" : "Bank_HXSB", option);
		return find(dialog(dialogName), Default_DWPanel.class).get(0);
	}

	private static JButton cellButton(JTable table, int row, String columnID) throws Exception {
		int column = table.convertColumnIndexToView(((JediFilterableSortTable) table).getActualModel().getColumnIndex(columnID));
		SwingUtilities.invokeAndWait(() -> table.editCellAt(row, column));
		return (JButton) table.getEditorComponent();
	}

	private static ClientBankOrder order(String type, double amount, int state) {
		for (ClientBankOrder o : BankService.queryOrders(account).getOrders())
			if (o.getType().equals(type) && o.getAmount() == amount && o.getState() == state) return o;
		return null;
	}

	private static boolean hasOrder(String type, double amount, int state) {
		return order(type, amount, state) != null;
	}

	private static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	private static JDialog dialog(String name) throws Exception {
		waitFor(() -> named(name) != null);
		return named(name);
	}

	private static JDialog named(String name) {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && name.equals(w.getName()) && w.isShowing()) return (JDialog) w;
		return null;
	}

	private static AbstractButton button(Component c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	/** Waits for the message/confirm box showing the message (Object[].class: a box of components) and presses OK/Yes. */
	private static void answer(Object message) throws Exception {
		waitFor(() -> optionPane(message) != null);
		JOptionPane pane = optionPane(message);
		Window d = SwingUtilities.getWindowAncestor(pane);
		List<JButton> buttons = find(pane, JButton.class); // a box of components has its OK last
		SwingUtilities.invokeLater(buttons.get(message instanceof Class ? buttons.size() - 1 : 0)::doClick); // may open the next box
		waitFor(() -> !d.isShowing());
	}

	private static JOptionPane optionPane(Object message) {
		for (Window w : Window.getWindows())
			if (w.isShowing())
				for (JOptionPane p : find(w, JOptionPane.class))
					if (message.equals(p.getMessage()) || message instanceof Class && p.getMessage() instanceof Object[]) return p;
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
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}
}
