/*
 * A signing form that shows the user's real name, login ID and account number, and collects the
 * certificate type and number, bank account, contact name, phones and address. The sign and cancel
 * buttons go to listeners that read trimmed values through the package-private getters. A shared
 * list groups some components so they can be cleared or enabled together. getCertType turns the
 * combo position into the enum code, so it relies on the order the items were added.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank2.server.comm.ccb.CCBCertTypeEnum;

import unnamed.AccountCache;
import unnamed.LabeledRowFactory;

public class CCB_PreterSign extends JPanel {
	private static final long serialVersionUID = 147252643857543063L;

	/**
	 * Raw list of the components handled together. clear touches only its text fields, while
	 * enableCompent touches every entry, including one label.
	 */
	private ArrayList list = new ArrayList();
	private JLabel custNameLabel;// 客户名称
	private JLabel custNoLabel;// 客户卡号
	private JLabel accountLabel;
	private JLabel accountTypeLabel;
	private JLabel loginNameLabel;// 登录名称
	private JLabel showLoginNameLabel;
	private JLabel personNameLabel;// 联系人名称
	private JLabel showAccountLabel;
	private JLabel officeTelLabel;// 办公电话
	private JLabel mobileTelLabel;// 移动电话
	private JLabel addrLabel;// 地址
	private JLabel showCustNameLabel;
	private JLabel acNameLabel;// 法人姓名
	private JLabel certTypeLabel;// 证件类型
	private JLabel certNoLabel;// 证件号码
	private JLabel bankAccountLabel;// 银行账号
	private JTextField custNoTF;
	private JTextField personNameTF;
	private JTextField officeTelTF;
	private JTextField mobileTelTF;
	private JTextField addrTF;
	private JTextField certNoField;// 法人证件号码
	private JTextField bankAccountField;// 银行账号
	private JComboBox certTypeCombox;// 法人证件类型
	JButton signBtn;
	private JButton resetBtn;
	private JTextField acNameFiled;
	// 是否是企业客户
	private JRadioButton businessBox;

	/**
	 * Field initializers run before the constructor body, so both values are ready for
	 * initComponent. That method dereferences both, so neither may be null.
	 */
	AccountStore as = CommDataUtil.getDefaultAccountStore();
	private UserLogin userLogin = AccountCache.getInstance().getLogin(
			as.getAeid());

	public CCB_PreterSign() {
		initComponent();
		initLayout();
	}

	private void initComponent() {
		initCertTypeBox();
		// 银行账号
		bankAccountLabel = new JLabel(Lang.CommLabel_BankAccount);
		bankAccountLabel.setHorizontalAlignment(SwingConstants.CENTER);
		bankAccountField = new JTextField(20);
		// 证件类型
		certTypeLabel = new JLabel(Lang.Commlabel_Bank_CertType);
		certTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		certNoLabel = new JLabel(Lang.Commlabel_Bank_No);
		certNoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 法人名称
		acNameLabel = new JLabel(Lang.Commlabel_Bank_LawName);
		acNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		certNoField = new JTextField(20);

		// 客户名称
		custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
		custNameLabel.setFont(new Font("", Font.BOLD, 12));
		custNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 客户卡号
		custNoLabel = new JLabel(Lang.Commlabel_Bank_CustNo);
		custNoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 账户号码
		accountLabel = new JLabel(Lang.Commlabel_Bank_Account);
		// 登录名
		loginNameLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
		// This label holds the real name. In the top row it sits after custNameLabel, so it
		// appears as the customer name.
		showLoginNameLabel = new JLabel(this.userLogin.getRealName());
		accountLabel.setFont(new Font("", Font.BOLD, 12));
		loginNameLabel.setFont(new Font("", Font.BOLD, 12));
		showLoginNameLabel.setFont(new Font("", Font.BOLD, 12));
		accountLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 账户类型
		accountTypeLabel = new JLabel(Lang.Commlabel_Bank_AccountType);
		accountTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 联系人姓名
		personNameLabel = new JLabel(Lang.Commlabel_Bank_PersonName);
		personNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 办公室电话
		officeTelLabel = new JLabel(Lang.Commlabel_Bank_OfficeTel);
		officeTelLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 移动电话
		mobileTelLabel = new JLabel(Lang.Commlabel_Bank_MobileTel);
		mobileTelLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// 联系人地址
		addrLabel = new JLabel(Lang.Commlabel_Bank_Address);
		addrLabel.setHorizontalAlignment(SwingConstants.CENTER);
		acNameLabel.setHorizontalAlignment(SwingConstants.CENTER);

		// 法人姓名（对照法人证件）
		acNameFiled = new JTextField(18);

		// 登录名
		showCustNameLabel = new JLabel(this.userLogin.getAeid());
		showCustNameLabel.setFont(new Font("", Font.BOLD, 12));
		// 客户卡号
		custNoTF = new JTextField();
		custNoTF.setColumns(18);
		// 账户号码
		showAccountLabel = new JLabel(this.as.getAccountID() + "");
		showAccountLabel.setFont(new Font("", Font.BOLD, 12));
		// 联系人姓名
		personNameTF = new JTextField();
		personNameTF.setColumns(25);
		// 办公室电话
		officeTelTF = new JTextField();
		officeTelTF.setColumns(25);
		mobileTelTF = new JTextField();
		mobileTelTF.setColumns(25);
		addrTF = new JTextField();
		addrTF.setColumns(25);

		signBtn = new JButton(Lang.LANG10004);
		signBtn.setSize(new Dimension(18, 15));
		signBtn.addActionListener(new SignSubmitListener(this));
		resetBtn = new JButton(Lang.CommLabel_Cancel);
		resetBtn.addActionListener(new SignCloseListener(this));
		resetBtn.setSize(new Dimension(18, 15));

		/*
		 * 需要统一清空或启用/禁用的组件
		 */
		list.add(showCustNameLabel);
		list.add(custNoTF);
		list.add(personNameTF);
		list.add(officeTelTF);
		list.add(mobileTelTF);
		list.add(addrTF);
		list.add(certNoField);
	}

	private void initCertTypeBox() {
		certTypeCombox = new JComboBox();
		// The long prototype value sets the combo width so that the longest certificate
		// description fits.
		certTypeCombox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		// The order here must match the switch in getCertType: index 0 is ID_CARD, 1 is
		// YING_YE_CARD and 2 is JI_GOU_CARD.
		certTypeCombox.addItem(CCBCertTypeEnum.ID_CARD.getDesc());
		certTypeCombox.addItem(CCBCertTypeEnum.YING_YE_CARD.getDesc());
		certTypeCombox.addItem(CCBCertTypeEnum.JI_GOU_CARD.getDesc());
	}

	/**
	 * 清空所有的TextField
	 */
	private void clear() {
		for (int i = 0; i < this.list.size(); i++) {
			Component temp = (Component) this.list.get(i);
			// Only text fields are emptied; the label in the list keeps its text.
			if (temp instanceof JTextField) {
				JTextField field = (JTextField) temp;
				field.setText("");
			}
		}
	}

	/**
	 * 设置列表中所有组件是否可用
	 */
	final void enableCompent(boolean flag) {
		for (int i = 0; i < this.list.size(); i++) {
			Component temp = (Component) this.list.get(i);
			// Every list entry is switched, including the login ID label, which is greyed out when
			// disabled.
			temp.setEnabled(flag);
		}
	}

	final void closeWindow() {
		// This needs the panel to be inside a window, since getWindowAncestor returns null
		// otherwise.
		Window dialog = SwingUtilities.getWindowAncestor(this);
		dialog.dispose();
	}

	/**
	 * 操作界面
	 */
	public void initLayout() {
		this.setLayout(new BorderLayout());

		// 客户信息输入panel
		JPanel inputPanel = new JPanel();
		JLabel label = new JLabel("(" + Lang.LANG10005 + ")");
		label.setForeground(ClientColor.Color_PerterSingColor);
		// The rows stack vertically with a 5-pixel gap between them.
		JideBoxLayout layout = new JideBoxLayout(inputPanel,
				BoxLayout.Y_AXIS, 5);
		inputPanel.setLayout(layout);
		// 证件类型
		inputPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_CertType,
				certTypeCombox, 60, 4));
		inputPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_No,
				certNoField, label, 60, 4));
		// A second note label is made because a Swing component can have only one parent, so
		// reusing label would move it out of the certificate row.
		JLabel label1 = new JLabel("(" + Lang.LANG10005 + ")");
		label1.setForeground(ClientColor.Color_PerterSingColor);
		inputPanel.add(LabeledRowFactory.create(Lang.CommLabel_BankAccount,
				bankAccountField, label1, 60, 4));
		inputPanel.add(LabeledRowFactory.create(
				Lang.Commlabel_Bank_PersonName, personNameTF, 60, 4));
		inputPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_OfficeTel,
				officeTelTF, 60, 4));
		inputPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_MobileTel,
				mobileTelTF, 60, 4));
		inputPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_Address,
				addrTF, 60, 4));

		// 按钮面板
		JPanel btnPanel = new JPanel();
		btnPanel.add(signBtn);
		btnPanel.add(this.resetBtn);

		JPanel topPanel = new JPanel();
		// Each caption is followed by the value label that shows next to it.
		topPanel.add(this.custNameLabel);
		topPanel.add(this.showLoginNameLabel);
		topPanel.add(Box.createHorizontalStrut(5));
		topPanel.add(this.loginNameLabel);
		topPanel.add(this.showCustNameLabel);
		topPanel.add(Box.createHorizontalStrut(5));
		topPanel.add(this.accountLabel);
		topPanel.add(this.showAccountLabel);
		this.add(topPanel, BorderLayout.NORTH);
		this.add(inputPanel, BorderLayout.CENTER);
		this.add(btnPanel, BorderLayout.SOUTH);
	}

	final String getPersonName() {
		// Surrounding spaces are trimmed before the listener sees the value.
		return this.personNameTF.getText().trim();
	}

	final String getMobile() {
		return this.mobileTelTF.getText().toString().trim();
	}

	final String getAddress() {
		return this.addrTF.getText().toString().trim();
	}

	final String getCertNo() {
		return this.certNoField.getText().trim();
	}

	final String getCertType() {
		int index = this.certTypeCombox.getSelectedIndex();
		// Index -1, meaning no selection, falls to the default and returns null.
		switch (index) {
		case 0:
			return CCBCertTypeEnum.ID_CARD.getCode();
		case 1:
			return CCBCertTypeEnum.YING_YE_CARD.getCode();
		case 2:
			return CCBCertTypeEnum.JI_GOU_CARD.getCode();
		default:
			return null;
		}

	}

	final String getBankAccount() {
		return this.bankAccountField.getText().trim();
	}
}
