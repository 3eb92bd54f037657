/*
 * Builds a bank sign-up form for the default account. The account store and its cached login fill
 * read-only name, login and account fields, and the user enters the password, bank choice, holder
 * name, account number and its confirmation, address and certificate number. The sign button's
 * listener is given this panel. The package getters return trimmed field values, doSign starts a
 * SignThread with them, and enableCompent and closeWindow are package hooks for toggling inputs
 * and closing the hosting window. The constructor must run initComponent before initLayout,
 * because the layout places the fields that initComponent creates.
 */
package jedi.v7.P1.client.frame.bank.aip;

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
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.frame.bank.mixed.ClipboardClearListener;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.LabeledRowFactory;

public class AipBank_PreterSign extends JPanel{

	private static final long serialVersionUID = 147252643857543063L;
	/**
	 * Holds the inputs that enableCompent switches together. The confirmation field and the bank
	 * combo are not in it, so they keep their state when the rest is toggled.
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
	
	JTextField confirmBankCodeField;
	
	JButton signBtn;
	private JButton resetBtn;
	private JPasswordField loginPwdTF;
	/**
	 * Both are field initializers, so they run before the constructor body; initComponent reads
	 * userLogin to fill the read-only name fields.
	 */
	private AccountStore accountStore = CommDataUtil.getDefaultAccountStore();
	private UserLogin userLogin = AccountCache.getInstance().getLogin(accountStore.getAeid());
	private JComboBox ebankTypeCombox;
	public AipBank_PreterSign(){
		this.initComponent();
		this.initLayout();
	}

	private void initComponent(){
		this.showLoginNameField = new JTextField(this.userLogin.getAeid());
		this.showLoginNameField.setEditable(false);
		
		this.showCustNameField = new JTextField(this.userLogin.getRealName());
		this.showCustNameField.setEditable(false);

		this.loginPwdTF = new JPasswordField();
		this.custNoTF = new JTextField();
		this.certNoField = new JTextField();
		// Concatenating with an empty string turns the account ID into its text form.
		this.showAccountField = new JTextField(this.accountStore.getAccountID()+"");
		this.showAccountField.setEditable(false);

		this.personNameTF = new JTextField();
		this.bankCodeTf = new JTextField();
		this.bankCodeTf.setDocument(new NumberDocument(2,50));
		
		this.confirmBankCodeField = new JTextField();
		this.confirmBankCodeField.addKeyListener(new ClipboardClearListener());
		this.confirmBankCodeField.setDocument(new NumberDocument(2,50));

		this.bankAddressField = new JTextField();
		
		this.signBtn = new JButton(Lang.Commlabel_Bank_Sign);
		this.signBtn.setSize(new Dimension(15,15));
		this.signBtn.addActionListener(new SignActionListener(this));
		this.resetBtn = new JButton(Lang.Commlabel_Bank_Cancel);
		this.resetBtn.addActionListener(new CloseActionListener(this));
		this.resetBtn.setSize(new Dimension(15,15));
		
		this.componentList.add(this.custNoTF);
		this.componentList.add(this.personNameTF);
		this.componentList.add(this.bankCodeTf);
		this.componentList.add(this.bankAddressField);
		this.componentList.add(this.loginPwdTF);
		this.componentList.add(this.signBtn);
		this.componentList.add(this.resetBtn);
		this.componentList.add(this.certNoField);
	}
	
	
	
	final void doSign(
			String personName,
			String bankNo,
			String ebankName,
			String password,
			String certNo,
			String bankAddress){
		// Runs the request on its own thread rather than in the caller, passing this panel along
		// with every value.
		new SignThread(this, personName, bankNo, ebankName, password, certNo,bankAddress).start();
	}
	
	final void enableCompent(boolean b){
		Component componenet = null;
		for (int i = 0; i < componentList.size(); i++) {
			componenet = (Component)componentList.get(i);
			componenet.setEnabled(b);
		}
	}
	
	final void closeWindow(){
		// getWindowAncestor gives null while the panel sits in no window, and in that case the
		// dispose is skipped.
		Window w = SwingUtilities.getWindowAncestor(AipBank_PreterSign.this);
		if(w != null){
			w.dispose();
		}
	}
	
	public void initLayout(){
		this.setLayout(new BorderLayout());
		
		JPanel signPanel = new JPanel();
			 signPanel.setLayout(new JideBoxLayout(signPanel,JideBoxLayout.Y_AXIS,5)); 
			 signPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_CustName, this.showCustNameField, 80, 4));
			 signPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_LoginName, this.showLoginNameField, 80, 4));
			 signPanel.add(LabeledRowFactory.create(Lang.CommLabel_Account, this.showAccountField,80, 4));
			 signPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_LoginPwd, this.loginPwdTF, 80, 4));
			 // createEbankType fills ebankTypeCombox here, so getEbankName only works once the
			 // layout has been built.
			 signPanel.add(LabeledRowFactory.create(Lang.LANG10026, this.createEbankType(), 80, 4));
			 signPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_Name,this.personNameTF, 80, 4));
			 signPanel.add(LabeledRowFactory.create(Lang.CommLabel_BankAccount,this.bankCodeTf, 80, 4));
			 signPanel.add(LabeledRowFactory.create(Lang.LANG10089,this.confirmBankCodeField, 80, 4));
			 signPanel.add(LabeledRowFactory.create(Lang.LANG10040,this.bankAddressField, 80, 4));
			 signPanel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_No,this.certNoField, 80, 4));
		
		JPanel btnPanel = new JPanel();
		
			btnPanel.add(this.signBtn);
			btnPanel.add(this.resetBtn);
			
		this.add(signPanel,BorderLayout.CENTER);
		this.add(btnPanel,BorderLayout.SOUTH);	
	}

	private JPanel createEbankType(){
		JPanel box = new JPanel();
		
		this.ebankTypeCombox = new JComboBox();
		// The placeholder goes in first so it sits at index 0, which getEbankName treats as no
		// bank chosen.
		this.ebankTypeCombox.addItem(Lang.LANG10083);
		// Sizes the combo from this prototype text rather than by measuring every item.
		this.ebankTypeCombox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
		
		// Every entry of the AIP list is cast to BankItem, and getEbankName later casts the
		// selected item the same way.
		ArrayList banklist = (ArrayList)BankListCache.getBankList("AIP");
		for (int i = 0; i < banklist.size(); i++) {
			BankItem item = (BankItem)banklist.get(i);
			this.ebankTypeCombox.addItem(item);
		}
		box.add(this.ebankTypeCombox);
		return box;
	}

	final String getEbankName(){
		// Example: with the placeholder selected the result is an empty string, while choosing the
		// item at index 2 returns that BankItem's code.
		if(this.ebankTypeCombox.getSelectedIndex() == 0){
			return "";
		}else{
			return ((BankItem)this.ebankTypeCombox.getSelectedItem()).getCode();
		}
	}
	
	final String getPersonName(){
		return this.personNameTF.getText().trim();
	}
	
	final String getBankNo(){
		return this.bankCodeTf.getText().trim();
	}
	
	final String getCertNo(){
		return this.certNoField.getText().trim();
	}
	
	final String getPwd(){
		// Unlike the text getters, the password is not trimmed, so leading or trailing spaces are
		// kept.
		return new String(this.loginPwdTF.getPassword());
	}
	
	final String getBankAddress(){
		return this.bankAddressField.getText().trim();
	}

}
