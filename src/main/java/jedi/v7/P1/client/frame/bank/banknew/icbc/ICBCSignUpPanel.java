/*
 * Builds and submits the sign-up form for one bank. createWorkspace stacks labeled rows from
 * inherited getters and adds the bank-code row only when the metadata holds at least one bank
 * code. isCheck validates in a fixed order and reports the first failure. doSignAction sends one
 * createTransferRequest with an empty bank code and a null ext. On success it stores the returned
 * state in BankServerManager and, depending on that state, opens the sign-off dialog or shows a
 * notice before closing; on failure it shows the resolved error and keeps the window open.
 */
package jedi.v7.P1.client.frame.bank.banknew.icbc;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.bank.banknew.BankCommDWSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.Default_SignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;

import unnamed.BankErrorParser;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.ProfileResult;

public class ICBCSignUpPanel extends Default_SignUpPanel {

	private static final long serialVersionUID = 2572334447218452256L;

	public ICBCSignUpPanel(String bankId) {
		super(bankId);
	}

	protected JPanel createWorkspace() {
		JPanel panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010, getCustNameField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011, getAediField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012, getAccountField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1013, getPassWordField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1014, getCertTypeCombox(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1015, getCertNoField(), 80, 4));

		// A null list and a list of size 0 both hide the row; isCheck repeats this test, so the
		// selection check runs only when the combo box is shown.
		if (getCommMetaData().getBankCodes() != null && getCommMetaData().getBankCodes().size() > 0) {
			panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1020, getBankCodeCombox(), 80, 4));
		}

		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1016, getBankAcctNoField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1017, getBankAcctNameField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1018, getBankAcctTypeCombox(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1019, RowPanelHelper.createRowWithHelpButton(getBankOpenNameField(), BankLang.LANG1055), 80, 4));

		return panel;
	}

	/**
	 * Stops at the first failing check with one error dialog titled LANG1064 and returns false.
	 * Here bank selection is checked last, after the account number and name.
	 */
	protected boolean isCheck() {
		String password = getPassword();
		String certNo = getCertNo();
		String bankAcctNo = getBankAcctNo();
		String bankAcctName = getBankAcctName();

		/**
		 * 密码不符合规范。
		 * */
		if (!check(password)) {
			JOptionPane.showMessageDialog(ICBCSignUpPanel.this, BankLang.LANG1126, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		/**
		 * 证件号不符合规范。
		 * */
		if (!check(certNo)) {
			JOptionPane.showMessageDialog(ICBCSignUpPanel.this, BankLang.LANG1127, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		/**
		 * 银行账户号为空
		 * */
		if (!check(bankAcctNo)) {
			JOptionPane.showMessageDialog(ICBCSignUpPanel.this, BankLang.LANG1128, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}

		/**
		 * 银行账户名为空
		 * */
		if (!check(bankAcctName)) {
			JOptionPane.showMessageDialog(ICBCSignUpPanel.this, BankLang.LANG1129, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}

		/**
		 * 银行未选择
		 * */
		if (getCommMetaData().getBankCodes() != null && getCommMetaData().getBankCodes().size() > 0) {
			if (!checkSelectedBank()) {
				JOptionPane.showMessageDialog(ICBCSignUpPanel.this, BankLang.LANG1097, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		return true;
	}

	/**
	 * Values are read before validation, but the request is sent only after isCheck passes.
	 */
	public void doSignAction() {
		int certType = getCertType();
		String certNo = getCertNo();
		String bankAcctNo = getBankAcctNo();
		String bankAcctName = getBankAcctName();
		String bankAcctType = getBankAcctType();
		String bankOpenName = getBankOpenName();

		/**
		 * 校验
		 * */
		if (!isCheck()) {
			return;
		}

		BankServiceFacade2.getInstance();
		// The bank code is sent as "" and ext as null; getBankCode is not called here, so a
		// selection in the combo box only gates validation.
		ProfileResult result = BankServiceFacade2.createTransferRequest(BankServerManager.getInstance().getSessionId(), getBankId(), getPassword(), certType, certNo, bankAcctNo, bankAcctName, bankAcctType,
				bankOpenName, "", null);
		if (result.isSuccess()) { // 登记成功
			// 刷新一下状态。
			BankServerManager.getInstance().updateState(result.getState(), result.getExtra());

			if (result.getState().isStateDone()) {
				JOptionPane.showMessageDialog(ICBCSignUpPanel.this, BankLang.LANG1008);
				// 显示签约界面
				BankCommDWSignOffPanel panel = new BankCommDWSignOffPanel(getBankId());
				panel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				// Opens the sign-off panel as a dialog over MainFrame, using this panel's dialog
				// type and title LANG1006.
				BankDialogs.showDialog(MainFrame.getInstance(), panel, getDialogType(), BankLang.LANG1006);

			} else if (result.getState().isStateDoing()) {
				JOptionPane.showMessageDialog(MainFrame.getInstance(), BankLang.LANG1057);
			}

			// Closes after every successful result; the failure branch leaves the window open so
			// the user can retry.
			closeWindow();
		} else { // 登记出错了
			refreshStream();
			// The error text comes from BankErrorParser mapping the result's code and message,
			// shown under title LANG1009.
			String message = BankErrorParser.resolveMessage(result.getCode(), result.getMessage());
			String title = BankLang.LANG1009;
			JOptionPane.showMessageDialog(ICBCSignUpPanel.this, message, title, JOptionPane.ERROR_MESSAGE);
		}
	}
}
