/*
 * Builds the signing form for the default account: a header with customer name, login name and
 * account ID, and a grid with password, business/personal account type, person name, office and
 * mobile phone, and the sign and reset buttons. The account store and login come from field
 * initializers, so they exist before the constructor builds any components. The sign and reset
 * buttons pass this panel to SignActionListener and ClearSignListener. The package-private getters
 * expose the entered values, and forwardPage decides what opens after a sign.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.PreferenceLogin;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

import unnamed.AccountCache;
import unnamed.BankCommService;

/**
 * 权签界面
 */
public class HXB_PreterSign extends JPanel{

	private static final long serialVersionUID = 147252643857543063L;
	@SuppressWarnings("rawtypes")
	private ArrayList list = new ArrayList();

	private JLabel custNameLabel;
	private JLabel custNoLabel;
	private JLabel accountLabel;
	private JLabel accountTypeLabel;
	private JLabel loginNameLabel;
	private JLabel showLoginNameLabel;
	private JLabel personNameLabel;
	private JLabel showAccountLabel;
	private JLabel officeTelLabel;
	private JLabel mobileTelLabel;
	private JLabel addrLabel;
	private JLabel showCustNameLabel;
	private JLabel loginPwd;
	
	private JTextField custNoTF;
	private JTextField personNameTF;
	private JTextField officeTelTF;
	private JTextField mobileTelTF;
	private JTextField addrTF;

	JButton signBtn;
	private JButton resetBtn;
	
	private JPasswordField loginPwdTF;
	private JRadioButton businessBox;
	private JRadioButton personalBox;
	
	
	/**
	 * Field initializers run before the constructor body, so both values are ready when
	 * initComponent reads as and userLogin.
	 */
	AccountStore as = CommDataUtil.getDefaultAccountStore();
	UserLogin userLogin = AccountCache.getInstance().getLogin(as.getAeid());
	
	public HXB_PreterSign() {
		initComponent();
		initLayout();
	}
	
	@SuppressWarnings("unchecked")
	private void initComponent() {
		//初始化
		custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
		custNameLabel.setHorizontalAlignment(JLabel.CENTER);
		
		custNoLabel = new JLabel(Lang.Commlabel_Bank_CustNo);
		custNoLabel.setHorizontalAlignment(JLabel.CENTER);
		
		accountLabel = new JLabel(Lang.Commlabel_Bank_Account);
		
		loginNameLabel= new JLabel(Lang.Commlabel_Bank_LoginName);
		// The real name goes in the login-name slot, while the user name fills the customer-name
		// slot below.
		showLoginNameLabel = new JLabel(userLogin.getRealName());
		
		accountLabel.setHorizontalAlignment(JLabel.CENTER);
		
		accountTypeLabel = new JLabel(Lang.Commlabel_Bank_AccountType);
		accountTypeLabel.setHorizontalAlignment(JLabel.CENTER);
		
		personNameLabel = new JLabel(Lang.Commlabel_Bank_PersonName);
		personNameLabel.setHorizontalAlignment(JLabel.CENTER);
		
		officeTelLabel = new JLabel(Lang.Commlabel_Bank_OfficeTel);
		officeTelLabel.setHorizontalAlignment(JLabel.CENTER);
		
		mobileTelLabel = new JLabel(Lang.Commlabel_Bank_MobileTel);
		mobileTelLabel.setHorizontalAlignment(JLabel.CENTER);
		
		addrLabel = new JLabel(Lang.Commlabel_Bank_Address);
		addrLabel.setHorizontalAlignment(JLabel.CENTER);
		
		loginPwd = new JLabel(Lang.Commlabel_Bank_Pwd);
		loginPwd.setHorizontalAlignment(JLabel.CENTER);
		loginPwdTF = new JPasswordField(15);

		showCustNameLabel = new JLabel(userLogin.getUserName());
		
		custNoTF = new JTextField();
		custNoTF.setColumns(15);

		// Appending an empty string turns the account ID into its string form, whatever its type.
		showAccountLabel = new JLabel(as.getAccountID()+"");
		
		personNameTF = new JTextField();
		personNameTF.setColumns(15);
		officeTelTF = new JTextField();
		officeTelTF.setColumns(15);
		mobileTelTF = new JTextField();
		mobileTelTF.setColumns(15);
		addrTF = new JTextField();
		addrTF.setColumns(15);
		
		//签约按钮
		signBtn = new JButton(Lang.Commlabel_Bank_Sign);
		signBtn.setSize(new Dimension(15,15));
		signBtn.addActionListener(new SignActionListener(this));
		
		resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearSignListener(this));
		resetBtn.setSize(new Dimension(15,15));
		
		// Must run before initLayout, because getCheckBox puts these radio buttons into a
		// ButtonGroup.
		initAccountTypeBox();
		
