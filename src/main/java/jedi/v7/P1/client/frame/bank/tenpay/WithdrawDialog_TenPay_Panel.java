/*
 * Swing panel holding a withdrawal form. The constructor builds the input fields, a header that
 * summarises the default account's signup info, and a commit/cancel button row whose listeners
 * receive this panel. The stacked centre shows the amount, password and remark rows. Callers read
 * the input through getMoney, getBankAccount and getPwd, and supply account choices through
 * updateWithdrawInfo. They lock, clear or close the form with enableComponents, clearText and
 * closeDialog.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.ebank2.server.comm.EbankV3SignupInfo;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;
import unnamed.TradeConfigManager;

/**
 * 网银取款面板
 */
public class WithdrawDialog_TenPay_Panel extends JPanel {

	/**
	 * The map is keyed by bank account, and only its keys are used, as the combo box choices; null
	 * leaves the box empty.
	 */
	private Map withdrawInfoMap;

	/**
	 * This field is placed next to the account-name label (holderNameLabel), not the bank-name
	 * label.
	 */
	JTextField acNameField;

	private JComboBox bankAccBox;

	JTextField bankAddrField;

	/**
	 * This field is paired with the bank-name label (acNameLabel) in its row.
	 */
	JTextField bankField;

	private JTextField moneyField;

	JTextArea remarkField;
    
	JTextField remitIDField;

	private JPasswordField pwdField;
    
    /**
     * All components are built and laid out here, and the header needs a server query, so
     * construction waits for that call.
     */
    public WithdrawDialog_TenPay_Panel() {
        initComponents();
    }
    
