/*
 * Builds the sign-up form for bank transfers from the default account and its cached login. It
 * shows the customer name, login name and account number as read-only labels, and collects a
 * password, a certificate type and a certificate number. The sign button runs sign, which checks
 * the required fields, locks the form and starts a SignThread with the gathered values. signed
 * undoes the lock and, on success, closes the window and hands over to BankSignChecker.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;

public class BOC_PreterSign extends JPanel{
	private static final long serialVersionUID = 147252643857543063L;

	
	/**
	 * Components that clear and enableCompent walk over: the shown customer name label and five
	 * text fields, so the password, certificate fields and radio buttons are not touched by
	 * either.
	 */
	private ArrayList list=new ArrayList();
	
	//名称
	private JLabel custNameLabel;
	//客户编号
	private JLabel custNoLabel;
	//帐号
	private JLabel accountLabel;
	//证件类型
	private JLabel certTypeLabel; 
	//登入名
	private JLabel loginNameLabel;
	//显示登入名
	private JLabel showLoginNameLabel;
	
	//联系人姓名
	private JLabel personNameLabel;
	//显示帐号
	private JLabel showAccountLabel;
	//办公电话
	private JLabel officeTelLabel;
	//移动电话
	private JLabel mobileTelLabel;
	//通讯地址
	private JLabel addrLabel;
	//显示名称
	private JLabel showCustNameLabel;
	//密码
	private JLabel loginPwd;
	//证件
	private JLabel certIdLabel;
	
	//客户编号
	private JTextField custNoTF;
	//联系人姓名
	private JTextField personNameTF;
	
	//办公电话
	private JTextField officeTelTF;
	//移动电话
	private JTextField mobileTelTF;
	//通讯地址
	private JTextField addrTF;
	//证件号码
	private JTextField certIdField;
	
	//签约按钮
	private JButton signBtn;
	//重填按钮
	private JButton resetBtn;
	//密码
	private JPasswordField loginPwdTF;
	
	//单位
	private JRadioButton businessBox;
	//个人
	private JRadioButton personalBox;
	
	//系统帐号
	private AccountStore as;
	
	//eBank登入信息
	private UserLogin userLogin;
	//列宽
	private int ATTR_COL_WIDTH=17;
	//证件种类
	private JComboBox LawTypeBox;
	
	public BOC_PreterSign(){	
		// The account store must come first because its aeid keys the login lookup; a null store
		// throws a NullPointerException here, and a missing login throws later in initComponent.
		as=CommDataUtil.getDefaultAccountStore();
		userLogin=AccountCache.getInstance().getLogin(as.getAeid());
		
		// Components are created before initLayout, which adds them to panels and would fail on
		// null components.
		initComponent();
		initLayout();
	}
	private void initComponent()
	{
		// The combo box item order defines the codes getLawType returns.
		initLawTypeComBox();
		
		certIdLabel=new JLabel(Lang.Commlabel_Bank_No);
		certIdLabel.setHorizontalAlignment(JLabel.CENTER);
		certIdField=new JTextField();
		// ATTR_COL_WIDTH gives every editable field the same preferred width of 17 columns, so
		// they line up.
		certIdField.setColumns(ATTR_COL_WIDTH);
		
		custNameLabel=new JLabel(Lang.Commlabel_Bank_CustName);
		custNameLabel.setHorizontalAlignment(JLabel.CENTER);
		custNoLabel=new JLabel(Lang.Commlabel_Bank_CustNo);
		custNoLabel.setHorizontalAlignment(JLabel.CENTER);
		accountLabel=new JLabel(Lang.Commlabel_Bank_Account);
		loginNameLabel=new JLabel(Lang.Commlabel_Bank_LoginName);
		showLoginNameLabel=new JLabel(userLogin.getRealName());
		accountLabel.setHorizontalAlignment(JLabel.CENTER);
		certTypeLabel=new JLabel(Lang.Commlabel_Bank_CertType);
		certTypeLabel.setHorizontalAlignment(JLabel.CENTER);
		personNameLabel=new JLabel(Lang.Commlabel_Bank_PersonName);
		personNameLabel.setHorizontalAlignment(JLabel.CENTER);
		officeTelLabel=new JLabel(Lang.Commlabel_Bank_OfficeTel);
		officeTelLabel.setHorizontalAlignment(JLabel.CENTER);
		mobileTelLabel=new JLabel(Lang.Commlabel_Bank_MobileTel);
		mobileTelLabel.setHorizontalAlignment(JLabel.CENTER);
		addrLabel=new JLabel(Lang.Commlabel_Bank_Address);
		addrLabel.setHorizontalAlignment(JLabel.CENTER);
		loginPwd=new JLabel(Lang.Commlabel_Bank_Pwd);
		loginPwd.setHorizontalAlignment(JLabel.CENTER);
		loginPwdTF=new JPasswordField(ATTR_COL_WIDTH);
		
		// Under the customer name label this shows the login's user name, while the login name
		// slot shows the real name.
		showCustNameLabel=new JLabel(userLogin.getUserName());
		
		custNoTF=new JTextField();
		custNoTF.setColumns(ATTR_COL_WIDTH);
		showAccountLabel=new JLabel(""+as.getAccountID());
		personNameTF=new JTextField();
		personNameTF.setColumns(ATTR_COL_WIDTH);
		officeTelTF=new JTextField();
		officeTelTF.setColumns(ATTR_COL_WIDTH);
		mobileTelTF=new JTextField();
		mobileTelTF.setColumns(ATTR_COL_WIDTH);
		addrTF=new JTextField();
		addrTF.setColumns(ATTR_COL_WIDTH);
		signBtn=new JButton(Lang.Commlabel_Bank_Sign);
		signBtn.setSize(new Dimension(15,15));
		// Each listener keeps this panel as its owner and calls back into it: sign for this
		// button, clear for the reset button.
		signBtn.addActionListener(new SignListener(this));
		resetBtn=new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new PreterSignClearListener(this));
		resetBtn.setSize(new Dimension(15,15));
		
		// Business is preselected, so sign sends account type 0 unless the personal button was
		// chosen.
		initAccountTypeBox();
		
		list.add(showCustNameLabel);
		list.add(custNoTF);
		list.add(personNameTF);
		list.add(officeTelTF);
		list.add(mobileTelTF);
		list.add(addrTF);
	}
	private void initLawTypeComBox(){
		LawTypeBox=new JComboBox();
		LawTypeBox.addItem(Lang.Commlabel_Bank_Card);
		LawTypeBox.addItem(Lang.Commlabel_Bank_PoliceCard);
		LawTypeBox.addItem(Lang.Commlabel_Bank_TemCard);
		LawTypeBox.addItem(Lang.Commlabel_Bank_HouseholdCard);
		LawTypeBox.addItem(Lang.Commlabel_Bank_Passport);
		LawTypeBox.addItem(Lang.Commlabel_Bank_Other);
		
	}
	
	//清空内容
	final void clear(){
		// Only entries that are text fields are emptied; the label in the list fails the
		// instanceof check and keeps its text.
		for(int i=0;i<list.size();i++){
			Component compent=(Component)list.get(i);
			
			if(compent instanceof JTextField){
				JTextField tf=(JTextField)compent;
				tf.setText("");
			}
		}
	}

	//控制是否可用
	private void enableCompent(boolean enabled){
		for(int i=0;i<list.size();i++){
			Component compent=(Component)list.get(i);
			// Used to lock the listed components while a sign request runs and to unlock them in
			// signed.
			compent.setEnabled(enabled);
		}
	}	

	
	private void initAccountTypeBox(){
		businessBox=new JRadioButton(Lang.Commlabel_Bank_Business);
		businessBox.setSelected(true);
		personalBox=new JRadioButton(Lang.Commlabel_Bank_Personal);
	}
	private JPanel getCheckBox(){
		JPanel result=new JPanel();
		// The group makes the two radio buttons mutually exclusive, so one account type is
		// selected at a time.
		ButtonGroup btnGroup=new ButtonGroup();
		btnGroup.add(businessBox);
		btnGroup.add(personalBox);
		
		result.add(businessBox);
		result.add(personalBox);
		
		return result;
	}
	private void closeWindow()
	{
		// Must run only while the panel is inside a window, since getWindowAncestor returns null
		// otherwise and dispose would throw.
		Window parentWindow = SwingUtilities.getWindowAncestor(this);
		parentWindow.dispose();
	}
	public void initLayout() {
		setLayout(new BorderLayout());
		JPanel center=new JPanel();
		// Four rows by two columns: password, certificate type, certificate number, then the sign
		// and reset buttons side by side.
		center.setLayout(new GridLayout(4,2));
		center.add(loginPwd);
		
		// Wrapping the field in its own default FlowLayout panel keeps it at its preferred width
		// instead of stretching to fill the grid cell.
		JPanel pwdPanel=new JPanel();
		pwdPanel.add(loginPwdTF);
		
		center.add(pwdPanel);
		
		center.add(certTypeLabel);
		JPanel certTypePanel=new JPanel();
		certTypePanel.add(LawTypeBox);
		center.add(certTypePanel);
		
		center.add(certIdLabel);
		
		JPanel certIdPanel=new JPanel();
		certIdPanel.add(certIdField);
		
		center.add(certIdPanel);
		
		
		JPanel rightButtomPanel=new JPanel();
		rightButtomPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		rightButtomPanel.add(signBtn);
		center.add(rightButtomPanel);
		
		JPanel leftButtomPanel=new JPanel();
		leftButtomPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		leftButtomPanel.add(resetBtn);
		
		center.add(leftButtomPanel);
		
		
		// North strip shows customer name, login name and account number, separated by 5-pixel
		// struts.
		JPanel north=new JPanel();
		north.add(custNameLabel);
		north.add(showCustNameLabel);
		north.add(Box.createHorizontalStrut(5));
		north.add(loginNameLabel);
		north.add(showLoginNameLabel);
		north.add(Box.createHorizontalStrut(5));
		north.add(accountLabel);
		north.add(showAccountLabel);
		
		
		
		add(north,BorderLayout.NORTH);
		add(center,BorderLayout.CENTER);
	}
	private int getLawType(){
		// Converts the zero-based combo index to a one-based code: the first item gives 1, the
		// sixth gives 6, and no selection (-1) gives 0.
		int result=LawTypeBox.getSelectedIndex();
		return result+1;
	}
	private String getCertId()
	{
		// Trimmed so that input of only spaces counts as empty in sign.
		return certIdField.getText().trim();
	}
	private String getPwd(){
		String result=new String(loginPwdTF.getPassword());
		return result;
	}
	
	//签约：密码、证件号码必填
	final void sign(){
		// Password is checked before the certificate number; at the first missing value a message
		// is shown and nothing is locked or sent.
		if(getPwd().length()==0){
			JOptionPane.showMessageDialog(this,Lang.Description_PleaseInputPassword);
			return;
		}
		if(getCertId().length()==0){
			JOptionPane.showMessageDialog(this,Lang.LANG10025);
			return;
		}
		// Locking happens only after validation passes, so a rejected attempt leaves the form
		// editable.
		signBtn.setEnabled(false);
		enableCompent(false);
		// Account type is 0 for business and 1 for personal; for example, personal with the third
		// certificate type sends 1 and 3.
		new SignThread(this,as,userLogin,getPwd(),businessBox.isSelected()?0:1,getLawType(),getCertId()).start();
	}
	//签约返回，成功则进入存/提款
	final void signed(boolean success){
		// Re-enables what sign locked whatever the outcome, so the user can retry after a failure.
		signBtn.setEnabled(true);
		enableCompent(true);
		if(success){
			// The window is disposed before the checker runs; the checker queries the user
			// information again and, once it is found, opens the deposit and withdraw dialog.
			closeWindow();
			BankSignChecker.getInstance().showSignDialog();
		}
	}
	
}
