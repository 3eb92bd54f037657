/*
 * Form panel for an AIP bank deposit or withdrawal: it shows the default account's customer name,
 * login and account ID, the bank name and number from a bank service query, the deposit/withdraw
 * container, a password field, a remark area and submit, reset and cancel buttons. The constructor
 * loads the account data, builds a SignStatusNotifier whose listener gets this panel, and hands
 * that notifier to the container so mode switches reach back here. Action classes receive this
 * panel, read input through isDeposit, getMoney, getPwd and getRemark, and can close the dialog
 * via closeWindow.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.struct.EbankUserInformation;
import jedi.v7.ebank2.server.comm.aip.AIPUserInfomation;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;

public class AipBank_DepositAndWithdraw extends JPanel {
	
	
	private static final long serialVersionUID = -5382961174451767191L;
	
	private JLabel custNameLabel;
	private JLabel showCustNameLabel;
	private JLabel loginNameLabel;
	private JLabel showLoginNameLabel;
	private JLabel accountLabel;
	private JLabel showAccountLabel;
	private JLabel loginPWDLabel;
	private JLabel remarkLabel;
	
	private AipBank_Container container;
	
	JPasswordField pwdTF;
	
	JTextArea remark;
	
	JButton submitBtn;
	private JButton resetBtn;
	private JButton rescindBtn;
	
	/**
	 * Locks or unlocks submit, password and remark together; reset and cancel buttons are left as
	 * they are.
	 */
	public void setComponentEnable(boolean enable){
		submitBtn.setEnabled(enable);
		pwdTF.setEnabled(enable);
		remark.setEnabled(enable);
		
	}

	/**
	 * Shared width for the password field and remark area so the two line up.
	 */
	private int columnsWidth = 25;
	
	AccountStore as;
	
	private UserLogin userLogin;
	
	private EbankUserInformation info;
	
	private AipBank_DasWDialog dialog;
	
	private SignStatusNotifier statusNotifier;
	
	public AipBank_DepositAndWithdraw(AipBank_DasWDialog d){
		this.dialog = d;
		// Must run before initComponent, which passes statusNotifier into the container.
		initCtrxListener();
		as = CommDataUtil.getDefaultAccountStore();
		// Account data is loaded before initComponent because it fills the name and account labels
		// from as and userLogin.
		userLogin = AccountCache.getInstance().getLogin(as.getAeid());
		initComponent();
		initLayout();
		// Applies the withdraw rule of setSubmitComponenEnable at start; the container preselects
		// deposit, so a new panel keeps submit enabled.
		if(!isDeposit()){
			submitBtn.setEnabled(DBClientConfig.isDepositMoney());
		}
	}
	
	private void initCtrxListener() {
		statusNotifier = new SignStatusNotifier();
		statusNotifier.addStatusListener(new SubmitEnableCallback(this));
	}

	final void setSubmitComponenEnable(boolean isDeposit){
		// Deposit always enables submit; withdraw follows DBClientConfig.isDepositMoney(), so with
		// that false, choosing withdraw disables it.
		submitBtn.setEnabled(isDeposit ? true : DBClientConfig.isDepositMoney());
	}

	private void initComponent() {
		container = new AipBank_Container(statusNotifier);
		
		custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
		showCustNameLabel = new JLabel();
		loginNameLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
		showLoginNameLabel = new JLabel();
		accountLabel = new JLabel(Lang.Commlabel_Bank_Account);
		showAccountLabel = new JLabel();
		loginPWDLabel = new JLabel(Lang.Commlabel_Bank_LoginPwd);
		if(as != null){
			showLoginNameLabel.setText(as.getAeid());
			showAccountLabel.setText(as.getAccountID() + "");
		}
		if(userLogin != null){
			// With no cached login the customer name label stays blank.
			showCustNameLabel.setText(userLogin.getRealName());
		}
		pwdTF = new JPasswordField();
		pwdTF.setColumns(columnsWidth);
		
		
		remark = new JTextArea(3, columnsWidth);
		remark.setLineWrap(true);
		remarkLabel = new JLabel(Lang.Commlabel_Bank_Remark);
		
		submitBtn = new JButton(Lang.Commlabel_Bank_Submit);
		submitBtn.addActionListener(new SubmitAction(this));
		
		resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearAction(this));
		
		rescindBtn = new JButton(Lang.Commlabel_Bank_CancelContral);
		rescindBtn.addActionListener(new ResetDialogAction(this));
		
	}
	
	/**
	 * Does nothing when the panel was built without a dialog.
	 */
	final void closeWindow(){
		if(dialog != null){
			this.dialog.dispose();
		}
	}
	
	private JPanel getBaseMessagePanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(custNameLabel);
		panel.add(showCustNameLabel);
		panel.add(Box.createHorizontalStrut(8));
		panel.add(loginNameLabel);
		panel.add(showLoginNameLabel);
		panel.add(Box.createHorizontalStrut(8));
		panel.add(accountLabel);
		panel.add(showAccountLabel);
		return panel;
	}
	
	private JPanel getBankInfo(){
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		// Queried each time the panel is built, so the bank name and number reflect the service at
		// construction.
		AIPUserInfomation info = BankServiceFacade.queryAipUserInfo(CommDataUtil.getDefaultAccount());
		panel.add(new JLabel(Lang.CommLabel_BankName ));
		panel.add(new JLabel(info.getBankName()));
		panel.add(Box.createHorizontalStrut(8));
		panel.add(new JLabel(Lang.LANG10028 ));
		panel.add(new JLabel(info.getBankNo()));
		return panel;
	}
	
	private JPanel getContainer(){
		return this.container;
	}
	
	private JPanel getPwdPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(loginPWDLabel);
		panel.add(pwdTF);
		return panel;
	}
	
	private JPanel getRemarkPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(remarkLabel);
		panel.add(Box.createHorizontalStrut(20));
		panel.add(new JScrollPane(remark));
		return panel;
	}
	
	private JPanel getBtnPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel.add(submitBtn);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(resetBtn);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(rescindBtn);
		return panel;
	}
	
	private void initLayout() {
		// Rows stack top to bottom in the order added below.
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.add(getBaseMessagePanel());
		this.add(getBankInfo());
		this.add(getContainer());
		this.add(getPwdPanel());
		this.add(getRemarkPanel());
		this.add(getBtnPanel());
	}
	
	final boolean isDeposit(){
		return container.isDeposit();
	}
	
	final double getMoney(){
		return container.getMoeny();
	}
	
	final String getPwd(){
		// Converts the password chars to a String for the action classes.
		String str = new String(pwdTF.getPassword());
		return str;
	}
	
	final String getRemark(){
		return remark.getText();
	}
}
