/*
 * Builds the request form: a header with the real name, aeid and account ID of the default account
 * store; the CIB_Container for choosing deposit or withdraw and typing the amount; a remark area;
 * a password field; and submit and reset buttons. A submit goes from SubmitListener into
 * submitButton, which checks the amount and the password, picks deposit or withdraw by the
 * container's panel name, sends the request through BankCommService and shows the result.
 * pwdTextField, contextTA, subButton and container are package-private because SubmitListener and
 * ResetListener reach into them.
 */
package jedi.v7.P1.client.frame.bank.CIB;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.AccountCache;
import unnamed.BankCommService;

/**
 * 出金界面
 *
 */
public class WithdrawDialog_CIB_Panel extends JPanel {

	private static final long serialVersionUID = 8535280602622872565L;
	private JLabel userNameLabel, loginLabel, accountLabel;
	private JLabel showUserNameLabel, showLoginLabel, showAccountLabel;
	private JLabel contextLabel;
	private JLabel pwdLabel;
	JPasswordField pwdTextField;

	JTextArea contextTA;
	JButton subButton;
	private JButton resButton;

	/**
	 * Filled by getCIBPanel while initComponents builds the panels; null before that.
	 */
	CIB_Container container = null;
	private AccountStore accStore;

	public WithdrawDialog_CIB_Panel() {
		initComponents();
		setValue();
	}

