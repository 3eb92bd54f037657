/*
 * Deposit and withdrawal form for a bound bank profile. The user picks deposit or withdrawal and
 * enters an amount, password and remark. onSubmitAction validates the amount, looks up the bank
 * account for the chosen order type, calls BankService to deposit or withdraw, and shows the
 * result. Each radio button notifies its own DWItemListener. A java.util.Timer runs DWRefreshTask
 * every second from construction until closeWindow cancels it, so closing through closeWindow is
 * what stops the repeating task.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ItemListener;
import java.util.Timer;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

import unnamed.BankErrorParser;
import unnamed.BankInfoResult;
import unnamed.BankService;
import unnamed.LabeledRowFactory;
import unnamed.OperationResult;

public class HXSB_DWPanel extends JPanel {

	private static final long serialVersionUID = 258896435583360035L;
	
	private JTextField amountField;
	private JPasswordField pwdField;
	private JTextArea commentArea;
	
	private JRadioButton depositButton;
	private JRadioButton withdrawButton;

	private JButton submitButton;
	private JButton cancelButton;
	
	private JLabel maxWithdrawMoneyLabel;
	private JButton signOffButton;
	
	/**
	 * Bank profile the form works on; getBaseSignMessage tolerates null and omits its fields,
	 * while onSubmitAction takes the bank ID from it.
	 */
	private UserBankProfile profile;
	
	private Timer timer;
	
	public HXSB_DWPanel(UserBankProfile profile) {
		this.profile = profile;
		this.initComponent();
		this.layoutComponent();
		
		// Called once here so the max-withdraw label matches the initial deposit selection, which
		// leaves it empty.
		this.onChangeDepositWithdraw();
		
		this.timer = new Timer();
		long period = 1000L;
		// The task first runs after one second, then every 1000 ms on the timer's own thread
		// rather than the event thread.
		this.timer.schedule(new DWRefreshTask(this), period, period);
	}
	
	private void initComponent() {
		// 存取款类型
		this.depositButton = new JRadioButton(Lang.Commlabel_Bank_Deposit);
		// Deposit is the default mode, and isDeposit reads this button's state.
		this.depositButton.setSelected(true);
		this.withdrawButton = new JRadioButton(Lang.Commlabel_Bank_Withdraw);
		// Each radio button gets its own DWItemListener instance bound to this panel.
		this.depositButton.addItemListener(this.createItemListener());
		this.withdrawButton.addItemListener(this.createItemListener());
		
		// 金额
		this.amountField = new JTextField(40);
		this.amountField.setDocument(new NumberDocument(2, 20));
		
		// 密码
		this.pwdField = new JPasswordField(30);
		
		// 备注
		this.commentArea = new JTextArea(3, 30);
		this.commentArea.setLineWrap(true);
		
		// 最大可提金额
		this.maxWithdrawMoneyLabel = new JLabel();
	}

	private ItemListener createItemListener() {
		return new DWItemListener(this);
	}
	
	private void layoutComponent() {
		this.setLayout(new BorderLayout(5, 5));
		String baseSignMessage = this.getBaseSignMessage();
		JLabel messageLabel = new JLabel(baseSignMessage);
		this.add(messageLabel, BorderLayout.NORTH);
		this.add(this.createWorkspace());
		this.add(this.createButtonPanel(), BorderLayout.SOUTH);
	}
	
	/**
	 * 取得提示信息
	 */
	private String getBaseSignMessage() {
		// Builds the header as HTML: customer name, login aeid and account come first, then two
		// paragraph tags, then the bank ID and bank account number. Each value is followed by a
		// space, and profile values are skipped when profile is null while their labels stay.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<html><body>");
		String str = " ";
		buffer.append(Lang.Commlabel_Bank_CustName);
		buffer.append(str);
		if(this.profile != null) {
			buffer.append(this.profile.getUserName());
			buffer.append(str);
		}
		buffer.append(Lang.Commlabel_Bank_LoginName);
		buffer.append(str);
		buffer.append(CommDataUtil.getDefaultAccountStore().getAeid());
		buffer.append(str);
		buffer.append(Lang.Commlabel_Bank_Account);
		buffer.append(str);
		buffer.append(CommDataUtil.getDefaultAccount());
		buffer.append(str);
		buffer.append("<p>");
		buffer.append("<p>");

		buffer.append(Lang.CommLabel_BankName);
		buffer.append(str);
		if(this.profile != null) {
			buffer.append(this.profile.getBankID());
			buffer.append(str);
		}
		buffer.append(Lang.LANG10028);
		buffer.append(str);
		if(this.profile != null) {
			buffer.append(this.profile.getBankAcctNo());
			buffer.append(str);
		}
		buffer.append("<br>&nbsp;</body></html>");
		return buffer.toString();
	}

	/**
	 * 创建工作面板
	 */
	private JPanel createWorkspace() {
		JPanel panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel, BoxLayout.Y_AXIS, 3));
		// 存取款类型
		Component typeComp = this.createDWPanel();
		// All four rows pass the same 40 and 4 to LabeledRowFactory, so they are laid out alike.
		JPanel typePanel = LabeledRowFactory.createRow(Lang.TableHeader_TradeType, typeComp, 40, 4);
		panel.add(typePanel);
		
		// 存取款金额
		Component amountComp = this.createAmountPanel();
		JPanel amoutPanel = LabeledRowFactory.createRow(Lang.TableHeader_Amount, amountComp, 40, 4);
		panel.add(amoutPanel);
		
		// 密码
		Component pwdComp = this.pwdField;
		JPanel pwdPanel = LabeledRowFactory.createRow(Lang.Commlabel_Bank_Pwd, pwdComp, 40, 4);
		panel.add(pwdPanel);
		
		// 备注
		JScrollPane commentComp = new JScrollPane(this.commentArea);
		JPanel commentPanel = LabeledRowFactory.createRow(Lang.Commlabel_Bank_Remark, commentComp, 40, 4);
		panel.add(commentPanel);
		return panel;
	}

	/**
	 * 创建金额面板
	 */
	private JPanel createAmountPanel() {
		JPanel amountPanel = new JPanel(new BorderLayout(0, 3));
		amountPanel.add(this.amountField);
		// The max-withdraw label sits to the right of the amount field and is blank in deposit
		// mode.
		amountPanel.add(this.maxWithdrawMoneyLabel, BorderLayout.EAST);
		return amountPanel;
	}

	/**
	 * 创建存取款面板 
	 */
	private JPanel createDWPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 1));
		ButtonGroup group = new ButtonGroup();
		group.add(this.depositButton);
		group.add(this.withdrawButton);
		panel.add(this.depositButton);
		panel.add(this.withdrawButton);
		return panel;
	}

	/**
	 * 创建按钮面板
	 */
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 1));
		
		this.submitButton = new JButton(Lang.CommLabel_Commit);
		this.submitButton.addActionListener(new DWSubmitListener(this));
		panel.add(this.submitButton);
		
		this.cancelButton = new JButton(Lang.CommLabel_Cancel);
		panel.add(this.cancelButton);
		this.cancelButton.addActionListener(new DWCloseListener(this));
		
		this.signOffButton = new JButton(Lang.Commlabel_Bank_CancelContral);
		this.signOffButton.addActionListener(new DWSignListener(this));
		panel.add(this.signOffButton);
		
		return panel;
	}
	

	/**
	 * 描述:存取款提交事件
	 */
	final void onSubmitAction() {
		// A withdrawal amount above the withdrawable maximum stops here; deposits always pass this
		// check.
		if(! this.isLegalMoney()) {
			JOptionPane.showMessageDialog(this, Lang.LANG10039);
			return ;
		}

		String aeid = CommDataUtil.getAeidByAccount(CommDataUtil.getDefaultAccount());
		String userPwd = new String(this.pwdField.getPassword());
		long accountID = CommDataUtil.getDefaultAccount();
		double amount = this.getAmount();
		String comment = this.commentArea.getText();
		
		// Empty or unparsable text reads as 0 through getAmount and is rejected here, after the
		// limit check, with a different message.
		if(amount <= 0) {
			JOptionPane.showMessageDialog(this, Lang.CommLabe_money, "", JOptionPane.ERROR_MESSAGE);
			return ;
		}
		
		OperationResult result = null;
		if(this.isDeposit()) {// 当前为存款模式
			// A deposit looks up the bank account with order type "A" and a withdrawal with "B";
			// the returned bank account is the first argument of the operation.
			BankInfoResult bankInfoResult = BankService.queryBankInfoByOrderType(this.profile.getBankID(), accountID, "A");
			String bankId = this.profile.getBankID();
			result = BankService.deposit(bankInfoResult.getBankAccount(), bankId, aeid, userPwd, accountID, amount, comment, null);
		}else {// 当前为取款模式
			BankInfoResult bankInfoResult = BankService.queryBankInfoByOrderType(this.profile.getBankID(), accountID, "B");
			String bankId = this.profile.getBankID();
			result = BankService.getInstance().withdraw(bankInfoResult.getBankAccount(), bankId, aeid, userPwd, accountID, amount, comment, null);
		}
		
		if(result!=null && result.isSuccess()) {
			JOptionPane.showMessageDialog(this, Lang.CommLabel_CommitSuccess);
		}else {
			// A failure shows the text BankErrorParser builds from the result's error code and
			// message.
			String message = BankErrorParser.resolveMessage(result.getErrorCode(), result.getErrorMessage());
			JOptionPane.showMessageDialog(this, message, "", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * 描述:是否为合法金额
	 */
	private boolean isLegalMoney() {
		if(this.isDeposit()) return true; // 存款时不控制
		
		double maxMoney = 0;
		try {
			maxMoney = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {}
		// The check passes when the maximum exceeds the amount by more than 0.000001 or equals it
		// exactly: with a maximum of 100, 99.5 passes, 100 passes and 100.5 fails. If the maximum
		// cannot be fetched it stays 0, so any positive withdrawal fails.
		if( (maxMoney - this.getAmount() > 0.000001) || (maxMoney == this.getAmount())){
			return true;
		}
		return false;
	}
	
	/**
	 * Parses the field text as a double and returns 0 for empty or malformed input, so callers
	 * need no exception handling.
	 */
	private double getAmount() {
		try {
			return Double.parseDouble(this.amountField.getText());
		} catch (Exception e) {
			return 0d;
		}
	}

	/**
	 * 描述:是否为存款模式
	 */
	private boolean isDeposit() {
		return this.depositButton.isSelected();
	}

	/**
	 * Locks or unlocks the mode buttons, inputs and submit button together; the cancel and
	 * sign-off buttons are not touched.
	 */
	final void setComponentEnable(boolean b) {
		this.depositButton.setEnabled(b);
		this.withdrawButton.setEnabled(b);
		this.amountField.setEditable(b);
		this.pwdField.setEditable(b);
		this.commentArea.setEditable(b);
		this.submitButton.setEnabled(b);
	}
	
	final void closeWindow() {
		// Cancelling first stops the repeating refresh task before the window goes away.
		if(this.timer != null) this.timer.cancel();
		Window window = SwingUtilities.getWindowAncestor(this);
		if(window != null) window.dispose();
	}
	
	/**
	 * 描述:更改了存取款类型
	 */
	final void onChangeDepositWithdraw() {
		double maxMoney = 0;
		try {
			maxMoney = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String str = Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(maxMoney);
		// The maximum is fetched and formatted in both modes, but only withdrawal mode shows it;
		// if the fetch fails, the trace is printed and a maximum of 0 is shown.
		str = this.isDeposit() ? "" : str;
		this.maxWithdrawMoneyLabel.setText(str);
	}
}
