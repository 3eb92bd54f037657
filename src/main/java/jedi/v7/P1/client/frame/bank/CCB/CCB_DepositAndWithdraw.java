/*
 * A form that shows the logged-in account's details, embeds CCB_Container for the direction and
 * the amount, and collects the password and a remark. Submit and reset are wired to listeners that
 * read the input back through the package-private getters. The account store and login record are
 * fetched in the constructor before any component is built, because initComponent fills the
 * display labels from them.
 */
package jedi.v7.P1.client.frame.bank.CCB;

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

/*
 * 存款/取款的方式与金额由CCB_Container提供，这里负责收集和传递输入的值
 */
public class CCB_DepositAndWithdraw extends JPanel {

	private static final long serialVersionUID = -5382961174451767191L;

	private JLabel custNameLabel;// 客户名称
	private JLabel showCustNameLabel;
	private JLabel loginNameLabel;// 登录名称
	private JLabel showLoginNameLabel;
	private JLabel accountLabel;// 账户号码
	private JLabel showAccountLabel;
	private JLabel loginPWDLabel;// 登录密码
	private JLabel remarkLabel;
	private CCB_Container container;

	JPasswordField pwdTF;// 建行登录密码
	JTextArea remark;// 备注
	JButton submitBtn;// 提交按钮
	private JButton resetBtn;// 重填按钮
	private JButton rescindBtn;// 撤消按钮
	/**
	 * Shared width for the password field and the remark area.
	 */
	private int columnsWidth = 25;// 所有的textField长度
	AccountStore as;// 当前登陆账户缓存
	private UserLogin userLogin;
	private CCB_DasWDialog dialog;

	public CCB_DepositAndWithdraw(CCB_DasWDialog dialog) {
		this.dialog = dialog;
		// These must be set before initComponent, which reads them to fill the labels.
		this.as = CommDataUtil.getDefaultAccountStore();
		this.userLogin = AccountCache.getInstance().getLogin(
				as.getAeid());
		initComponent();
		initLayout();
		// Submit starts enabled only if the current amount panel reports legal input. For the
		// initial deposit panel, that means the current time is inside the deposit window.
		submitBtn.setEnabled(container.isLegal());
	}

	private void initComponent() {
		submitBtn = new JButton(Lang.Commlabel_Bank_Submit);
		// The submit button has to exist before the container, which receives it.
		container = new CCB_Container(submitBtn);
		custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
		showCustNameLabel = new JLabel();

		loginNameLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
		showLoginNameLabel = new JLabel();

		accountLabel = new JLabel(Lang.Commlabel_Bank_Account);
		showAccountLabel = new JLabel();

		loginPWDLabel = new JLabel(Lang.Commlabel_Bank_LoginPwd);
		if (this.as != null) {
			showLoginNameLabel.setText(as.getAeid());
			// Appending "" turns the account ID into label text.
			showAccountLabel.setText(as.getAccountID() + "");
		}
		if (this.userLogin != null) {
			showCustNameLabel.setText(userLogin.getRealName());
		}

		pwdTF = new JPasswordField();
		pwdTF.setColumns(columnsWidth);
		remark = new JTextArea(3, columnsWidth);
		remark.setLineWrap(true);
		remarkLabel = new JLabel(Lang.Commlabel_Bank_Remark);

		// 为按钮添加按钮事件
		submitBtn.addActionListener(new SubmitListener(this));
		resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
		// The reset button gets the clear listener; the submit listener was attached above.
		resetBtn.addActionListener(new ClearFieldsListener(this));
	}

	/**
	 * 关闭所在的对话框
	 */
	final void closeWindow() {
		// With no dialog, closing does nothing.
		if (dialog != null) {
			dialog.dispose();
		}
	}

	private JPanel getBaseMessagePanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(this.custNameLabel);
		panel.add(this.showCustNameLabel);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(this.loginNameLabel);
		panel.add(this.showLoginNameLabel);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(this.accountLabel);
		panel.add(this.showAccountLabel);
		return panel;
	}

	private JPanel getContainer() {
		return this.container;
	}

	private JPanel getPwdPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(this.loginPWDLabel);
		panel.add(this.pwdTF);
		return panel;
	}

	private JPanel getRemarkPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(this.remarkLabel);
		panel.add(Box.createHorizontalStrut(20));
		panel.add(new JScrollPane(this.remark));
		return panel;
	}

	private JPanel getBtnPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel.add(this.submitBtn);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(this.resetBtn);
		return panel;
	}

	private void initLayout() {
		// Y_AXIS stacks the info row, the direction and amount panel, the remark row and the
		// buttons from top to bottom.
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.add(getBaseMessagePanel());
		this.add(getContainer());
		this.add(getRemarkPanel());
		this.add(getBtnPanel());
	}

	/**
	 * 判断当前用户选择是存款还是取款
	 */
	final boolean isDeposit() {
		return this.container.isDeposit();
	}

	/**
	 * 获得存款或取款金额
	 * 
	 * @return 金额
	 */
	final double getMoney() {
		// The amount comes from whichever panel the container delegates to, so invalid text can
		// arrive here as 0.
		return this.container.getMoeny();
	}

	/**
	 * 获得输入的密码
	 */
	final String getPwd() {
		// The password field returns a char array, which is copied into a String here.
		String pwd = new String(pwdTF.getPassword());
		return pwd;
	}

	/**
	 * 获得输入的备注
	 */
	final String getRemark() {
		return this.remark.getText();
	}

}
