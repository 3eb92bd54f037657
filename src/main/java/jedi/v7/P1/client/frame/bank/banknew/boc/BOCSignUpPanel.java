/*
 * Builds the bank-binding form and submits a bind request. The account-type combo box offers AT01
 * and AT00, and its AccountTypeListener calls onItemStateChange, which shows the bank-password row
 * only for AT01 and lays the form out again. doSignAction checks the certificate number, bank
 * account number and name. For AT01 it also requires a six-character bank password, which it
 * encrypts into CUST_SIGN_INFO before calling createTransferRequest. On success the returned
 * profile is saved and a follow-up dialog or pending message is shown; on failure the stream is
 * refreshed and the resolved error is shown.
 */
package jedi.v7.P1.client.frame.bank.banknew.boc;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.bank.banknew.BankCommDWSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.Default_SignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;

import allone.crypto.CryptoUtil;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.BankErrorParser;
import unnamed.ProfileResult;

/**
 * 银行绑定账户面板类
 */
public class BOCSignUpPanel extends Default_SignUpPanel {

	private static final long serialVersionUID = 4301030182929351724L;
	
	private JPasswordField bankPasswordField;// 银行密码输入框
	private JPanel bankPasswordPanel;// 银行密码面板
	/**
	 * Set by createWorkspace and used by onItemStateChange to lay the form out again, so selection
	 * changes must come after createWorkspace has run.
	 */
	private JPanel panel;
	
	public BOCSignUpPanel(String bankId) {
		super(bankId);
	}
	
	@Override
	protected JPanel createWorkspace() {
		panel = new JPanel();
		JideBoxLayout workspaceLayout = new JideBoxLayout(panel,
				JideBoxLayout.Y_AXIS, 3);
		panel.setLayout(workspaceLayout);
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010,
				getCustNameField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011,
				getAediField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012,
				getAccountField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1013,
				getPassWordField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1014,
				getCertTypeCombox(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1015,
				getCertNoField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1016,
				getBankAcctNoField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1017,
				getBankAcctNameField(), 80, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1018,
				getBankAcctTypeCombox(), 80, 4));
		
