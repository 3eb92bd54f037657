/*
 * Builds the bank sign-up form. Customer name, login name and trading account are read-only and
 * taken from the default account. Password, certificate type and number, bank account number,
 * account name, account type, bank name and bank code are editable. The sign button goes through
 * SignSubmitListener, which disables the inputs, and SignSubmitThread, which calls doSignAction
 * off the event thread and then queues SignEnableRunnable to re-enable them. On success
 * doSignAction confirms, opens an HXSB_DWPanel for the returned profile and disposes this window.
 * On failure it shows the resolved error and keeps the form.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.DialogType;
import jedi.v7.P1.client.dialog.DialogUtil;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.AccountCache;
import unnamed.BankAcctTypes;
import unnamed.BankErrorParser;
import unnamed.BankListResult;
import unnamed.BankService;
import unnamed.CertTypes;
import unnamed.LabeledRowFactory;
import unnamed.ProfileResult;

public class HXSB_SignPanel extends JPanel
{
	private static final long serialVersionUID = 6890318180018114220L;

	/** 姓名 */
	private JTextField custNameField;

	/** 登录名称 */
	private JTextField aeidField;

	/** 交易账号 */
	private JTextField accountField;

	/** 交易密码 */
	private JPasswordField pwdField;

	/** 证件类型 */
	private JComboBox certTypeCombox;

	/** 账号属性 */
	private JComboBox bankAcctTypeCombox;

	/** 证件号 */
	private JTextField certNoField;

	/** 银行账号 */
	private JTextField bankAcctNoField;

	/** 账户名称 */
	private JTextField bankAcctNameField;

	/** 银行名称 */
	private JTextField bankOpenNameField;

	/** 银行编码 */
	private JTextField bankCodeNameField;

	/** 签约按钮 */
	private JButton signUpButton;

	/** 取消按钮 */
	private JButton cancelButton;

	/**
	 * Order matters: initComponent creates every field, layoutComponent places them and creates
	 * the buttons, and refreshFieldValue fills the read-only ones; swapping steps would touch null
	 * fields.
	 */
	public HXSB_SignPanel()
	{
		initComponent();
		layoutComponent();
		refreshFieldValue();
	}

	/** 初始化子控件 */
	private void initComponent()
	{
		custNameField = new JTextField(30);
		aeidField = new JTextField(30);
		accountField = new JTextField(30);

		custNameField.setEditable(false);
		aeidField.setEditable(false);
		accountField.setEditable(false);

		pwdField = new JPasswordField(30);

		initCertTypeCombox();

		certNoField = new JTextField();
		bankAcctNoField = new JTextField();
		bankAcctNameField = new JTextField();

		initBankAcctTypeCombox();

		bankOpenNameField = new JTextField();
		bankCodeNameField = new JTextField();
	}

	private void initBankAcctTypeCombox()
	{
		bankAcctTypeCombox = new JComboBox();
		// Each code is added as its raw String, so getSelectedItem later returns the code, not the
		// label the renderer shows.
		for (String acctType : BankAcctTypes.ACCT_TYPES)
		{
			bankAcctTypeCombox.addItem(acctType);
		}

		bankAcctTypeCombox.setRenderer(new DefaultListCellRenderer()
		{
			private static final long serialVersionUID = -5016734779428188420L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
			{
				// super sets the colours and a default text from value; the text is then replaced
				// below.
				JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				String atype = String.valueOf(value);

				// Three codes map to Lang labels, for example AT01 shows Lang.DEBIT_ACCT; any
				// other code is shown unchanged, and a null value shows as the string null through
				// String.valueOf.
				if (atype.equals("AT00"))
				{
					atype = Lang.SETTLEMENT_ACCT;
				}
				else if (atype.equals("AT01"))
				{
					atype = Lang.DEBIT_ACCT;
				}
				else if (atype.equals("AT02"))
				{
					atype = Lang.CREDIT_ACCT;
				}
				label.setText(atype);
				return label;
			}
		});
		// AT01 is preselected; if ACCT_TYPES lacks it, setSelectedItem on this non-editable combo
		// leaves the first added code selected.
		bankAcctTypeCombox.setSelectedItem("AT01");
	}

	private void initCertTypeCombox()
	{
		certTypeCombox = new JComboBox();

		// Codes are added as boxed Integers, which the renderer and getCertType read back through
		// Number.
		for (int i : CertTypes.CERT_TYPES)
		{
			certTypeCombox.addItem(i);
		}

		certTypeCombox.setRenderer(new DefaultListCellRenderer()
		{
			private static final long serialVersionUID = 8655626080450879982L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
			{
				JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				// Known codes map to Lang labels, for example 111 shows
				// Lang.Commlabel_Bank_CHINA_PASSPORT; the default case shows the bare number, so
				// 105 shows 105.
				int id = ((Number) value).intValue();
				String s;

				switch (id)
				{
				case 101:
					s = Lang.Commlabel_Bank_Card;
					break;
				case 102:
					s = Lang.Commlabel_Bank_REGISTRATION_BOOK;
					break;
				case 110:
					s = Lang.Commlabel_Bank_FOREIGN_PASSPORT;
					break;
				case 111:
					s = Lang.Commlabel_Bank_CHINA_PASSPORT;
					break;
				case 120:
					s = Lang.Commlabel_Bank_ORGANIZATION_CODE;
					break;
				case 130:
					s = Lang.Commlabel_Bank_BUSINESS_LICENSE;
					break;
				case 199:
					s = Lang.Commlabel_Bank_Other;
					break;
				default:
					s = String.valueOf(id);
					break;
				}
				label.setText(s);
				return label;
			}
		});
	}

	private void layoutComponent()
	{
		this.setLayout(new BorderLayout());
		this.add(createWorkspace());
		this.add(createButtonPanel(), BorderLayout.SOUTH);
	}

	private JPanel createButtonPanel()
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		this.signUpButton = new JButton(Lang.Commlabel_Bank_Sign);
		//按钮监听
		this.signUpButton.addActionListener(new SignSubmitListener(this));
		panel.add(this.signUpButton);

		this.cancelButton = new JButton(Lang.CommLabel_Cancel);
		this.cancelButton.addActionListener(new CloseWindowListener(this));
		panel.add(this.cancelButton);

		return panel;
	}

	private int getCertType()
	{
		// Returns the selected Integer code; the combo gets a selection at construction whenever
		// CERT_TYPES is not empty.
		return ((Number) certTypeCombox.getSelectedItem()).intValue();
	}

	/** 签约 */
	final void doSignAction()
	{
		//登陆名称(AEID)
		String loginName = CommDataUtil.getAeidByAccount(CommDataUtil.getDefaultAccount());

		//交易密码
		String tradePwd = new String(pwdField.getPassword());

		int certType = getCertType();
		String certNo = certNoField.getText();

		String backNo = bankAcctNoField.getText();
		String backName = bankAcctNameField.getText();
		// The selected item is the raw code, such as AT01, not the rendered label; like the text
		// fields above, it is read without trimming or validation.
		String accountType = bankAcctTypeCombox.getSelectedItem().toString();
		String backOpenName = bankOpenNameField.getText();
		String bankCodeName = bankCodeNameField.getText();

		//banklist数据
		BankListResult res = BankService.queryAllBanks();

		//账号
		java.util.Map<String, String> targetAccount = null;
		// The whole bank list from queryAllBanks is passed, with HXSB named as the bank;
		// targetAccount is always null here.
		ProfileResult signResult = BankService.bindBankCard(res.getBankList(), "HXSB", loginName, tradePwd, CommDataUtil.getDefaultAccount(), certType, certNo, backNo, backName, accountType, backOpenName,
				bankCodeName, targetAccount);
		if (signResult.isSuccess())
		{
			// The confirmation is modal, so the DW dialog opens only after the user dismisses it.
			JOptionPane.showMessageDialog(this, Lang.LANG10092);

			//银行账户余额等信息面板
			HXSB_DWPanel dwPanel = new HXSB_DWPanel(signResult.getProfile());
			dwPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
			// The DW panel uses the profile returned by the bind call, with the same border, DW
			// dialog type and title as openBankPanel uses.
			DialogUtil.showDialog(MainFrame.getInstance(), dwPanel, DialogType.Bank_HXSB_DW, Lang.LANG10091);
			// This sign window is disposed only after showDialog returns for the DW panel.
			closeWindow();
		}
		else
		{
			// On failure the form stays open, and the message is built from the result's error
			// code and text.
			String cause = BankErrorParser.resolveMessage(signResult.getErrorCode(), signResult.getErrorMessage());
			JOptionPane.showMessageDialog(this, cause, Lang.LANG10091, JOptionPane.ERROR_MESSAGE);
		}

	}
	
	/** 设置控件使能状态 */
	final void setComponentEnable(boolean enable)
	{
		// All inputs and the sign button toggle together; cancel stays enabled, and the three
		// read-only fields are never touched here, so they stay non-editable.
		pwdField.setEditable(enable);
		certTypeCombox.setEnabled(enable);
		certNoField.setEditable(enable);
		bankAcctNameField.setEditable(enable);
		bankAcctNoField.setEditable(enable);
		bankAcctTypeCombox.setEnabled(enable);
		bankOpenNameField.setEditable(enable);
		bankCodeNameField.setEditable(enable);
		signUpButton.setEnabled(enable);
	}

	/** 创建数据输入面板 */
	private JPanel createWorkspace()
	{
		JPanel container = new JPanel();
		// Rows run top to bottom in this order, each with the same 80 and 4 arguments as the off
		// panel uses.
		container.setLayout(new JideBoxLayout(container, JideBoxLayout.Y_AXIS, 3));

		container.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_CustName, custNameField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_LoginName, aeidField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_Account, accountField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.LANG10082, pwdField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_CertType, certTypeCombox, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_No, certNoField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.CommLabel_BankAccount, bankAcctNoField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.CommLabel_AccountName, bankAcctNameField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.CommLabel_BankAcctType, bankAcctTypeCombox, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.LANG10040, bankOpenNameField, 80, 4));
		container.add(LabeledRowFactory.createRow(Lang.CommLabel_BankCodeName, bankCodeNameField, 80, 4));
		return container;
	}

	/** 刷新界面数据 */
	private void refreshFieldValue()
	{
		// The login name is the default account's AEID, and the cached login for that AEID
		// supplies the real name shown.
		String aeid = CommDataUtil.getAeidByAccount(CommDataUtil.getDefaultAccount());
		AccountCache cache = AccountCache.getInstance();
		
		custNameField.setText(cache.getLogin(aeid).getRealName());
		aeidField.setText(aeid);
		accountField.setText(String.valueOf(CommDataUtil.getDefaultAccount()));
	}
	
	final void closeWindow()
	{
		// Nothing is disposed when the panel has no window ancestor yet.
		Window w = SwingUtilities.getWindowAncestor(this);
		if (w != null)
			w.dispose();
	}
}