    private void initComponents(){
		JLabel codeLabel = new JLabel();
		JLabel moneyLabel = new JLabel();
		JLabel bankLabel = new JLabel();
		JLabel acNameLabel = new JLabel();
		JLabel holderNameLabel = new JLabel();
		JLabel bankAddrLb = new JLabel();
		JLabel remitLabel = new JLabel();
		JLabel remarkLabel = new JLabel();
		JLabel pwdLabel=new JLabel(Lang.CommLabel_Password);

		codeLabel.setText(Lang.CommLabel_Type);
		moneyLabel.setText(Lang.TableHeader_Amount);
		bankLabel.setText(Lang.CommLabel_BankAccount);
		acNameLabel.setText(Lang.CommLabel_BankName);
		holderNameLabel.setText(Lang.CommLabel_AccountName);
		bankAddrLb.setText(Lang.CommLabel_BankAddress);
		remitLabel.setText(Lang.CommLabel_RemitCode);
		remarkLabel.setText(Lang.CommLabel_Remark);

		// 构造金额的输入域
		moneyField = new JTextField(12);
		pwdField=new JPasswordField(15);
		
		// Typed input goes through NumberDocument, whose rules decide what text getMoney later
		// parses.
		moneyField.setDocument(new NumberDocument(2, 14, 4));

		// 构造网银账户组件
		initBankAccBox();

		bankField = new JTextField(33);

		acNameField = new JTextField(33);
		bankAddrField = new JTextField(33);

		remitIDField = new JTextField(33);
		remarkField = new JTextArea(4, 33);
		remarkField.setAutoscrolls(true);
		remarkField.setLineWrap(true);

		JLabel currencyLabel = new JLabel();
		// Looks up the short name of the default account's basic currency through the account
		// cache and trade config; each link in the chain is dereferenced directly.
		currencyLabel.setText(TradeConfigManager.getInstance().getCurrency(
				AccountCache.getInstance().getAccountStore(
						CommDataUtil.getDefaultAccount()).getBasicCurrency())
				.getShortName());

		// The layout puts the signup summary on top, the stacked rows in the centre and the
		// buttons at the bottom, with 3-pixel gaps.
		this.setLayout(new BorderLayout(3, 3));
		JPanel jp = new JPanel();
		jp.setLayout(new BoxLayout(jp, BoxLayout.Y_AXIS));

		JPanel jpMoney = new JPanel();
		jpMoney.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpMoney.add(moneyLabel);
		jpMoney.add(Box.createHorizontalStrut(19));
		jpMoney.add(moneyField);
		jpMoney.add(createConfirmLabel());

		JPanel jpPwd=new JPanel();
		jpPwd.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpPwd.add(pwdLabel);
		jpPwd.add(Box.createHorizontalStrut(19));
		jpPwd.add(pwdField);
		jpPwd.add(createConfirmLabel());
		
		
		// bankAccBox must already exist from initBankAccBox before this row is built.
		JPanel jpAccid = new JPanel();
		jpAccid.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpAccid.add(bankLabel);
		jpAccid.add(bankAccBox);
		jpAccid.add(createConfirmLabel());

		JPanel jpAcName = new JPanel();
		jpAcName.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpAcName.add(acNameLabel);
		jpAcName.add(bankField);
		jpAcName.add(createConfirmLabel());

		JPanel jpBank = new JPanel();
		jpBank.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpBank.add(holderNameLabel);
		jpBank.add(acNameField);
		jpBank.add(createConfirmLabel());
		
		JPanel jpBankAddr = new JPanel();
		jpBankAddr.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpBankAddr.add(bankAddrLb);
		jpBankAddr.add(bankAddrField);
		jpBankAddr.add(createConfirmLabel());

		JPanel jpRemitID = new JPanel();
		jpRemitID.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpRemitID.add(remitLabel);
		jpRemitID.add(Box.createHorizontalStrut(19));
		jpRemitID.add(remitIDField);

		JPanel jpRemark = new JPanel();
		jpRemark.setLayout(new FlowLayout(FlowLayout.LEFT));
		jpRemark.add(remarkLabel);
		jpRemark.add(Box.createHorizontalStrut(19));
		jpRemark.add(new JScrollPane(remarkField));

		// Rows stack top to bottom in this order: amount, password, remark.
		jp.add(jpMoney);
		jp.add(jpPwd);
		jp.add(jpRemark);

		// The header text is built once, here, so later signup changes show only in a newly built
		// panel.
		add(new JLabel(this.getBaseSignMessage()), BorderLayout.NORTH);
		add(jp, BorderLayout.CENTER);
		add(createButtonPanel(), BorderLayout.SOUTH);
    }
    /**
	 * 获取基本签约信息
	 */
	private String getBaseSignMessage() {

		// The server is queried on every call. With a null result the labels stay, but the user
		// name, bank name and bank account values are left out.
		EbankV3SignupInfo signInfo = BankServiceFacade
				.querySignupInfo(CommDataUtil.getDefaultAccount());

		StringBuffer signmsg = new StringBuffer();
		signmsg.append("<html><body>");
		// A single space separates each label from its value.
		String strLIN = " ";
		signmsg.append(Lang.Commlabel_Bank_CustName);
		signmsg.append(strLIN);
		if (signInfo != null) {
			signmsg.append(signInfo.getUserName());
			signmsg.append(strLIN);
		}
		signmsg.append(Lang.Commlabel_Bank_LoginName);
		signmsg.append(strLIN);
		signmsg.append(CommDataUtil.getDefaultAccountStore().getAeid());
		signmsg.append(strLIN);
		signmsg.append(Lang.Commlabel_Bank_Account);
		signmsg.append(strLIN);
		signmsg.append(CommDataUtil.getDefaultAccount());
		signmsg.append(strLIN);
		// Two empty paragraphs break the header into an identity line and a bank-details line.
		signmsg.append("<p><p>");
		signmsg.append(Lang.CommLabel_BankName);
		signmsg.append(strLIN);
		if (signInfo != null) {
			signmsg.append(signInfo.getBankName());
			signmsg.append(strLIN);
		}
		signmsg.append(Lang.LANG10028);
		signmsg.append(strLIN);
		if (signInfo != null) {
			signmsg.append(signInfo.getBankAcctNo());
			signmsg.append(strLIN);
		}
		signmsg.append("<br>&nbsp;</body></html>");
		return signmsg.toString();
	}
    /**
	 * 获取取款金额
	 */
	final double getMoney() {
		// The text is trimmed before parsing; an empty or non-numeric field makes parseDouble
		// throw NumberFormatException to the caller.
		return Double.parseDouble(moneyField.getText().trim());
	}
	