		// The bank-password row is always added, and visibility alone decides whether it shows.
		// AT01 is the first item added, so it starts selected, which matches the row's default
		// visible state.
		panel.add(getBankPasswordPanel());
		return panel;
	}
	
	/**
	 * 账户类型下拉框
	 */
	@Override
	protected JComboBox getBankAcctTypeCombox() {
		if(bankAcctTypeCombox == null){
		
		bankAcctTypeCombox = new JComboBox();
		// The items are the raw type codes. The renderer below only changes the displayed text, so
		// getSelectedItem still returns AT01 or AT00.
		bankAcctTypeCombox.addItem("AT01");
		bankAcctTypeCombox.addItem("AT00");
		bankAcctTypeCombox.setRenderer(new DefaultListCellRenderer(){
			private static final long serialVersionUID = -5016734779428188420L;

			@Override
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel ret = (JLabel) super.getListCellRendererComponent(list,
						value, index, isSelected, cellHasFocus);
				String resultValue = String.valueOf(value);
				// Shows the name that BankLang.getBankAcctType gives for the code, instead of the
				// code itself.
				ret.setText(BankLang.getBankAcctType(resultValue));
				return ret;
			}
		});
	
		// Added after the items, so the selection of the first item during construction does not
		// reach onItemStateChange.
		bankAcctTypeCombox.addItemListener(new AccountTypeListener(this));
		}
		return bankAcctTypeCombox;
	}

	/**
	 * 仅当账户类型是AT01时，才需要输入密码
	 */
	private boolean isUseBankPassword() {
		// Reads the field directly, so the combo box must already exist. doSignAction calls
		// isInputBankPWD first, which builds it through the getter.
		String type = bankAcctTypeCombox.getSelectedItem().toString();
		return type.equals("AT01");
	}

	/**
	 * Example: switching to AT00 hides the bank-password row, doLayout reflows panel and repaint
	 * redraws it; switching back to AT01 shows the row again.
	 */
	final void onItemStateChange() {
			 String type=bankAcctTypeCombox.getSelectedItem().toString();
			// 仅AT01类型显示银行密码输入框
			 getBankPasswordPanel().setVisible(type.equals("AT01"));
			 panel.doLayout();
			 panel.repaint();
	}
	
	/**
	 * 判断是否需要输入银行密码，账户是仅输入密码的类型时需要输入密码
	 */
	private boolean isInputBankPWD() {
		// The comparison ignores case, but the combo box holds only AT01 and AT00, so it always
		// agrees with isUseBankPassword.
		return getBankAcctTypeCombox().getSelectedItem().toString()
				.equalsIgnoreCase("AT01");
	}
	
	/**
	 * 初始化银行密码面板
	 */
	private JPanel getBankPasswordPanel() {
		if (bankPasswordPanel == null) {
			bankPasswordPanel = RowPanelHelper.createLabeledRow(
					jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang.LANG1103,
					getBankPasswordField(), 80, 4);
		}
		return bankPasswordPanel;
	}

	/**
	 * 初始化银行密码输入框
	 */
	private JPasswordField getBankPasswordField() {
		if (bankPasswordField == null) {
			bankPasswordField = new JPasswordField();
			bankPasswordField.setDocument(new NumberDocument(3,6));
		}
		return bankPasswordField;
	}
	
	/**
	 * 得到银行密码
	 */
	private String getBankPassword() {
		return new String(getBankPasswordField().getPassword());
	}
	
	/**
	 * 在这里使用了账户加密
	 */
	@Override
	public void doSignAction() {
		final int certType = getCertType();
		final String certNo = getCertNo();
		final String bankAcctNo = getBankAcctNo();
		final String bankAcctName = getBankAcctName();
		final String bankAcctType = getBankAcctType();
		final String bankOpenName = getBankOpenName();
		// The empty-string test comes first. Since "".equals(null) is false, a null value is still
		// caught by the second test.
		if ("".equals(certNo) || certNo == null) {
			JOptionPane.showMessageDialog(this,
					BankLang.LANG1104);
			return;
		}
		if ("".equals(bankAcctNo) || bankAcctNo == null) {
			JOptionPane.showMessageDialog(this,
					BankLang.LANG1105);
			return;
		}
		if ("".equals(bankAcctName) || bankAcctName == null) {
			JOptionPane.showMessageDialog(this,
					BankLang.LANG1106);
			return;
		}
		// Only AT01 requires the bank password, and it must be exactly six characters long.
		if (isInputBankPWD() && (getBankPassword() == null
				|| "".equalsIgnoreCase(getBankPassword()) || getBankPassword().length() != 6)) {
			JOptionPane
					.showMessageDialog(
							this,
							jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang.LANG1147);
			return;
		}
		HashMap<String, String> optionalMap = null;
		if (isUseBankPassword()) {
			optionalMap = new HashMap<String, String>();
			// 加密银行的密码信息
			String account = String.valueOf(CommDataUtil.getDefaultAccount());
			// Encrypted with the default account number, as a string, as the key; only the
			// encrypted value goes into the map.
			String inputReserve = CryptoUtil.encrypt(getBankPassword(), account);
			optionalMap.put("CUST_SIGN_INFO", inputReserve);
		}
		BankServiceFacade2.getInstance();
		// The stream id comes from BankServerManager, not from a field of this panel, and the
		// tenth argument is passed as null.
		ProfileResult bindResult = BankServiceFacade2.createTransferRequest(BankServerManager.getInstance().getStreamId(),
				getBankId(), getPassword(), certType, certNo, bankAcctNo,
				bankAcctName, bankAcctType, bankOpenName, 
				null, 
				optionalMap);
		if (bindResult.isSuccess()) {
			// The profile is saved before the state is checked, so it is stored whether the bind
			// is finished, pending or neither.
			BankServerManager.getInstance().saveProfile(
					bindResult.getAccountInfo(),
					bindResult.getBankInfo());
			// A finished bind opens a BankCommDWSignOffPanel dialog on the main frame, and a
			// pending bind only shows a message. The window closes in both cases and in any other
			// state.
			if (bindResult.getAccountInfo().isStateDone()) {
				JOptionPane.showMessageDialog(this, BankLang.LANG1008);
				BankCommDWSignOffPanel w = new BankCommDWSignOffPanel(
						getBankId());
				w.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				BankDialogs.showDialog(MainFrame.getInstance(), w, getDialogType(),
						BankLang.LANG1006);
			} else if (bindResult.getAccountInfo().isStateDoing()) {
				JOptionPane.showMessageDialog(MainFrame.getInstance(), BankLang.LANG1057);
			}
			closeWindow();
		} else {
			// Calls the inherited refreshStream before showing the error, the same
			// refresh-then-report order the sign-off panel uses.
			refreshStream();
			String errorCode = bindResult.getErrorCode();
	    	String errorMessage = bindResult.getErrorMessage();

			JOptionPane.showMessageDialog(this,
	    			BankErrorParser.resolveMessage(errorCode, errorMessage),
					BankLang.LANG1009, JOptionPane.ERROR_MESSAGE);
		}
	}

}
