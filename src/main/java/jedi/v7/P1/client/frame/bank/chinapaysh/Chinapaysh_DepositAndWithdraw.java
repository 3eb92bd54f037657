/*
 * Builds the deposit/withdraw form as a vertical stack of rows. Read-only rows show the customer
 * name, login name and account ID, and the bound bank name and account number. Below them come the
 * deposit/withdraw selector with its amount, a password field, a remark box, and cancel, submit
 * and reset buttons. Account data is read from the default account store and the account cache
 * before any component is made. The button listeners receive this panel and read the entries
 * through the package-level getters, which pass the type and amount through to the container.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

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

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.struct.EbankUserInformation;
import jedi.v7.ebank2.server.comm.chinapaysh.ChinapayshUserInfomation;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;

/**
 * just for deposit and withdraw
 */
public class Chinapaysh_DepositAndWithdraw extends JPanel{

	private static final long serialVersionUID = -5382961174451767191L;

	/**
	 * 客户名称
	 */
	private JLabel custNameLabel, showCustNameLabel;
	/**
	 * 用户登陆名
	 */
	private JLabel loginNameLabel, showLoginNameLabel;
	/**
	 * 用户的资金账号
	 */
	private JLabel accountLabel, showAccountLabel;
	private JLabel loginPWDLabel;
	/**
	 * 备注
	 */
	private JLabel remarkLabel;
	private Chinapaysh_Container container;

	 JPasswordField pwdTF;
	 JTextArea remark;
	 JButton submitBtn;
	private JButton resetBtn;
	private JButton rescindBtn;
	private int columnsWidth=25;
	AccountStore accountStore;
	private UserLogin userLogin;
	private EbankUserInformation info;
	private Chinapaysh_DasWDialog diag;

	public Chinapaysh_DepositAndWithdraw(Chinapaysh_DasWDialog diag) {
		super();
		this.diag=diag;
		// Both lookups must run before initComponent, which fills the display labels from them.
		accountStore=CommDataUtil.getDefaultAccountStore();
		userLogin=AccountCache.getInstance().getLogin(accountStore.getAeid());
		initComponent();
		initLayout();

	}

	private void initComponent() {

	   container=new Chinapaysh_Container();
		custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
		showCustNameLabel = new JLabel();
		loginNameLabel=new JLabel(Lang.Commlabel_Bank_LoginName);
		showLoginNameLabel = new JLabel();
		accountLabel=new JLabel(Lang.Commlabel_Bank_Account);
		showAccountLabel = new JLabel();

		loginPWDLabel = new JLabel(Lang.Commlabel_Bank_LoginPwd);
		
		if (accountStore != null) {
			showLoginNameLabel.setText(accountStore.getAeid());
			// Appending an empty string turns the account ID into label text.
			showAccountLabel.setText(accountStore.getAccountID() + "");
		}
		if (userLogin != null) {
			showCustNameLabel.setText(userLogin.getRealName());
		}
		pwdTF=new JPasswordField();
		pwdTF.setColumns(columnsWidth);
		remark=new JTextArea(3,columnsWidth);
		remark.setLineWrap(true);
		remarkLabel=new JLabel(Lang.Commlabel_Bank_Remark);
		//button
		submitBtn = new JButton(Lang.Commlabel_Bank_Submit);
		// The submit, reset and cancel listeners each receive this panel as their handle on the
		// form.
		submitBtn.addActionListener(new DepositSubmitListener(Chinapaysh_DepositAndWithdraw.this));
		resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearFieldsListener(this));
		rescindBtn = new JButton(Lang.Commlabel_Bank_CancelContral);
		rescindBtn.addActionListener(new CloseAndShowResultListener(Chinapaysh_DepositAndWithdraw.this));



	}



	/**
	 * Reset and cancel are left alone, so they stay usable while submit and the inputs are
	 * disabled.
	 */
	public void setComponentEnable(boolean setValue) {
		submitBtn.setEnabled(setValue);
		pwdTF.setEnabled(setValue);
		remark.setEnabled(setValue);

	}


	final void closeWindow() {
		if (diag != null) {
			diag.dispose();
		}
	}

	private JPanel getBaseMessagePanel() {
		JPanel jp=new JPanel();
		jp.setLayout(new FlowLayout(FlowLayout.LEFT));

		jp.add(custNameLabel);
		jp.add(showCustNameLabel);
		jp.add(Box.createHorizontalStrut(8));
		jp.add(loginNameLabel);
		jp.add(showLoginNameLabel);
		jp.add(Box.createHorizontalStrut(8));
		jp.add(accountLabel);
		jp.add(showAccountLabel);
		return jp;
	}

	private JPanel getBankInfo(){
		JPanel jp=new JPanel();
		jp.setLayout(new FlowLayout(FlowLayout.LEFT));
		// The bank details are fetched when the layout is built in the constructor, so each new
		// form shows the details current at that moment.
		ChinapayshUserInfomation userInfomation=BankServiceFacade.queryChinapayshUserInfo(CommDataUtil.getDefaultAccount());
		jp.add(new JLabel(Lang.CommLabel_BankName));
		jp.add(new JLabel(userInfomation.getBankName()));
		jp.add(Box.createHorizontalStrut(8));
		
		jp.add(new JLabel(Lang.LANG10028));
		jp.add(new JLabel(userInfomation.getBankAcctNo()));

		return jp;
	}

	private JPanel getContainer() {
        return container;
	}

	private JPanel getPwdPanel() {
		JPanel jp=new JPanel();
		jp.setLayout(new FlowLayout(FlowLayout.LEFT));
		jp.add(loginPWDLabel);
		jp.add(pwdTF);
		return jp;
	}

	private JPanel getRemarkPanel() {
		JPanel jp=new JPanel();
		jp.setLayout(new FlowLayout(FlowLayout.LEFT));
		jp.add(remarkLabel);
		jp.add(Box.createHorizontalStrut(20));
		jp.add(new JScrollPane(remark));
		return jp;
	}
	private JPanel getBtnPanel() {
		JPanel jp=new JPanel();
		jp.setLayout(new FlowLayout(FlowLayout.CENTER));
		jp.add(rescindBtn);
		jp.add(Box.createHorizontalStrut(5));
		jp.add(submitBtn);
		jp.add(Box.createHorizontalStrut(5));
		jp.add(resetBtn);

		return jp;
	}

	private void initLayout()
	{
		// Rows stack top to bottom in the order added: account info, bank info, type and amount,
		// password, remark, buttons.
		this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		this.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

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
		// Delegates to the container's current amount panel; the deposit panel returns 0 for input
		// it cannot parse.
		return container.getMoeny();
	}
	
	final String getPwd(){
		// Copies the password characters into a new String for the listeners.
		String pwd=new String(pwdTF.getPassword());
		return pwd;
	}
	
	final String getRemark(){
		// Returns the remark exactly as typed, without the trimming the signing form's getters
		// apply.
		return remark.getText();
	}

}
