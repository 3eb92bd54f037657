/*
 * A sign-up form for the default account. It shows the customer name, login id and account id
 * read-only, and takes a password, a bank choice, a name, a bank account number, an address and a
 * certificate number. The account store and login are resolved in field initialisers before the
 * constructor runs initComponent and then initLayout, so both steps can read them. The getters
 * expose the entered values, doSign passes them to a new SignThread, and setEnableCompent switches
 * the inputs and both buttons on or off together.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.BankItem;
import jedi.v7.P1.client.frame.bank.aip.BankListCache;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.LabeledRowFactory;

public class TenPayBank_PreterSign extends JPanel{

		private static final long serialVersionUID = 147252643857543063L;
		/**
		 * Lists the components that setEnableCompent toggles: the editable text fields, the
		 * password field and both buttons. The read-only display fields and the bank combo box are
		 * not in it.
		 */
		private ArrayList componentList = new ArrayList();
	    private JTextField custNoTF;
	    private JTextField personNameTF;
	    private JTextField bankCodeTf;
	    private JTextField showCustNameField;
	    private JTextField showLoginNameField;
	    private JTextField showAccountField;
	    private JTextField certNoField;
	    private JTextField bankAddressField;
	    JButton signBtn;
	    private JButton resetBtn;
	    private JPasswordField loginPwdTF;	   
	    /**
	     * Field initialisers run in textual order, and userLogin reads accountStore, so these two
	     * lines must keep this order.
	     */
	    private AccountStore accountStore = CommDataUtil.getDefaultAccountStore();
	    private UserLogin userLogin = (AccountCache.getInstance()).getLogin(accountStore.getAeid());
	    private JComboBox ebankTypeCombox;
	    public   TenPayBank_PreterSign (){	       
	        initComponent();
	        initLayout();
	    }
	    
	    private void initComponent()
	    {
	        // Every field created here must exist before initLayout places it, which is why the
	        // constructor calls initComponent first.
	        showLoginNameField = new JTextField(userLogin.getAeid());
	        showLoginNameField.setEditable(false);
	        showCustNameField = new JTextField(userLogin.getRealName());
	        showCustNameField.setEditable(false);
	        loginPwdTF = new JPasswordField();
	        custNoTF = new JTextField(); 	        
	        certNoField = new JTextField(); 
	        // The StringBuilder append turns the account id into its text form whatever its
	        // numeric type.
	        showAccountField = new JTextField(new StringBuilder().append(accountStore.getAccountID()).toString());
	        showAccountField.setEditable(false);
	        personNameTF =new JTextField();
	        bankCodeTf =new JTextField();	        
	        bankCodeTf.setDocument(new NumberDocument(2, 50));	      	
	        bankAddressField=new JTextField();
	        signBtn=new JButton(Lang.Commlabel_Bank_Sign);
	        signBtn.setSize(new Dimension(15, 15));	        
	        signBtn.addActionListener(new SignActionListener(this));
	        resetBtn=new JButton(Lang.Commlabel_Bank_Cancel);
	        resetBtn.addActionListener(new CancelActionListener(this));
	        resetBtn.setSize(new Dimension(15, 15));	        
	        componentList.add(custNoTF);
	        componentList.add(personNameTF);	        
	        componentList.add(bankCodeTf);
	        componentList.add(bankAddressField);
	        componentList.add(loginPwdTF);
	        componentList.add(signBtn);
	        componentList.add(resetBtn);
	        componentList.add(certNoField);
	    }
	    
	    /**
	     * Each call starts its own SignThread with the given values, so the sign request runs off
	     * the calling thread.
	     */
	    final void doSign(String bankCode,String sBankNo,String sBankAddress,String sName,String sCertNo,String sLoginPwd){	    
	       new SignThread(this,bankCode,sBankNo,sBankAddress,sName,sCertNo,sLoginPwd).start();
	    }
	    
	    /**
	     * Applies the same enabled state to each component in componentList, in list order.
	     */
	    final void setEnableCompent(boolean enable){
	    	for(int i=0;i<componentList.size();i++){
	    		Component component=(Component)componentList.get(i);
	    		component.setEnabled(enable);
	    	}
	    }
	    final void closeWindow()
	    {
	        Window window = SwingUtilities.getWindowAncestor(this);
	        if (window != null)
	        {
	            window.dispose();
	        }
	    }
	    
	    /**
	     * Rows are stacked vertically with 5px gaps in this order: customer name, login name,
	     * account, password, bank type, name, bank account, address, certificate number. The sign
	     * and reset buttons sit in a row below.
	     */
	    public void initLayout(){
	        setLayout(new BorderLayout());	        
	        JPanel formPanel =new JPanel();
	        formPanel.setLayout(new JideBoxLayout(formPanel, JideBoxLayout.Y_AXIS, 5));

	        Component label = LabeledRowFactory.create(Lang.Commlabel_Bank_CustName, showCustNameField,80, SwingConstants.RIGHT);
	        formPanel.add(label);    
	        label = LabeledRowFactory.create(Lang.Commlabel_Bank_LoginName, showLoginNameField, 80, SwingConstants.RIGHT);
	        formPanel.add(label);   
	        label = LabeledRowFactory.create(Lang.CommLabel_Account, showAccountField,80, SwingConstants.RIGHT);
	        formPanel.add(label); 
	        label = LabeledRowFactory.create(Lang.LANG10082, loginPwdTF, 80, SwingConstants.RIGHT);
	        formPanel.add(label);	        
	        // The combo box is only created here, inside createEbankType, so getEbankName works
	        // only after initLayout has run.
	        label = LabeledRowFactory.create(Lang.LANG10026, createEbankType(), 80, SwingConstants.RIGHT);
	        formPanel.add(label);      
	        label = LabeledRowFactory.create(Lang.Commlabel_Bank_Name, personNameTF, 80, SwingConstants.RIGHT);
	        formPanel.add(label);
	        label = LabeledRowFactory.create(Lang.CommLabel_BankAccount, bankCodeTf, 80, SwingConstants.RIGHT);
	        formPanel.add(label);
	        label = LabeledRowFactory.create(Lang.LANG10040, bankAddressField, 80, SwingConstants.RIGHT);
	        formPanel.add(label); 	       
	        label = LabeledRowFactory.create(Lang.Commlabel_Bank_No, certNoField, 80, SwingConstants.RIGHT);
	        formPanel.add(label);       
	        
	        JPanel btnPanel = new JPanel();
	        btnPanel.add(signBtn);	       
	        btnPanel.add(resetBtn);
	        	       
	        add(formPanel, BorderLayout.CENTER);
	        add(btnPanel, BorderLayout.SOUTH);	       
	    }
	    

	    
	    /**
	     * Index 0 holds a placeholder string and every BankItem cached under "tenpay" follows it.
	     * The prototype display value fixes the combo width whatever the item text lengths are.
	     */
	    private JPanel createEbankType(){
	    	JPanel panel=new JPanel();
	    	ebankTypeCombox=new JComboBox();
	    	ebankTypeCombox.addItem(Lang.LANG10083);
	    	ebankTypeCombox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
	    	ArrayList<BankItem> eCombox=(ArrayList) BankListCache.getBankList("tenpay");
	    	for(BankItem item: eCombox){
	    		ebankTypeCombox.addItem(item);
	    	}
	    	
	    	panel.add(ebankTypeCombox);
	    	return panel;
	    }
	    
	    /**
	     * Index 0 is the placeholder and gives "". Any other index holds a BankItem whose code is
	     * returned; for example, index 1 gives the code of the first cached bank.
	     */
	    final String getEbankName(){
			if(ebankTypeCombox.getSelectedIndex() == 0){			
				return "";			
			}else{
				return ((BankItem)ebankTypeCombox.getSelectedItem()).getCode();
			}		
		}
	    
	    /**
	     * The text-field getters trim leading and trailing whitespace, so " 6222 " is returned as
	     * "6222".
	     */
	    final String getPersonName(){
	    	return personNameTF.getText().trim();
	    }
	    final String getBankNo(){
	    	return bankCodeTf.getText().trim();
	    }
	    final String  getCertNo(){
	    	return certNoField.getText().trim();
	    }
	    /**
	     * The password is copied from the field's char array into a String and is not trimmed, so
	     * spaces are kept.
	     */
	    final String getPwd(){
	    	String pwd = "";
	    	pwd = new String(loginPwdTF.getPassword());
	    	return pwd;
	    }
	    final String getBankAddress(){
	    	return bankAddressField.getText().trim();	    	
	    }

}