	/**
	 * 初始化控件
	 */
	private void initComponents() {
		// Loaded first, since setValue at the end of this method reads it.
		accStore = CommDataUtil.getDefaultAccountStore();
		setOpaque(false);
		setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS));
		add(showUseMessagePanel());
		add(createCommPanel());
		add(createContextPanel());
		add(createPwdPanel());
		add(createBtnPanel());
		// Runs after the header panel exists because it writes into its labels; the constructor
		// calls it again, which only sets the same text.
		setValue();

	}

	/**
	 * 创建出入金面板
	 * 
	 * @return
	 */
	private JPanel createCommPanel() {
		JPanel communicatePanel = new JPanel();
		communicatePanel.setBorder(BorderFactory.createTitledBorder(""));
		communicatePanel.setLayout(new JideBoxLayout(communicatePanel, JideBoxLayout.Y_AXIS));
		communicatePanel.add(getCIBPanel());
		return communicatePanel;
	}

	/**
	 * 创建能获取用户密码的panel
	 * 
	 * @return
	 */
	private JPanel createPwdPanel() {
		JPanel pwdPanel = new JPanel();
		pwdPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		pwdLabel = new JLabel(Lang.DialogTitle_InputPassword);
		pwdTextField = new JPasswordField();
		pwdTextField.setColumns(20);

		pwdPanel.add(pwdLabel);
		pwdPanel.add(pwdTextField);
		return pwdPanel;
	}

	/**
	 * 创建能获取备注的panel
	 * 
	 * @return
	 */
	private JPanel createContextPanel() {
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		contentPanel.setBorder(BorderFactory.createTitledBorder(""));

		contextLabel = new JLabel(Lang.CommLabel_Remark);
		contextTA = new JTextArea();
		contextTA.setColumns(50);
		contextTA.setRows(5);
		contextTA.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

		contentPanel.add(contextLabel);
		contentPanel.add(contextTA);
		return contentPanel;
	}

	/**
	 * 显示发起而出金发起人的信息 用户名， eid, 账户
	 */
	private JPanel showUseMessagePanel() {
		JPanel useMessage = new JPanel();
		useMessage.setBorder(BorderFactory.createTitledBorder(Lang.DialogTitle_SendWithdrawApp));

		useMessage.setLayout(new JideBoxLayout(useMessage, JideBoxLayout.X_AXIS));
		userNameLabel = new JLabel(Lang.CommLabel_RealName);
		showUserNameLabel = new JLabel();
		loginLabel = new JLabel(Lang.CommLabel_Aeid);
		showLoginLabel = new JLabel();
		accountLabel = new JLabel(Lang.CommLabel_Account);
		showAccountLabel = new JLabel();

		JPanel userPanel = new JPanel();
		userPanel.add(userNameLabel);
		userPanel.add(showUserNameLabel);

		JPanel loginPanel = new JPanel();
		loginPanel.add(loginLabel);
		loginPanel.add(showLoginLabel);

		JPanel accountPanel = new JPanel();

		accountPanel.add(accountLabel);
		accountPanel.add(showAccountLabel);

		useMessage.add(userPanel);
		useMessage.add(loginPanel);
		useMessage.add(accountPanel);
		return useMessage;
	}
    
	/**
	 * 获取按钮面板
	 * 
	 * @return
	 */
	private JPanel createBtnPanel() {
		JPanel btnPanel = new JPanel();
		btnPanel.setLayout(new FlowLayout());
		// 确定按钮
		subButton = new JButton(Lang.CommLabel_Commit);
		// Both buttons get a fixed preferred size of 60 by 25 pixels.
		subButton.setPreferredSize(new Dimension(60, 25));
		subButton.addActionListener(new SubmitListener(this));

		// 重置按钮
		resButton = new JButton(Lang.CommLabel_Reset);
		resButton.addActionListener(new ResetListener(this));
		resButton.setPreferredSize(new Dimension(60, 25));

		btnPanel.add(subButton);
		btnPanel.add(resButton);
		return btnPanel;
	}

	/**
	 *    发送出入金申请
	 */
	final void submitButton() {
		char[] password = pwdTextField.getPassword();
		String pwd = String.valueOf(password);// 用户输入的第一步密码
		String text = contextTA.getText();// 获取的备注TextArea的值
		TradeResult result = null;
		// The amount must have non-blank text; for example "  " fails the trim test and shows the
		// amount message.
		if (container.getField().getText() != "" && container.getField().getText().trim().length() > 0) {
			try {
				// The parsed value is dropped; this call only exposes non-numeric text through its
				// NumberFormatException, and the later checks parse again.
				container.getValue();
			} catch (NumberFormatException nfe) {
				JOptionPane.showMessageDialog(this, Lang.CommLabe_money);
				subButton.setEnabled(true);
				return;
			}
			// The dialog's own password is required for both requests; an empty field gives a
			// zero-length array and is rejected.
			if (password.length > 0 && pwd.trim().length() > 0) {
				if (container.getPanelName().equalsIgnoreCase("Deposit")) {
					// Amounts below 0.0001 are refused, for example 0 or -5, while 0.0001 itself
					// passes.
					if (container.getValue() < 0.0001) {
						JOptionPane.showMessageDialog(this, Lang.CommLabe_withdrawMoeny);
						subButton.setEnabled(true);
						return;
					}
					// A deposit also carries the password typed in the deposit panel, next to the
					// dialog's password.
					String pwd1 = container.getPWD();
					result = BankCommService.getInstance().sendDepositApp(accStore.getAccountID(),
							accStore.getAeid(), pwd, accStore.getBasicCurrency(), container.getValue(), text,pwd1);
				} else if (container.getPanelName().equalsIgnoreCase("withdraw")) {
					double moeny = 0;
					try {
						// The limit is read again at submit time; if the lookup throws, it stays
						// 0, so every amount fails one of the two checks.
						moeny = WithdrawUtil.getWithdrawableAmounts();
					} catch (Exception e1) {
						subButton.setEnabled(true);
						e1.printStackTrace();
					}
					// With a withdrawable amount of 100, an entry of 100 passes, while 100.01 or 0
					// is refused.
					if (container.getValue() < 0.0001 || container.getValue() > moeny) {
						JOptionPane.showMessageDialog(this, Lang.CommLabe_withdrawMoeny);
						subButton.setEnabled(true);
						return;
					}
					result = BankCommService.getInstance().sendWithdrawApp(accStore.getAccountID(),
							accStore.getAeid(), pwd, accStore.getBasicCurrency(), container.getValue(), text);
				}

				// Success closes the enclosing window; either way the button is enabled again so
				// the user can submit anew.
				if (result.isSucceed()) {
					JOptionPane.showMessageDialog(this, Lang.TradeResult_SendWithdrawAppSucceed);
					closeDialog();
				} else {
					JOptionPane.showMessageDialog(this, result.getMessage());
				}
				subButton.setEnabled(true);
			} else {
				JOptionPane.showMessageDialog(this, Lang.Error_NeedInputPassword);
				subButton.setEnabled(true);
			}
		} else {
			JOptionPane.showMessageDialog(this, Lang.CommLabe_money);
			subButton.setEnabled(true);
		}
	}

	/**
	 * 返回 各个银行的容器
	 * @return 各个银行的容器
	 */
	private JPanel getCIBPanel() {
		// Built once per panel; later calls return the same container.
		if (container == null)
			container = new CIB_Container();

		return container;
	}

	/**测试类 
	 * @param args
	 */
	public static void main(String[] args) {
		// Runs the panel alone in a frame; construction still reads the default account store and
		// the login cache.
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new WithdrawDialog_CIB_Panel());
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * 关闭所在的对话框。
	 */
	private void closeDialog() {
		// Finds whichever window holds the panel, normally the dialog or the frame from main;
		// nothing happens when the panel is in no window.
		Window win = SwingUtilities.getWindowAncestor(this);
		if (win != null) {
			win.dispose();
		}
	}

	/**
	 * 获取用户名，eid ,account
	 */
	private void setValue() {
		// The real name comes from the login cached for the account's aeid; the account ID is
		// turned into text by string concatenation.
		UserLogin login = AccountCache.getInstance().getLogin(accStore.getAeid());
		showUserNameLabel.setText(login.getRealName());
		showLoginLabel.setText(accStore.getAeid());
		showAccountLabel.setText(accStore.getAccountID()+"");
	}

}
