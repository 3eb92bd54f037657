/*
 * Builds the deposit and withdrawal form for one bank and submits it. The form shows amount,
 * password and comment rows, plus a bank-password row only when the current account type is AT01
 * and the panel is in deposit mode. That same condition widens the labels and adds an encrypted
 * bank password to the request. Submission validates the input, calls the deposit or withdrawal
 * service, and hands the result to doResultAction.
 */
package jedi.v7.P1.client.frame.bank.banknew.boc;

import com.jidesoft.swing.JideBoxLayout;

import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;

import jedi.v7.P1.client.frame.bank.banknew.Default_DWPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;

import allone.crypto.CryptoUtil;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.OperationResult;

/**
 * 银行存款,取款面板类
 */
public class BOCDWPanel extends Default_DWPanel {

	private static final long serialVersionUID = -2542583358792946840L;
	/**
	 * Created lazily by getBankPasswordField; it is only added to the form, and only read, in AT01
	 * deposit mode.
	 */
	private JPasswordField bankPwdField;
	

	public BOCDWPanel(long streamId, String bankId, int tabbedPaneId) {
		super(streamId, bankId, tabbedPaneId);
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected JPanel createWorkspace() {
		JPanel workspace = new JPanel();
		workspace.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		JideBoxLayout workspaceLayout = new JideBoxLayout(workspace,
				JideBoxLayout.Y_AXIS, 3);
		workspace.setLayout(workspaceLayout);
		// Label width is 80 in AT01 deposit mode and 40 otherwise. Every row repeats the same
		// condition, so all labels share one width.
		workspace.add(RowPanelHelper.createLabeledRow(BankLang.LANG1034,
				createAmountPanel(), isNeedInputPwd() && isDeposit() ? 80 : 40,
				4));
		workspace.add(RowPanelHelper.createLabeledRow(BankLang.LANG1032,
				getPasswordField(), isNeedInputPwd() && isDeposit() ? 80 : 40,
				4));
		if (isNeedInputPwd() && isDeposit()) {
			workspace.add(RowPanelHelper.createLabeledRow(
					jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang.LANG1103,
					getBankPasswordField(), isNeedInputPwd() && isDeposit() ? 80
							: 40, 4));
			// Widens the amount field only when the bank-password row is present.
			getAmountField().setColumns(30);
		}
		workspace.add(RowPanelHelper.createLabeledRow(BankLang.LANG1035,
				new JScrollPane(getCommentArea()), isNeedInputPwd()
						&& isDeposit() ? 80 : 40, 4));
		return workspace;
	}

	/**
	 * 判断银行账户是否是仅输入密码的账户类型
	 */
	private boolean isNeedInputPwd() {
		// Reads the account held by BankServerManager on each call, so the result follows
		// whichever account is current at that moment.
		return BankServerManager.getInstance().getCurrentAccount()
				.getBankAcctType().equals("AT01");
	}

	/**
	 * 得到银行密码
	 */
	private String getBankPassword() {
		return new String(getBankPasswordField().getPassword());
	}

	@Override
	protected void onSubmitAction() {
		if (!isLegalMoney()) {
			JOptionPane.showMessageDialog(this, BankLang.LANG1040);
			return;
		}
		// 银行密码输入框只在需要输入密码的存款时显示
		if(isNeedInputPwd() && isDeposit() && (getBankPassword() == null || "".equalsIgnoreCase(getBankPassword()) || getBankPassword().length() != 6)){
			JOptionPane.showMessageDialog(this, jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang.LANG1147);
			return;
		}
		double operationAmount = getAmount();
		String comment = getComment();
		// This is a second guard after isLegalMoney: an amount of 0 or below is refused with an
		// error dialog before any service call.
		if (operationAmount <= 0) {
			JOptionPane.showMessageDialog(this, BankLang.LANG1041, "",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		OperationResult operationResult= null;
		// Stays null except for AT01 deposits, where it carries the encrypted bank password under
		// CUST_SIGN_INFO.
		HashMap<String, String> optionalMap = null;
		if(isNeedInputPwd() && isDeposit()){
			optionalMap = new HashMap<String, String>();
			// 加密银行的密码信息
			String account = String.valueOf(CommDataUtil.getDefaultAccount());
			// The bank password is encrypted with the default account number, as a string, passed
			// as the key argument.
			String inputReserve = CryptoUtil.encrypt(getBankPassword(), account);
			optionalMap.put("CUST_SIGN_INFO", inputReserve);
		}

		// Deposits go through createPayment with optionalMap. Withdrawals go through
		// createPaymentRecord and always pass null for the extra fields.
		if (isDeposit()) {
			BankServiceFacade2.getInstance();
			operationResult = BankServiceFacade2.createPayment(
					getStreamID(), 
					getBankId(), 
					getPassword(), 
					operationAmount, 
					comment,
					optionalMap
					);
		} else {
			BankServiceFacade2.getInstance();
			operationResult = BankServiceFacade2.createPaymentRecord(
					getStreamID(), 
					getBankId(), 
					getPassword(), 
					operationAmount, 
					comment,
					null
					);
		}
		doResultAction(operationResult);
	}

	private JPasswordField getBankPasswordField() {
		if (bankPwdField == null) {
			bankPwdField = new JPasswordField();
			bankPwdField.setDocument(new NumberDocument(3, 6));
		}
		return bankPwdField;
	}
}
