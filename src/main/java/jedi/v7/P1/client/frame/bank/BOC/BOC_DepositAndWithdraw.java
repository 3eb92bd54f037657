/*
 * Builds the bank transfer form: customer, login and account labels; the deposit/withdraw chooser;
 * the password; the remark; and three buttons. The account store and its login are read once at
 * construction. The labels show that data. submit() disables the submit button and starts a
 * TransferThread with the chosen direction, amount, password and remark. The thread reports back
 * through transferred(), which enables the button again and closes the dialog only on success. The
 * button listeners call back into closeWindow, submit and the remark reset.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.FlowLayout;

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

import unnamed.AccountCache;

public class BOC_DepositAndWithdraw extends JPanel{

	private static final long serialVersionUID = -5382961174451767191L;

	//客户名称
	private JLabel custNameLabel;
	private JLabel showCustNameLabel;
	//登入名
	private JLabel loginNameLabel;
	private JLabel showLoginNameLabel;
	//帐号
	private JLabel accountLabel;
	private JLabel showAccountLabel;
	//登入密码
	private JLabel loginPWDLabel;
	//备注
	private JLabel remarkLabel;

	private BOC_Container container;

	/**
	 * Package-visible so the listener and thread classes of this package can reach the input
	 * directly.
	 */
	JPasswordField pwdTF;

	JTextArea remark;

	private JButton submitBtn;
	private JButton resetBtn;
	private JButton rescindBtn;

	/**
	 * Shared width, in columns, of the password field and the remark area, so both line up.
	 */
	private int columnsWidth=25;

	private AccountStore as;

	private UserLogin userLogin;

	private BOC_DasWDialog dialog;

	public BOC_DepositAndWithdraw(BOC_DasWDialog dialog)
	{
		this.dialog=dialog;
		as=CommDataUtil.getDefaultAccountStore();
		// The login is looked up by the account store's login id.
		userLogin=AccountCache.getInstance().getLogin(as.getAeid());
		initComponent();
		initLayout();
	}

	private void initComponent()
	{
		container=new BOC_Container();

		custNameLabel=new JLabel(Lang.Commlabel_Bank_CustName);
		showCustNameLabel=new JLabel();
		loginNameLabel=new JLabel(Lang.Commlabel_Bank_LoginName);
		showLoginNameLabel=new JLabel();
		accountLabel=new JLabel(Lang.Commlabel_Bank_Account);
		showAccountLabel=new JLabel();
		loginPWDLabel=new JLabel(Lang.Commlabel_Bank_LoginPwd);
		if(as!=null){
			showLoginNameLabel.setText(as.getAeid());
			// The numeric account id is turned into text by concatenation.
			showAccountLabel.setText(as.getAccountID()+"");
		}
		if(userLogin!=null){
			showCustNameLabel.setText(userLogin.getRealName());
		}
		pwdTF=new JPasswordField();
		pwdTF.setColumns(columnsWidth);
		remark=new JTextArea(3,columnsWidth);
		remark.setLineWrap(true);
		remarkLabel=new JLabel(Lang.Commlabel_Bank_Remark);

		submitBtn=new JButton(Lang.Commlabel_Bank_Submit);
		submitBtn.addActionListener(new SubmitListener(this));
		resetBtn=new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearRemarkListener(this));
		rescindBtn=new JButton(Lang.Commlabel_Bank_CancelContral);
		rescindBtn.addActionListener(new RescindListener(this));
	}

	/**
	 * 关闭窗口
	 */
	final void closeWindow()
	{
		// The panel can be built without a dialog, in which case closing does nothing.
		if(dialog!=null){
			dialog.dispose();
		}
	}

	/**
	 * 提交存款或取款
	 */
	final void submit()
	{
		// Disabled until transferred() runs, so a second click cannot start a parallel request.
		submitBtn.setEnabled(false);
		// Direction, amount, password and remark are captured now; later edits do not affect the
		// running request.
		new TransferThread(this,as,container.isDeposit(),container.getMoeny(),new String(pwdTF.getPassword()),remark.getText()).start();
	}

	/**
	 * 存款或取款返回，成功则关闭窗口
	 */
	final void transferred(boolean success)
	{
		submitBtn.setEnabled(true);
		// On failure the dialog stays open with its inputs, so the user can correct and resubmit.
		if(success){
			closeWindow();
		}
	}

	private JPanel getBaseMessagePanel()
	{
		JPanel panel=new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(custNameLabel);
		panel.add(showCustNameLabel);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(loginNameLabel);
		panel.add(showLoginNameLabel);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(accountLabel);
		panel.add(showAccountLabel);
		return panel;
	}

	private JPanel getPwdPanel()
	{
		JPanel panel=new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(loginPWDLabel);
		panel.add(pwdTF);
		return panel;
	}

	private JPanel getRemarkPanel()
	{
		JPanel panel=new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(remarkLabel);
		panel.add(Box.createHorizontalStrut(20));
		panel.add(new JScrollPane(remark));
		return panel;
	}

	private JPanel getBtnPanel()
	{
		JPanel panel=new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel.add(rescindBtn);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(submitBtn);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(resetBtn);
		return panel;
	}

	private void initLayout()
	{
		// Stacks the sections top to bottom: identity, transfer type and amount, password, remark,
		// buttons.
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		add(getBaseMessagePanel());
		add(container);
		add(getPwdPanel());
		add(getRemarkPanel());
		add(getBtnPanel());
	}
}