		list.add(showCustNameLabel);
		list.add(custNoTF);
		list.add(personNameTF);
		list.add(officeTelTF);
		list.add(mobileTelTF);
		list.add(addrTF);
	}
	
	/**
	 * 签约通过后跳转到道钻页面 
	 */
	final void forwardPage(){
		try {
			// A non-null record opens HXB_DasWDialog. A null record stores the value "sign" under
			// the account ID concatenated with the aeid (ID 1001 and aeid 7 give the key "10017")
			// and shows message LANG10075. Any exception is printed and nothing is shown.
			EbankUserInformation eInfo = BankCommService.getUserInformation(CommDataUtil.getDefaultAccountStore().getAeid());//查询用户信息
			if(eInfo != null){
				HXB_DasWDialog.getInstance().showDialog();
			}else{
				AccountStore accountStore = CommDataUtil.getDefaultAccountStore();
				PreferenceLogin.saveHXBSignState(accountStore.getAccountID()+""+accountStore.getAeid(), "sign");
				JOptionPane.showMessageDialog(this,Lang.LANG10075);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	}
	
	final void clear(){
		for(int i= 0;i<list.size();i++){
			// Only JTextField entries are blanked; the customer-name label in the list is skipped.
			Component component = (Component)list.get(i);
			if(component instanceof JTextField){
				JTextField field = (JTextField)component;
				field.setText("");
			}
		}
	}
	
	final void enableCompent(boolean flag){
		for(int i= 0;i<list.size();i++){
			Component component = (Component)list.get(i);
			// Unlike clear, this enables or disables every entry in the list, including the label.
			component.setEnabled(flag);
		}
	}

	private void initAccountTypeBox(){
		businessBox = new JRadioButton(Lang.Commlabel_Bank_Business);
		// Business is preselected, so getAccountType returns 0 unless personal is chosen.
		businessBox.setSelected(true);
		personalBox =new JRadioButton(Lang.Commlabel_Bank_Personal);
	}
	
	private JPanel getCheckBox(){
		JPanel panel = new JPanel();
		
		// The group lets only one of the two buttons be selected at a time.
		ButtonGroup group = new ButtonGroup();
		group.add(businessBox);
		group.add(personalBox);
		
		panel.add(businessBox);
		panel.add(personalBox);
		return panel;
	}
	
	/**
	 * 关闭窗口 
	 */
	final void closeWindow(){
		Window w = SwingUtilities.getWindowAncestor(this);
		w.dispose();
	}
	
	public void initLayout() {
		setLayout(new BorderLayout());
		
		JPanel fieldPanel = new JPanel();
		// The twelve cells fill row by row: five label/input pairs, then the sign and reset button
		// panels.
		fieldPanel.setLayout(new GridLayout(6, 2));
		
		fieldPanel.add(loginPwd);
		// Wrapping each input in a FlowLayout JPanel keeps it at its column width instead of
		// stretching it to fill the grid cell.
		JPanel pwdPanel = new JPanel();
		pwdPanel.add(loginPwdTF);
		fieldPanel.add(pwdPanel);
		
		fieldPanel.add(accountTypeLabel);
		fieldPanel.add(getCheckBox());
		
		fieldPanel.add(personNameLabel);
		JPanel p1 = new JPanel();
		p1.add(personNameTF);
		fieldPanel.add(p1);
		
		fieldPanel.add(officeTelLabel);
		JPanel p2 = new JPanel();
		p2.add(officeTelTF);
		fieldPanel.add(p2);
		
		fieldPanel.add(mobileTelLabel);
		JPanel p3 = new JPanel();
		p3.add(mobileTelTF);
		fieldPanel.add(p3);
		
		//设置签约按钮
		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel1.add(signBtn);
		fieldPanel.add(panel1);
		
		JPanel dPanel = new JPanel();
		dPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		dPanel.add(resetBtn);
		fieldPanel.add(dPanel);
		
		// The header row above the grid shows customer name, login name and account ID, separated
		// by 5-pixel struts.
		JPanel infoPanel = new JPanel();
		infoPanel.add(custNameLabel);
		infoPanel.add(showCustNameLabel);
		infoPanel.add(Box.createHorizontalStrut(5));
		
		infoPanel.add(loginNameLabel);
		infoPanel.add(showLoginNameLabel);
		infoPanel.add(Box.createHorizontalStrut(5));
		
		infoPanel.add(accountLabel);
		infoPanel.add(showAccountLabel);
		
		this.add(infoPanel,BorderLayout.NORTH);
		this.add(fieldPanel,BorderLayout.CENTER);
	}
	
	/**
	 * 取得客户号
	 * @return
	 */
	final String getCustNo(){
		return custNoTF.getText().toString().trim();
	}
	
	/**
	 * 账户类型
	 * @return	0:对公		1：对私
	 */
	final int getAccountType(){
		if(businessBox.isSelected()){
			return 0;
		}
		return 1;
	}
	/**
	 * 个人姓名
	 * @return
	 */
	final String getPersonName(){
		// The text is trimmed, so a name made only of spaces comes back empty.
		return personNameTF.getText().trim();
	}
	
	/**
	 * 办公电话
	 * @return
	 */
	final String getOffTell(){
		return officeTelTF.getText().toString().trim();
	}
	
	/**
	 * 移动电话
	 * @return
	 */
	final String getMobile(){
		return mobileTelTF.getText().toString().trim();
	}
	
	/**
	 * 地址
	 * @return
	 */
	private String getAddress(){
		return addrTF.getText().toString().trim();
	}
	
	/**
	 * 取得密码
	 * @return
	 */
	final String getPwd(){
		// Builds a new String from the char array on every call. The password field is not in
		// list, so clear leaves it as typed.
		String pwd = new String(loginPwdTF.getPassword());
		return pwd;
	}
}
