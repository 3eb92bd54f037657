/*
 * Builds a bank sign-up form with one extra text row and submits it. createWorkspace stacks
 * labeled rows from inherited field getters plus a text field held in this class. doSignAction
 * reads every value, runs isCheck, then sends one createTransferRequest, with the extra field's
 * text carried in an ext map. On success it stores the returned state in BankServerManager and,
 * depending on that state, opens a sign-off dialog or shows a notice before closing the window. On
 * failure it shows the resolved error and leaves the window open.
 */
package jedi.v7.P1.client.frame.bank.banknew.cib;

import com.jidesoft.swing.JideBoxLayout;

import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.bank.banknew.BankCommDWSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.Default_SignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;

import unnamed.BankConfig;
import unnamed.BankErrorParser;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.ProfileResult;

public class CIBSignUpPanel extends Default_SignUpPanel {

	private static final long serialVersionUID = 5950503393845213211L;
	/**
	 * Backing field for the extra text row, created lazily by getOpenNameAddressField; it stays
	 * null until createWorkspace or doSignAction first asks for it.
	 */
	private JTextField contractSignIDField;

	public CIBSignUpPanel(String bankId) {
		super(bankId);
	}

	protected JPanel createWorkspace() {
		JPanel panel = new JPanel();
		// Rows stack vertically with a 3-pixel gap, and every row passes the same 80 and 4
		// arguments to createLabeledRow so they share one layout.
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010, getCustNameField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011, getAediField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012, getAccountField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1013, getPassWordField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1014, getCertTypeCombox(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1015, getCertNoField(), 80, 4));

		// The bank-code row appears only when BankConfig reports the list as shown for this bank
		// id; isCheck tests the same condition, so a hidden combo box is never required to have a
		// selection.
		if (BankConfig.getInstance().isBankListShown(getBankId())) {
			panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1020, getBankCodeCombox(), 80, 4));
		}

		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1016, getBankAcctNoField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1017, getBankAcctNameField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1018, getBankAcctTypeCombox(), 80, 4));
		// The last two rows wrap their fields in a row with a help button, each with its own text
		// key.
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1019, RowPanelHelper.createRowWithHelpButton(getBankOpenNameField(), BankLang.LANG1055), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1130, RowPanelHelper.createRowWithHelpButton(getOpenNameAddressField(), BankLang.LANG1133), 80, 4));

		return panel;
	}

	/**
	 * Lazy getter: the first call creates a 20-column field and later calls return that same
	 * instance, so the text typed into the form is what doSignAction and isCheck read.
	 */
	private JTextField getOpenNameAddressField() {
		if (this.contractSignIDField == null) {
			this.contractSignIDField = new JTextField(20);
		}
		return this.contractSignIDField;
	}

	/**
	 * Values are gathered before validation, but nothing is sent unless isCheck passes; the
	 * password is read again through getPassword at call time.
	 */
	public void doSignAction() {
		int certType = getCertType();
		String certNo = getCertNo();
		String bankAcctNo = getBankAcctNo();
		String bankAcctName = getBankAcctName();
		String bankAcctType = getBankAcctType();
		String bankOpenName = getBankOpenName();
		String bankCode = getBankCode();
		String openNameAddress = getOpenNameAddressField().getText();
		Map<String, String> ext = new HashMap<String, String>();
		// The extra field's text reaches the server only through this map under the
		// "SIGN_RESERVE1" key, not as a positional argument.
		ext.put("SIGN_RESERVE1", openNameAddress);
		
		/**
		 * 校验
		 * */
		if (!isCheck()) {
			return;
		}

		BankServiceFacade2.getInstance();
		// The session id from BankServerManager, the selected bank code and the ext map all go
		// into the single request; the returned ProfileResult drives everything below.
		ProfileResult result = BankServiceFacade2.createTransferRequest(BankServerManager.getInstance().getSessionId(), getBankId(), getPassword(), certType, certNo, bankAcctNo, bankAcctName, bankAcctType, bankOpenName, bankCode, ext);
		if (result.isSuccess()) { // 登记成功
			// 刷新一下状态。
			BankServerManager.getInstance().updateState(result.getState(), result.getExtra());

			if (result.getState().isStateDone()) {
				// A done state first shows the success message, then opens BankCommDWSignOffPanel
				// as a dialog over MainFrame with a 3-pixel empty border and this panel's dialog
				// type.
				JOptionPane.showMessageDialog(CIBSignUpPanel.this, BankLang.LANG1008);
				// 显示签约界面
				BankCommDWSignOffPanel panel = new BankCommDWSignOffPanel(getBankId());
				panel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				BankDialogs.showDialog(MainFrame.getInstance(), panel, getDialogType(), BankLang.LANG1006);

			} else if (result.getState().isStateDoing()) {
				JOptionPane.showMessageDialog(MainFrame.getInstance(), BankLang.LANG1057);
			}

			// Runs for every successful result whatever its state; the failure branch does not
			// close, so the user can correct the input and submit again.
			closeWindow();
		} else { // 登记出错了
			refreshStream();
			// BankErrorParser turns the result's code and raw message into the text shown under
			// title LANG1009.
			String message = BankErrorParser.resolveMessage(result.getCode(), result.getMessage());
			String title = BankLang.LANG1009;
			JOptionPane.showMessageDialog(CIBSignUpPanel.this, message, title, JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, showing one error dialog titled
	 * LANG1064 and returning false; if both the password and the cert number fail check, only the
	 * password message appears.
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
			JOptionPane.showMessageDialog(CIBSignUpPanel.this, BankLang.LANG1126, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		/**
		 * 证件号不符合规范。
		 * */
		if (!check(certNo)) {
			JOptionPane.showMessageDialog(CIBSignUpPanel.this, BankLang.LANG1127, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}

		/**
		 * 银行未选择
		 * */
		if (BankConfig.getInstance().isBankListShown(getBankId()) && !checkSelectedBank()) {
			JOptionPane.showMessageDialog(CIBSignUpPanel.this, BankLang.LANG1097, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}

		/**
		 * 银行账户号为空
		 * */
		if (!check(bankAcctNo)) {
			JOptionPane.showMessageDialog(CIBSignUpPanel.this, BankLang.LANG1128, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}

		/**
		 * 银行账户名为空
		 * */
		if (!check(bankAcctName)) {
			JOptionPane.showMessageDialog(CIBSignUpPanel.this, BankLang.LANG1129, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}

		/**
		 * 开户名词字段是不是空
		 * */
		if (!check(getBankOpenName())) {
			JOptionPane.showMessageDialog(CIBSignUpPanel.this, BankLang.LANG1134, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}

		/**
		 * 开户行所在省市
		 * */
		if (!check(getOpenNameAddressField().getText())) {
			JOptionPane.showMessageDialog(CIBSignUpPanel.this, BankLang.LANG1131, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}

		return true;
	}
}