	/**
	 * 更新取款信息
	 */
	public void updateWithdrawInfo(Map map) {
		// Storing the map immediately rebuilds the combo box from its keys.
		withdrawInfoMap = map;
		// 重置银行账号
		resetUIInfo();
	}
	/**
	 * 重置面板信息
	 */
	private void resetUIInfo() {
		// Items are removed first, so a null map leaves the box empty rather than showing stale
		// accounts.
		bankAccBox.removeAllItems();
		if (withdrawInfoMap == null)
			return;
		Set keySet = withdrawInfoMap.keySet();
		ArrayList bankAccount = new ArrayList(keySet);
		// Keys are sorted by their natural order, so keys "B" and "A" are listed as "A", "B". The
		// copy into a String array needs every key to be a String.
		Collections.sort(bankAccount);
		String[] accs = (String[]) bankAccount.toArray(new String[0]);
		for (int i = 0; i < accs.length; i++) {
			if (accs[i] != null)
				bankAccBox.addItem(accs[i]);
		}
	}

	final String getBankAccount() {
		// The box is editable, so the selection may be typed text rather than a map key; a null
		// selection becomes an empty string.
		Object account = bankAccBox.getSelectedItem();
		if (account == null) {
			return "";
		} else {
			return account + "";
		}
	}
	
	/**
	 * 构造网银账号组件
	 */
	private void initBankAccBox() {
		bankAccBox = new JComboBox();
		// Being editable lets the user enter an account that is not in the list.
		bankAccBox.setEditable(true);
		// The prototype value fixes the display width, so the box is not sized to its longest
		// item.
		bankAccBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAAAAAAAAA");
	}
	
	/**
	 * 创建底部按钮面板
	 */
	private JPanel createButtonPanel() {
		
		// A centred row with 30-pixel horizontal and 5-pixel vertical gaps.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));

		final JButton signBtn = new JButton(Lang.CommLabel_Commit);
		// The commit listener receives the button as well as the panel.
		signBtn.addActionListener(new WithdrawCommitListener(this,signBtn));

		JButton cancelBtn = new JButton(Lang.CommLabel_Cancel);
		cancelBtn.addActionListener(new WithdrawCancelListener(this));

		panel.add(signBtn);
		panel.add(cancelBtn);

		return panel;
	}
	
	final String getPwd(){
		// getPassword returns a char array, which is copied into a new String here.
		return new String(pwdField.getPassword());
	}
	
	/**
	 * 关闭窗体
	 */
	final void closeDialog() {
		// A panel outside any window gives a null ancestor, and then nothing is disposed.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null)
			window.dispose();
	}
	
	/**
	 * 根据条件设置组件是否可编辑
	 */
	final void enableComponents(boolean enable) {
		// Only the input fields and the combo box change; the commit and cancel buttons keep their
		// state.
		acNameField.setEnabled(enable);
		bankAccBox.setEnabled(enable);
		bankAddrField.setEnabled(enable);
		bankField.setEnabled(enable);
		moneyField.setEnabled(enable);
		remarkField.setEnabled(enable);
		remitIDField.setEnabled(enable);
		pwdField.setEnabled(enable);
	}
	
	/**
	 * 创建标注了*号的标签
	 */
	private JLabel createConfirmLabel() {
		// Each call makes a new label, because a Swing component can have only one parent and
		// every row needs its own marker.
		final JLabel label = new JLabel("<html><font color='red'>*</font></html>");
		return label;
	}
	
	public void clearText(){
		// The text inputs are emptied, but the combo box items and its selection stay as they are.
		acNameField.setText("");
		bankAddrField.setText("");
		bankField.setText("");
		moneyField.setText("");
		remarkField.setText("");
		remitIDField.setText("");
		pwdField.setText("");
	}
}
