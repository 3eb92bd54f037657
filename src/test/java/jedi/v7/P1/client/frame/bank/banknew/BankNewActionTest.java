package jedi.v7.P1.client.frame.bank.banknew;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.statusbar.DWMessageAlert;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import unnamed.BankService;

/**
 * The BANKNEW bank screens (what the Withdraw menu opens for that channel) against the stand-in's bank server, user
 * demo: the bank list and sign-up, deposit, withdrawal, the deposit-through-the-bank's-page and the order list, sign-off.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BankNewActionTest {
	/**
	 * The trading account from the bank login; every server-side check queries with it.
	 */
	private static long account;
	private static DWMessageAlert alert;

	@BeforeAll
	static void logIn() throws Exception {
		account = loginToBanks("demo", "demo123");
		// The alert is built on the event thread before any deposit, so test 2 can find the
		// completed notice in it.
		SwingUtilities.invokeAndWait(() -> alert = new DWMessageAlert()); // as the status bar has it
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@Test
	@Order(1)
	void listsTheBanksAndSignsUp() throws Exception {
		showBankPanel();
		JDialog list = dialogNamed("BANK_NEW");
		List<JRadioButton> banks = find(list, JRadioButton.class);
		// demo is offered exactly five banks.
		assertEquals(5, banks.size()); // the stand-in's banks
		JRadioButton hxsb = banks.stream().filter(b -> "HXSB".equals(b.getName())).findFirst().get();
		// The bank is chosen by its radio button's name, and LANG1001 then opens that bank's
		// sign-up form.
		SwingUtilities.invokeAndWait(hxsb::doClick);
		click(anyButton(list, BankLang.LANG1001));
		Default_SignUpPanel form = find(dialogNamed("BankDefaultSignUp"), Default_SignUpPanel.class).get(0);

		// The first press has no password and must be refused with LANG1126 before the form is
		// filled.
		click(form.getSignUpButton()); // no password
		answerIs(BankLang.LANG1126);
		SwingUtilities.invokeAndWait(() -> {
			form.getPassWordField().setText("demo123");
			form.getCertNoField().setText("110101199001011234");
			form.getBankAcctNoField().setText("6222000011112222");
			form.getBankAcctNameField().setText("Demo User");
			form.getBankCodeCombox().setSelectedIndex(0);
		});
		click(form.getSignUpButton());
		answerIs(BankLang.LANG1008);
		dialogNamed("BankDefaultSignUp").dispose(); // the deposit/withdraw/sign-off choice it opens
		// The server-side profile is checked as well as the message: bank HXSB, sign-up state
		// done.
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
		click(anyButton(form, BankLang.LANG1038));
		answerIs(BankLang.LANG1042);
		dialogNamed("Bank_HXSB").dispose();
		// In these tests type "A" is a deposit and "B" a withdrawal. State 1 is completed, 0 is
		// pending (test 5), and 2 is what a cancel leaves.
		assertTrue(hasOrder("A", 250, 1));
		// The notice shows the amount as a double: 250 is written "Deposit 250.0".
		waitFor(() -> alert.isShowing() && find(alert, javax.swing.JTextArea.class).get(0).getText().contains("Deposit 250.0"));
	}

	@Test
	@Order(3)
	void withdrawsAndRefusesAnEmptyAmountOrOneAboveTheBalance() throws Exception {
		Default_DWPanel form = openDW(1, "BankWithdraw");
		SwingUtilities.invokeAndWait(() -> form.getPasswordField().setText("demo123"));
		click(anyButton(form, BankLang.LANG1038));
		answerIs(BankLang.LANG1041);
		SwingUtilities.invokeAndWait(() -> form.getAmountField().setText("99999999"));
		// The submit button is disabled for a while after a refusal, so the test waits for it
		// before pressing again.
		waitFor(() -> anyButton(form, BankLang.LANG1038).isEnabled());
		click(anyButton(form, BankLang.LANG1038));
		answerIs(BankLang.LANG1040);
		// The refused withdrawal must leave no completed order behind.
		assertTrue(!hasOrder("B", 99999999, 1));

		SwingUtilities.invokeAndWait(() -> form.getAmountField().setText("100"));
		waitFor(() -> anyButton(form, BankLang.LANG1038).isEnabled());
		click(anyButton(form, BankLang.LANG1038));
		answerIs(BankLang.LANG1042);
		dialogNamed("Bank_HXSB").dispose();
		assertTrue(hasOrder("B", 100, 1));
	}

	@Test
	@Order(4)
	void signsOff() throws Exception {
		JDialog comm = openChoice("Bank_HXSB", 2);
		DefaultSignOffPanel form = find(dialogNamed("GOPAYBank_SignOff"), DefaultSignOffPanel.class).get(0);
		// Opening the sign-off form disposes the choice dialog it came from.
		assertTrue(!comm.isDisplayable());
		SwingUtilities.invokeAndWait(() -> form.getPasswordField().setText("demo123"));
		click(anyButton(form, BankLang.LANG1005));
		answerIs(BankLang.LANG1033);
		assertTrue(BankService.queryAccountProfile(account).getProfile().isStateNone());
	}

	@Test
	@Order(5)
	void depositsThroughTheBanksPageAndListsCopiesOpensAndCancelsTheOrder() throws Exception {
		// The ICBC card is bound directly on the server, with no sign-up form, so the deposit
		// below runs through ICBC.
		assertTrue(BankService.bindBankCard(0, "ICBC", "demo", "demo123", account, 101, "110101199001011234", "6222000011113333",
				"Demo User", "AT01", "ICBC Beijing", "ICBC", null).isSucceed());
		Default_DWPanel form = openDW(0, "ICBC_Deposit");
		SwingUtilities.invokeAndWait(() -> {
			form.getAmountField().setText("80");
			form.getPasswordField().setText("demo123");
		});
		click(anyButton(form, BankLang.LANG1038));
		// No completion message comes here. Instead an option pane appears whose message is an
		// Object[]: the address plus a copy button.
		waitFor(() -> optionPane(is(Object[].class)) != null); // the page's address with a copy button, then the browser is called
		click(anyButton(optionPane(is(Object[].class)), BankLang.LANG1110));
		answerIs(BankLang.LANG1111);
		ClientBankOrder pending = order("A", 80, 0);
		// The copied text is the pending (state 0) order's deposit address.
		assertEquals(pending.getDepositUrl(), clipboard());
		answerIs(Object[].class);
		dialogNamed("Bank").dispose();

		openChoice("Bank", 3);
		JTable table = find(dialogNamed("URLInfo"), JTable.class).get(0);
		int row = -1;
		for (int i = 0; i < table.getRowCount(); i++)
			if (((ClientBankOrder) table.getValueAt(i, 0)).getOrderID() == pending.getOrderID()) row = i;
		assertTrue(row >= 0);
		// Three rows: the HXSB deposit and withdrawal, and the pending ICBC deposit.
		assertEquals(3, table.getRowCount()); // the HXSB deposit and withdrawal, the pending ICBC deposit

		// The clipboard is emptied first, so the next check proves the row's Copy button put the
		// address there.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection(""), null);
		click(cellButton(table, row, "Copy"));
		answerIs(BankLang.LANG1111);
		assertEquals(pending.getDepositUrl(), clipboard());
		JButton open = cellButton(table, row, "DepositUrl");
		assertEquals(BankLang.LANG1121, open.getText());
		SwingUtilities.invokeAndWait(open::doClick); // hands the address to the browser call

		click(cellButton(table, row, "Cancel"));
		answerIs(BankLang.LANG1122);
		// A cancel asks LANG1122 and then reports LANG1119, and the order moves to state 2.
		answerIs(BankLang.LANG1119);
		assertTrue(hasOrder("A", 80, 2));
	}

	private static Default_DWPanel openDW(int option, String dialogName) throws Exception {
		// Only an ICBC deposit opens through the choice named "Bank"; everything else goes through
		// "Bank_HXSB".
		openChoice(option == 0 && dialogName.startsWith("ICBC") ? "Bank" : "Bank_HXSB", option);
		return find(dialogNamed(dialogName), Default_DWPanel.class).get(0);
	}

	private static JButton cellButton(JTable table, int row, String columnID) throws Exception {
		// The column is found by its model id and converted to a view index, so reordered columns
		// still hit the right cell.
		int column = table.convertColumnIndexToView(((JediFilterableSortTable) table).getActualModel().getColumnIndex(columnID));
		SwingUtilities.invokeAndWait(() -> table.editCellAt(row, column));
		// The button is the cell editor's component, so it exists only while editCellAt keeps the
		// cell in editing.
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
}
