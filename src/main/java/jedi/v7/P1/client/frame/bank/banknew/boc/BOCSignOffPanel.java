/*
 * Builds the unbind form for a bank account and carries out the unbind. The form shows stream
 * number, customer name, the getAeidField value, account and password, plus a bank-password row
 * for AT01 accounts. A click on the sign-off button starts SignOffThread, which calls
 * doSignOffAction off the event thread. That method sends an optionally encrypted bank password to
 * createBankOrder. It then either posts a state event and closes the window, or refreshes the
 * stream number and shows the resolved error.
 */
package jedi.v7.P1.client.frame.bank.banknew.boc;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.bank.banknew.BankFather_SignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;

import allone.crypto.CryptoUtil;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.EventBus;
import unnamed.StateEvent;
import unnamed.BankErrorParser;
import unnamed.BankListResult;
import unnamed.BankStateResult;
import unnamed.BankService;

/**
 * 银行注销面板类
 */
public class BOCSignOffPanel extends BankFather_SignOffPanel{

	private static final long serialVersionUID = 2186892588406638620L;
	private JPasswordField bankPasswordField;//银行密码输入
	/**
	 * Package-private so that SignOffClickListener can disable it while a request runs and
	 * SignOffEnableTask can enable it afterwards.
	 */
	JButton signOffButton;// 注销按钮
	private JButton cancelButton;// 取消按钮

	public BOCSignOffPanel(long streamId, String bankId){
		super(streamId, bankId);
	}

	@Override
	protected JPanel createWorkspace() {
		JPanel workspace = new JPanel();
		JideBoxLayout workspaceLayout = new JideBoxLayout(workspace,
				JideBoxLayout.Y_AXIS, 3);
		workspace.setLayout(workspaceLayout);
		workspace.add(RowPanelHelper.createLabeledRow(BankLang.LANG1031,
				getStreamIDField(), 80, 4));
		workspace.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010,
				getCustNameField(), 80, 4));
		workspace.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011,
				getAeidField(), 80, 4));
		workspace.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012,
				getAccountField(), 80, 4));
		workspace.add(RowPanelHelper.createLabeledRow(BankLang.LANG1032,
				getPasswordField(), 80, 4));
		// The bank-password row is added once, at build time, so its presence follows the account
		// type at that moment.
		if (isNeedInputPwd()) {
			workspace.add(RowPanelHelper.createLabeledRow(
					jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang.LANG1103,
					getBankPasswordField(), 80, 4));
		}
		return workspace;
	}

	/**
	 * 判断银行账户是否是仅输入密码的账户类型
	 */
	private boolean isNeedInputPwd() {
		return BankServerManager.getInstance().getCurrentAccount()
				.getBankAcctType().equals("AT01");
	}

	/**
	 * 得到银行密码
	 */
	private String getBankPassword() {
		return new String(getBankPasswordField().getPassword());
	}

	/**
	 * 银行的注销方法，调用加密方法
	 */
	protected void doSignOffAction() {
		// Null unless the account is AT01; in that case it holds the encrypted bank password under
		// CUST_SIGN_INFO.
		HashMap<String, String> optionalMap = null;
		if (isNeedInputPwd()) {
			// Any entry that is not exactly six characters stops here with a message, before any
			// request is made.
			if (getBankPassword() == null
					|| "".equalsIgnoreCase(getBankPassword())
					|| getBankPassword().length() != 6) {
				JOptionPane
						.showMessageDialog(this,
								jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang.LANG1147);
				return;
			}
			optionalMap = new HashMap<String, String>();
			// 加密银行的密码信息
			String account = String.valueOf(CommDataUtil.getDefaultAccount());
			// The key argument is the default account number as a string, the same pairing used by
			// the deposit and bind panels.
			String inputReserve = CryptoUtil.encrypt(getBankPassword(),
					account);
			optionalMap.put("CUST_SIGN_INFO", inputReserve);
		}

		BankServiceFacade2.getInstance();
		BankStateResult signOffResult = BankServiceFacade2.createBankOrder(
				getStreamID(), getBankId(), 
				getPwd(), optionalMap);
		if (signOffResult.isSuccess()) {
			// The confirmation dialog appears only for status 0. Other success statuses still post
			// the event and close the window, without the dialog.
			if (signOffResult.getStatus() == 0) {
				JOptionPane.showMessageDialog(this, BankLang.LANG1033);
			}

			// Posts a StateEvent named NAME_ON_SIGN_STATE on EventBus so its subscribers learn
			// that the sign state changed.
			EventBus.getInstance().post(new StateEvent("NAME_ON_SIGN_STATE"));
			closeWindow();
		} else {
			// 刷新流水号和流水号显示
			refreshStreamMsg();
			String errorCode = signOffResult.getErrorCode();
			String errorMessage = signOffResult.getErrorMessage();

			// The title joins the sign-off label with the bank name in brackets, for example
			// "label [bank name]".
			JOptionPane.showMessageDialog(this,
	    			BankErrorParser.resolveMessage(errorCode, errorMessage), BankLang.LANG1005 + "["
	    					+ BankLang.getBankNameByBankId(getBankId()) + "]", JOptionPane.ERROR_MESSAGE);
		}
	}

	public void closeWindow() {
		// Null when the panel is not inside a window, in which case nothing is closed.
		Window w = SwingUtilities.getWindowAncestor(this);
		// 关闭窗口
		if (w != null) {
			w.dispose();
		}
	}

	/**
	 * 刷新流水号及其显示
	 */
	protected void refreshStreamMsg() {
		BankServiceFacade2.getInstance();
		String bankId = getBankId();
		// Queries the bank info again. On success the list is saved in BankServerManager, and the
		// new stream id updates both the displayed field and the stored value.
		BankListResult streamBean = BankService.queryBankInfo(bankId);

		if (streamBean.isSuccess()) {
			BankServerManager.getInstance().saveBankList(streamBean);
			getStreamIDField().setText(String.valueOf(streamBean.getStreamId()));
			setStreamID(streamBean.getStreamId());
		} else {
			// A failed query closes the window, which ends the sign-off flow.
			closeWindow();
		}
	}

	private JPasswordField getBankPasswordField() {
		if (bankPasswordField == null) {
			bankPasswordField = new JPasswordField();
			bankPasswordField.setDocument(new NumberDocument(3, 6));
		}
		return bankPasswordField;
	}

	/**
	 * 生成按钮面板
	 */
	@Override
	protected JComponent createDifferentBankPanel() {
		JPanel panel=new JPanel(new BorderLayout());
		panel.add(createButtonPanel(), BorderLayout.SOUTH);
		return panel;
	}

	private JPanel createButtonPanel() {
		JPanel panel= new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// Each call attaches a new SignOffClickListener and CancelClickListener, and both keep a
		// reference to this panel.
		signOffButton = new JButton(BankLang.LANG1005);
		 signOffButton.addActionListener(new SignOffClickListener(this));
		 panel.add(signOffButton);

		 cancelButton = new JButton(BankLang.LANG1050);
		 cancelButton.addActionListener(new CancelClickListener(this));
		panel.add(cancelButton);
		
		return panel;
	}
	

	
}
