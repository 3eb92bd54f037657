/*
 * Builds the bank signing form. Read-only rows show the customer name, login name and account ID.
 * Inputs follow for the login password, a choice from a combo box, a name, a bank account, a
 * certificate number, a mobile number, an address and an email, with sign and reset buttons at the
 * bottom. The editable inputs and both buttons are also kept in componentList, so clear and
 * enableCompent treat them as one group. The combo box is filled from
 * BankServiceFacade.getChinapayshBankCodes while the layout is built. The button listeners receive
 * this panel and read the input through the package-level getters, which trim all text except the
 * password.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.BankServiceFacade;
import unnamed.LabeledRowFactory;

public class Chinapaysh_PreterSign extends JPanel{

	private static final long serialVersionUID = 147252643857543063L;
   
	/**
	 * Raw list of the editable fields and both buttons; the read-only display fields are left out,
	 * so clear and enableCompent never touch them.
	 */
	private ArrayList componentList=new ArrayList();
	
	private JTextField custNoTF;
	private JTextField personNameTF;
	private JTextField bankCodeTf;
	private JTextField showCustNameField;
	private JTextField showLoginNameField;
	private JTextField showAccountField;
	private JTextField certNoField;
	JButton signBtn;
	private JButton resetBtn;
	private JPasswordField loginPwdTF;
	/**
	 * Field initializers run in declaration order before the constructor body, so accountStore is
	 * already set when userLogin looks up its login ID.
	 */
	private  AccountStore accountStore=CommDataUtil.getDefaultAccountStore();
	private  UserLogin userLogin=AccountCache.getInstance().getLogin(accountStore.getAeid());
	private JTextField mobileField;
	private JTextField addreddField;
	private JTextField emailField;
	
	private JComboBox ebankTypeCombox;
	
      public  Chinapaysh_PreterSign(){
		initComponent();
		initLayout();
	}
	
	private void initComponent(){
		// The display fields are filled once, from the login and account looked up at
		// construction.
		showLoginNameField=new JTextField(userLogin.getAeid());
		showLoginNameField.setEditable(false);
		certNoField=new JTextField(20);
		
		loginPwdTF=new JPasswordField();
		
		showCustNameField=new JTextField(userLogin.getRealName());
		showCustNameField.setEditable(false);
		
		custNoTF=new JTextField();
		
		showAccountField=new JTextField(accountStore.getAccountID()+"");
		showAccountField.setEditable(false);
		
		personNameTF=new JTextField();
		
		bankCodeTf=new JTextField();
		
		mobileField=new JTextField();
		addreddField=new JTextField();
		emailField=new JTextField();
		
		//button
		signBtn=new JButton(Lang.Commlabel_Bank_Sign);
		signBtn.setSize(new Dimension(15,15));
		
		signBtn.addActionListener(new SignActionListener(this));
		
		resetBtn=new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearActionListener(this));
		resetBtn.setSize(new Dimension(15,15));
		
		componentList.add(custNoTF);
		componentList.add(personNameTF);
		componentList.add(bankCodeTf);
		componentList.add(loginPwdTF);
		componentList.add(signBtn);
		componentList.add(resetBtn);
		componentList.add(certNoField);
		componentList.add(mobileField);
		componentList.add(addreddField);
		componentList.add(emailField);
		
		
		
	}
	/**
	 * JPasswordField is a JTextField subclass, so the password is cleared too; the two buttons
	 * fail the instanceof test and are skipped.
	 */
	final void clear(){
		Component tmpComponent;
		JTextField tmpTextField;
		for(int i=0;i<componentList.size();i++){
			tmpComponent=(Component)componentList.get(i);
			if(tmpComponent instanceof JTextField){
				tmpTextField=(JTextField)tmpComponent;
				tmpTextField.setText("");
			}
		}
	}
	
	/**
	 * 设置组件是否可用
	 * @param setValue
	 */
	final void enableCompent(boolean setValue){
		Component tmpComponent;
		// The buttons are in the list, so disabling the form also disables sign and reset.
		for(int i=0;i<componentList.size();i++){
			tmpComponent=(Component)componentList.get(i);
			tmpComponent.setEnabled(setValue);
		}
	}
	
	final void closeWindow(){
		// Requires the panel to be inside a window, because getWindowAncestor returns null
		// otherwise.
		Window window=SwingUtilities.getWindowAncestor(this);
		window.dispose();
	}
	
	final String getMobile(){
		return mobileField.getText().trim();
	}
	
	final String getAddress(){
		return addreddField.getText().trim();
	}
	
	final String getEmail(){
		return emailField.getText().trim();
	}
	
	public void initLayout(){
		this.setLayout(new BorderLayout());
		JPanel jp=new JPanel();
		
		// Rows are stacked vertically with a gap of 5 between them.
		jp.setLayout(new JideBoxLayout(jp,JideBoxLayout.Y_AXIS,5));
		JPanel tmpPanel;
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.Commlabel_Bank_CustName,showCustNameField, 60, 4);
		jp.add(tmpPanel);
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.Commlabel_Bank_LoginName,showLoginNameField, 60, 4);
		jp.add(tmpPanel);
		
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.CommLabel_Account,showAccountField, 60, 4);
		jp.add(tmpPanel);
		
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.Commlabel_Bank_LoginPwd,loginPwdTF, 60, 4);
		jp.add(tmpPanel);
		
		// The combo box is created here, so ebankTypeCombox stays null until initLayout has run.
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.LANG10026,createEbankType(), 60, 4);
		jp.add(tmpPanel);
		
		
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.Commlabel_Bank_Name,personNameTF, 60, 4);
		jp.add(tmpPanel);
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.CommLabel_BankAccount,bankCodeTf, 60, 4);
		jp.add(tmpPanel);
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.Commlabel_Bank_No,certNoField, 60, 4);
		jp.add(tmpPanel);
		
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.CommLabel_CellPhone,mobileField, 60, 4);
		jp.add(tmpPanel);
		
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.Commlabel_Bank_Address,addreddField, 60, 4);
		jp.add(tmpPanel);
		
		tmpPanel=LabeledRowFactory.createLabeledRow(Lang.CommLabel_Email,emailField, 60, 4);
		jp.add(tmpPanel);
		
		JPanel btnPanel=new JPanel();
		
		btnPanel.add(signBtn);
		btnPanel.add(resetBtn);
		
		this.add(jp,BorderLayout.CENTER);
		this.add(btnPanel,BorderLayout.SOUTH);
		
	}
	
	private JPanel createEbankType()
	{
		JPanel jp=new JPanel();

		ebankTypeCombox=new JComboBox();
		
		
		// The prototype value fixes the combo box width to that string's width instead of
		// measuring each item.
		ebankTypeCombox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

		
		Map ebankData=BankServiceFacade.getChinapayshBankCodes();

		if (!ebankData.isEmpty()){
			// Keys and values must be Strings or the casts throw; item order follows the map's own
			// iteration order.
			for(Object key:ebankData.keySet()){
				SignInfoHolder iph=new SignInfoHolder();
				iph.setKey((String)key);
				iph.setValue((String)ebankData.get(key));
				ebankTypeCombox.addItem(iph);
			}
		}

		jp.add(ebankTypeCombox);
		return jp;
	}
	
	final String getEbankName(){
		// Returns the trimmed key of the selected holder, not its value.
		return((SignInfoHolder) ebankTypeCombox.getSelectedItem()).getKey().trim();
	}
	
	final String getPersonName(){
		return personNameTF.getText().trim();
	}
	
	final String getBankNo(){
		return bankCodeTf.getText().trim();
	}
	
	final String getCertNo(){
		return certNoField.getText().trim();
	}
	
	final String getPwd(){
		String pwd=new String(loginPwdTF.getPassword());
		return pwd;
	}
	
}
