package jedi.v7.P1.client.frame.bank.banknew;

import static jedi.v7.P1.client.frame.FrameTestSupport.find;
import static jedi.v7.P1.client.frame.bank.BankTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import unnamed.BankService;

/**
 * The BANKNEW panels of their own banks (unnamed.BankDialogLauncher picks them by bank id) against the stand-in's bank
 * server, user trader2 (offered ICBC, CCB, BOC, ABC, HXSB and CIB, CEB, YJF, GOPAY, AIP, UMP): each opened from the bank
 * screen, its refusals, and its step answered by the stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BankNewPerBankPanelsTest {
	/**
	 * trader2's password serves as the login, the fund password and the password sent to
	 * bindBankCard and queryBankState.
	 */
	private static final String PASSWORD = "trader456";
	private static long account;

	@BeforeAll
	static void logIn() throws Exception {
		account = loginToBanks("trader2", PASSWORD);
	}

	@AfterAll
	static void logOut() {
		logout();
	}

	@Test
	@Order(1)
	void abcSignsUpDepositsWithdrawsAndSignsOffWithoutTheDigitalSignature() throws Exception {
		showBankPanel();
		JDialog list = dialogNamed("BANK_NEW");
		// trader2 is offered eleven banks, unlike demo's five.
		assertEquals(11, find(list, JRadioButton.class).size());
		Default_SignUpPanel form = signUpForm(list, "ABC", "ABCSignUp");
		// The form is filled with an empty fund password first, so that the sign-up is refused
		// with LANG1074.
		fill(form, "");
		click(form.getSignUpButton());
		answerIs(BankLang.LANG1074); // no fund password
		fill(form, PASSWORD);
		waitFor(() -> form.getSignUpButton().isEnabled());
		click(form.getSignUpButton());
		// No success message is read for ABC; closeChoice waits for the choice window instead.
		closeChoice(); // the deposit/withdraw/sign-off choice it opens at once
		assertEquals("ABC", signed().getBankID());
		assertEquals("AT01", signed().getBankAcctType());

		depositOrWithdraw("Bank", 0, "ABC_Deposit", "300");
		answerIs(BankLang.LANG1042);
		dialogNamed("Bank").dispose();
		depositOrWithdraw("Bank", 1, "ABC_Withdraw", "120");
		answerIs(BankLang.LANG1042);
		dialogNamed("Bank").dispose();
		assertNotNull(order("ABC", "A", 300, 1));
		assertNotNull(order("ABC", "B", 120, 1));

		openChoice("Bank", 2);
		DefaultSignOffPanel off = find(dialogNamed("ABCChinaSignOff"), DefaultSignOffPanel.class).get(0);
		SwingUtilities.invokeAndWait(() -> off.getPasswordField().setText(PASSWORD));
		click(anyButton(off, BankLang.LANG1005));
		answerIs(BankLang.LANG1033);
		assertTrue(BankService.queryAccountProfile(account).getProfile().isStateNone());
	}

	@Test
	@Order(2)
	void bocAsksTheSixDigitBankPasswordToSignUpDepositAndSignOff() throws Exception {
		showBankPanel();
		Default_SignUpPanel form = signUpForm(dialogNamed("BANK_NEW"), "BOC", "BOCSignUp");
		fill(form, PASSWORD);
		// The bank password field is taken as the form's password field other than the fund one.
		// This lookup fails if the form has only one password field.
		JPasswordField bankPassword = other(form, form.getPassWordField());
		click(form.getSignUpButton());
		answerIs(BankLang.LANG1147); // debit card (AT01): the bank password
		SwingUtilities.invokeAndWait(() -> bankPassword.setText("123456"));
		waitFor(() -> form.getSignUpButton().isEnabled());
		click(form.getSignUpButton());
		answerIs(BankLang.LANG1008);
		closeChoice();
		assertEquals("BOC", signed().getBankID());

		// BOC's deposit form is found under the dialog name "ABC_Deposit".
		Default_DWPanel deposit = depositOrWithdraw("Bank", 0, "ABC_Deposit", "200");
		answerIs(BankLang.LANG1147);
		SwingUtilities.invokeAndWait(() -> other(deposit, deposit.getPasswordField()).setText("123456"));
		waitFor(() -> anyButton(deposit, BankLang.LANG1038).isEnabled());
		click(anyButton(deposit, BankLang.LANG1038));
		answerIs(BankLang.LANG1042);
		dialogNamed("Bank").dispose();
		depositOrWithdraw("Bank", 1, "BOC_Withdraw", "50");
		answerIs(BankLang.LANG1042);
		dialogNamed("Bank").dispose();
		assertNotNull(order("BOC", "A", 200, 1));
		assertNotNull(order("BOC", "B", 50, 1));

		openChoice("Bank", 2);
		BankFather_SignOffPanel off = find(dialogNamed("BOCChinaSignOff"), BankFather_SignOffPanel.class).get(0);
		SwingUtilities.invokeAndWait(() -> off.getPasswordField().setText(PASSWORD));
		click(anyButton(off, BankLang.LANG1005));
		// Signing off asks for the bank password again, and a different one (654321) is typed.
		answerIs(BankLang.LANG1147);
		SwingUtilities.invokeAndWait(() -> other(off, off.getPasswordField()).setText("654321"));
		waitFor(() -> anyButton(off, BankLang.LANG1005).isEnabled());
		click(anyButton(off, BankLang.LANG1005));
		answerIs(BankLang.LANG1033);
		assertTrue(BankService.queryAccountProfile(account).getProfile().isStateNone());
	}

	@Test
	@Order(3)
	void cibCebIcbcAndYjfSignUpFormsRefuseWhatTheyCheckAndSignUp() throws Exception {
		signUpWithItsOwnField("CIB", "CIBSignUp", BankLang.LANG1131, "Fujian Fuzhou");
		// CIB stores its own field in reserve1.
		assertEquals("Fujian Fuzhou", signed().getReserve1());
		// Each bank is signed off on the server, not through the UI, before the next bank signs
		// up.
		signOff("CIB");

		showBankPanel();
		Default_SignUpPanel ceb = signUpForm(dialogNamed("BANK_NEW"), "CEB", "CEBSignUp");
		fill(ceb, PASSWORD);
		// AT00 requires two more fields, which are the last two text fields. They are refused one
		// at a time: LANG1150, then LANG1151.
		SwingUtilities.invokeAndWait(() -> ceb.getBankAcctTypeCombox().setSelectedItem("AT00")); // a company's account
		List<JTextField> fields = fields(ceb);
		click(ceb.getSignUpButton());
		answerIs(BankLang.LANG1150);
		SwingUtilities.invokeAndWait(() -> fields.get(fields.size() - 2).setText("BL-1"));
		waitFor(() -> ceb.getSignUpButton().isEnabled());
		click(ceb.getSignUpButton());
		answerIs(BankLang.LANG1151);
		SwingUtilities.invokeAndWait(() -> fields.get(fields.size() - 1).setText("RN-2"));
		waitFor(() -> ceb.getSignUpButton().isEnabled());
		click(ceb.getSignUpButton());
		answerIs(BankLang.LANG1008);
		closeChoice();
		// The two values are stored joined by "|" in reserve2: "BL-1" and "RN-2" give "BL-1|RN-2".
		assertEquals("BL-1|RN-2", signed().getReserve2());
		signOff("CEB");

		showBankPanel();
		Default_SignUpPanel icbc = signUpForm(dialogNamed("BANK_NEW"), "ICBC", "ICBCSignUp");
		fill(icbc, PASSWORD);
		// Only the account number is cleared, so the refusal can come only from it.
		SwingUtilities.invokeAndWait(() -> icbc.getBankAcctNoField().setText(""));
		click(icbc.getSignUpButton());
		answerIs(BankLang.LANG1128);
		SwingUtilities.invokeAndWait(() -> icbc.getBankAcctNoField().setText("6222000099990001"));
		waitFor(() -> icbc.getSignUpButton().isEnabled());
		click(icbc.getSignUpButton());
		answerIs(BankLang.LANG1008);
		closeChoice();
		assertEquals("ICBC", signed().getBankID());
		signOff("ICBC");

		// YJF is left signed, and the next test deposits with it without binding a card.
		signUpWithItsOwnField("YJF", "YJFSignUp", BankLang.LANG1146, "13800000000");
		assertTrue(signed().getReserve2().endsWith("|13800000000"));
	}

	@Test
	@Order(4)
	void paymentPageBanksShowTheDepositPageAndWithdraw() throws Exception {
		// Each row holds the bank id, the choice dialog's name, the deposit dialog's name and the
		// withdrawal dialog's name (null where no withdrawal is tried).
		String[][] banks = { { "YJF", "Bank", "YJF_Deposit", "YJF_Withdraw" }, { "AIP", "Bank", "AIP_Deposit", "AIP_Withdraw" },
				{ "UMP", "Bank", "ABC_Deposit", null }, { "GOPAY", "Bank_GOPAY", "GOPAY_Deposit", "GOPAYBank_Withdraw" } };
		for (String[] bank : banks) {
			if (!bank[0].equals("YJF")) // signed up by the test before
				assertTrue(BankService.bindBankCard(0, bank[0], "trader2", PASSWORD, account, 101, "350101199001011234", "6222000011114444",
						"Second Trader", "AT01", bank[0] + " Fuzhou", bank[0], null).isSucceed());
			depositOrWithdraw(bank[1], 0, bank[2], "70");
			if (bank[0].equals("GOPAY")) {
				// GOPAY answers with LANG1056 instead of the address pane.
				answerIs(BankLang.LANG1056); // then the browser is called with the page's address
			} else {
				waitFor(() -> optionPane(is(Object[].class)) != null); // the page's address with a copy button
				assertTrue(find(optionPane(is(Object[].class)), JLabel.class).get(0).getText().startsWith(BankLang.LANG1075));
				answerIs(Object[].class);
			}
			dialogNamed(bank[1]).dispose();
			// A deposit through the payment page stays pending (state 0) and carries its address.
			assertNotNull(order(bank[0], "A", 70, 0).getDepositUrl());
			if (bank[3] != null) {
				depositOrWithdraw(bank[1], 1, bank[3], "30");
				answerIs(BankLang.LANG1042);
				dialogNamed(bank[1]).dispose();
				assertNotNull(order(bank[0], "B", 30, 1));
			}
			// Signing off before the next bind leaves one signed bank per account.
			signOff(bank[0]);
		}
	}

	@Test
	@Order(5)
	void ccbIsSignedOffAtTheBankOnly() throws Exception {
		assertTrue(BankService.bindBankCard(0, "CCB", "trader2", PASSWORD, account, 101, "350101199001011234", "6222000011115555",
				"Second Trader", "AT01", "CCB Fuzhou", "CCB", null).isSucceed());
		openChoice("Bank", 2);
		// For CCB, option 2 gives LANG1059 instead of a sign-off form, and the account stays
		// signed.
		answerIs(BankLang.LANG1059);
		assertTrue(signed() != null);
	}

	/** Signs up through the bank's form: refused while the form's own field is empty, then done with it filled. */
	private static void signUpWithItsOwnField(String bankId, String dialogName, String refusal, String value) throws Exception {
		showBankPanel();
		Default_SignUpPanel form = signUpForm(dialogNamed("BANK_NEW"), bankId, dialogName);
		fill(form, PASSWORD);
		List<JTextField> fields = fields(form);
		click(form.getSignUpButton());
		answerIs(refusal);
		// The bank's own field is the last text field of the form.
		SwingUtilities.invokeAndWait(() -> fields.get(fields.size() - 1).setText(value));
		waitFor(() -> form.getSignUpButton().isEnabled());
		click(form.getSignUpButton());
		answerIs(BankLang.LANG1008);
		closeChoice();
		assertEquals(bankId, signed().getBankID());
	}

	/** Closes the deposit/withdraw/sign-off choice that a sign-up opens (in the default sign-up's dialog type). */
	private static void closeChoice() throws Exception {
		// The choice opens in a dialog named like the default sign-up, so the test waits until
		// that dialog holds the choice panel.
		waitFor(() -> showingNamed("BankDefaultSignUp") != null && !find(showingNamed("BankDefaultSignUp"), BankCommDWSignOffPanel.class).isEmpty());
		showingNamed("BankDefaultSignUp").dispose();
	}

	/** Chooses the bank on the bank list and presses OK: its sign-up form. */
	private static Default_SignUpPanel signUpForm(JDialog list, String bankId, String dialogName) throws Exception {
		JRadioButton radio = find(list, JRadioButton.class).stream().filter(b -> bankId.equals(b.getName())).findFirst().get();
		SwingUtilities.invokeAndWait(radio::doClick);
		click(anyButton(list, BankLang.LANG1001));
		return find(dialogNamed(dialogName), Default_SignUpPanel.class).get(0);
	}

	private static void fill(Default_SignUpPanel form, String password) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			form.getPassWordField().setText(password);
			form.getCertNoField().setText("350101199001011234");
			form.getBankAcctNoField().setText("6222000011112222");
			form.getBankAcctNameField().setText("Second Trader");
			form.getBankOpenNameField().setText("Fuzhou Branch");
		});
	}

	/** The trading account's signed bank profile as the stand-in has it, or null. */
	private static UserBankProfile signed() {
		UserBankProfile p = BankService.queryAccountProfile(account).getProfile();
		// Returns null unless the state is done, so signed().getBankID() on an unsigned account
		// throws instead of comparing.
		return p != null && p.isStateDone() ? p : null;
	}

	private static void signOff(String bankId) {
		assertTrue(BankService.queryBankState(0, bankId, "trader2", PASSWORD, account, null).isSucceed());
	}

	/** Opens the deposit (0) or withdrawal (1) form of the signed bank and submits the amount with the fund password. */
	private static Default_DWPanel depositOrWithdraw(String choiceName, int option, String dialogName, String amount) throws Exception {
		openChoice(choiceName, option);
		Default_DWPanel form = find(dialogNamed(dialogName), Default_DWPanel.class).get(0);
		SwingUtilities.invokeAndWait(() -> {
			form.getAmountField().setText(amount);
			form.getPasswordField().setText(PASSWORD);
		});
		click(anyButton(form, BankLang.LANG1038));
		return form;
	}

	private static ClientBankOrder order(String bankId, String type, double amount, int state) {
		for (ClientBankOrder o : BankService.queryOrders(account).getOrders())
			if (o.getBankID().equals(bankId) && o.getType().equals(type) && o.getAmount() == amount && o.getState() == state) return o;
		return null;
	}

	/** The form's text fields (not its password fields) in their order on the form. */
	private static List<JTextField> fields(Container form) {
		List<JTextField> out = new ArrayList<>();
		for (JTextField f : find(form, JTextField.class))
			if (!(f instanceof JPasswordField)) out.add(f);
		return out;
	}

	/** The form's other password field: the bank password beside the fund password. */
	private static JPasswordField other(Container form, JPasswordField fund) {
		return find(form, JPasswordField.class).stream().filter(f -> f != fund).findFirst().get();
	}
}
