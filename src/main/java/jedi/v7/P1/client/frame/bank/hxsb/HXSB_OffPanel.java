/*
 * Builds the sign-off form: read-only customer name, login name and trading account filled from
 * the default account, plus a password field and two buttons. The sign-off button goes through
 * OffSubmitListener, which disables the password and button, and OffSubmitThread, which calls
 * doSignOffAction off the event thread and then queues OffEnableRunnable to re-enable them.
 * doSignOffAction sends the login name, password and default account to BankService. It then
 * either confirms and disposes the window or shows the resolved error. The cancel button disposes
 * the window through OffCloseListener.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.AccountCache;
import unnamed.BankErrorParser;
import unnamed.BankListResult;
import unnamed.BankService;
import unnamed.LabeledRowFactory;
import unnamed.OperationResult;

public class HXSB_OffPanel extends JPanel
{
	private static final long serialVersionUID = 8683102670243554288L;

	/** 登陆名称 */
	private JTextField aeidField;

	/** 交易账号 */
	private JTextField accountField;

	/** 用户名称 */
	private JTextField custNameField;

	/** 交易密码 */
	private JPasswordField pwdField;
	private JButton signOffButton;
	private JButton cancelButton;

	/**
	 * Order matters: initComponent creates the fields, layoutComponent places them and creates the
	 * buttons, and refreshFieldValue fills them; running a later step first would touch null
	 * fields.
	 */
	public HXSB_OffPanel()
	{
		initComponent();
		layoutComponent();
		refreshFieldValue();
	}

	/** 初始化子控件 */
	private void initComponent()
	{
		aeidField = new JTextField(20);
		aeidField.setEditable(false);

		accountField = new JTextField(20);
		accountField.setEditable(false);

		custNameField = new JTextField();
		custNameField.setEditable(false);

		pwdField = new JPasswordField(20);
	}

	private void layoutComponent()
	{
		this.setLayout(new BorderLayout());
		this.add(createWorkspace());
		this.add(createButtonPanel(), BorderLayout.SOUTH);
	}

	/** 创建数据输入面板 */
	private JPanel createWorkspace()
	{
		JPanel container = new JPanel();
		container.setLayout(new JideBoxLayout(container, JideBoxLayout.Y_AXIS, 3));

		// Rows run customer name, login name, account, then password, each with the same 80 and 4
		// arguments as the sign panel uses.
		container.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_CustName, custNameField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_LoginName, aeidField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_Account, accountField, 80, 4));

		container.add(LabeledRowFactory.createRow(Lang.CommLabel_Password, pwdField, 80, 4));
		return container;
	}

	private JPanel createButtonPanel()
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		this.signOffButton = new JButton(Lang.Commlabel_Bank_CancelContral);
		//按钮监听
		this.signOffButton.addActionListener(new OffSubmitListener(this));
		panel.add(this.signOffButton);

		this.cancelButton = new JButton(Lang.CommLabel_Cancel);
		this.cancelButton.addActionListener(new OffCloseListener(this));
		panel.add(this.cancelButton);

		return panel;
	}

	/** 解约 */
	final void doSignOffAction()
	{
		//登陆名称(AEID)
		String loginName = CommDataUtil.getAeidByAccount(CommDataUtil.getDefaultAccount());

		//交易密码
		String tradePwd = new String(pwdField.getPassword());

		// Bank info for HXSB is queried afresh on each submit, and its bank list is passed to the
		// next call.
		BankListResult res = BankService.queryBankInfo("HXSB");
		// Sends the login name, the password as typed (possibly empty) and the default account,
		// with a null last argument; no check is made on the inputs before sending.
		OperationResult bankCancelResult = BankService.queryBankState(res.getBankList(), "HXSB", loginName, tradePwd, CommDataUtil.getDefaultAccount(), null);

		if (bankCancelResult.isSuccess())
		{
			// showMessageDialog is modal, so the window is disposed only after the user dismisses
			// the confirmation.
			JOptionPane.showMessageDialog(this, Lang.LANG10094);
			closeWindow();
		}
		else
		{
			// BankErrorParser turns the result's code and message into the text shown; the window
			// stays open, so the user can retry once the controls are re-enabled.
			String cause = BankErrorParser.resolveMessage(bankCancelResult.getErrorCode(), bankCancelResult.getErrorMessage());
			JOptionPane.showMessageDialog(this, cause, Lang.LANG10091, JOptionPane.ERROR_MESSAGE);
		}

	}
	
	/** 设置控件使能状态 */
	final void setComponentEnable(boolean enable)
	{
		// Only the password and the sign-off button toggle; cancel stays active, so the window can
		// be closed during a submit.
		pwdField.setEditable(enable);
		signOffButton.setEnabled(enable);
	}

	/** 刷新界面数据 */
	private void refreshFieldValue()
	{
		// The login name is the default account's AEID, and the cached login for that AEID
		// supplies the real name.
		String aeid = CommDataUtil.getAeidByAccount(CommDataUtil.getDefaultAccount());
		AccountCache cache = AccountCache.getInstance();
		
		custNameField.setText(cache.getLogin(aeid).getRealName());
		aeidField.setText(aeid);
		accountField.setText(String.valueOf(CommDataUtil.getDefaultAccount()));
	}
	
	final void closeWindow()
	{
		// getWindowAncestor returns null while the panel is not in a window, and then nothing is
		// disposed.
		Window w = SwingUtilities.getWindowAncestor(this);
		if (w != null)
			w.dispose();
	}
}
