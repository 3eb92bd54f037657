/*
 * Panel that shows the default account's bank and user details read-only and collects a password
 * for the action on signBtn. The constructor loads the login from AccountCache and the user
 * information from BankCommService before building components, then initLayout queries the Elink
 * user info to fill bank name, bank number and customer name. signBtn hands off to RescindListener
 * and RescindThread, which toggle the components in list and call closeWindow after success. Only
 * pwdPF is placed in list, so clear and enableCompent affect just the password field.
 */
package jedi.v7.P1.client.frame.bank.elink;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.struct.EbankUserInformation;
import jedi.v7.ebank2.server.comm.elink.ElinkUserInfomation;

import unnamed.AccountCache;
import unnamed.BankCommService;
import unnamed.BankServiceFacade;
import unnamed.LabeledRowFactory;

public class ELinkBank_RescindE extends JPanel {

 
	private static final long serialVersionUID = 147252643857543063L;
	/**
	 * Components that clear and enableCompent act on, kept as a raw list of Component and filled
	 * only with pwdPF in initComponent.
	 */
	private ArrayList list = new ArrayList();
	private JLabel custNameLabel;
	private JLabel custNoLabel;
	private JLabel accountLabel;
	/** 密码*/
	private JLabel pwdLabel;
	private JTextField custNameTF;
	private JTextField custNoTF;
	private JTextField accountTF;
 
	JButton signBtn;
	private JButton resetBtn;
	private JPasswordField pwdPF; 
	/**
	 * Default account store read at construction; its aeid and account ID are used by the
	 * constructor, initComponent and RescindThread.
	 */
	AccountStore as=CommDataUtil.getDefaultAccountStore();
	private UserLogin userLogin;
	private EbankUserInformation info;
	
	
	public ELinkBank_RescindE() {
		super();
		if(as !=null){
			userLogin = AccountCache.getInstance().getLogin(as.getAeid());
		}
		// A failed lookup is printed and leaves info null; initComponent then falls back to an
		// empty customer number because its read of info sits inside a try.
		try {
			info = BankCommService.getUserInformation(as.getAeid());
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Components must exist before initLayout, which places custNameTF, accountTF, pwdPF and
		// signBtn.
		this.initComponent();
		this.initLayout();
	}

	private void initComponent() {
 
		custNameLabel=new JLabel(Lang.LANG10027);
		custNameLabel.setHorizontalAlignment(JLabel.CENTER);
		custNoLabel=new JLabel(Lang.Commlabel_Bank_CustNo);
		custNoLabel.setHorizontalAlignment(JLabel.CENTER);
		accountLabel=new JLabel(Lang.Commlabel_Bank_LoginName);
		accountLabel.setHorizontalAlignment(JLabel.CENTER);
		pwdLabel=new JLabel(Lang.Commlabel_Bank_Pwd);
		pwdLabel.setHorizontalAlignment(JLabel.CENTER);
		
		custNameTF=new JTextField();
		custNameTF.setEnabled(false);
		this.custNameTF.setColumns(25);
		String custNo = "";
		// Any exception here, including one from a null info, leaves custNo as the empty string.
		try {
			custNo = info.getAbcCustNo();
		} catch (Exception e1) {}
		
		custNoTF=new JTextField(); 
		this.custNoTF.setColumns(25);
		custNoTF.setEnabled(false);
		accountTF=new JTextField(); 
		accountTF.setEnabled(false);
		
		accountTF.setColumns(25);
		pwdPF=new JPasswordField(); 
		
		pwdPF.setColumns(25);
		// With no default account store the fields stay empty; otherwise accountTF shows the
		// numeric account ID as text, e.g. 1001 becomes "1001".
		if(as!=null){
			custNoTF.setText(custNo);
			accountTF.setText(""+as.getAccountID());
		} 
		signBtn=new JButton(Lang.Commlabel_Bank_CancelContral);
		signBtn.setSize(new Dimension(15,15));
		// RescindListener and RescindThread read signBtn, as and getPwd from this panel, which is
		// why those members are package-visible.
		signBtn.addActionListener(new RescindListener(this));
		resetBtn=new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearActionListener(this));
		resetBtn.setSize(new Dimension(15,15));
		
		// Only the editable password field is registered, so enableCompent and clear touch nothing
		// else.
		list.add(pwdPF);
	}

 
	
	final void closeWindow() {
		// Disposes whichever window contains this panel, the ResDialog when shown through it; the
		// panel must be attached to a window when this is called.
		Window window = SwingUtilities.getWindowAncestor(this);
		window.dispose();
	}

	/**
	 * 清空列表中文本框的内容
	 */
	final void clear(){
		// Only JTextField instances are cleared; JPasswordField extends JTextField, so pwdPF is
		// cleared too.
		for(int i=0;i<list.size();i++){
			Component comp=(Component)list.get(i);
			if(comp instanceof JTextField){
				JTextField temp=(JTextField)comp;
				temp.setText("");
			} 
		} 
	}
	
	
	/**
	 * Called with false by RescindListener before the server call and with true by RescindThread
	 * afterwards.
	 */
	final void enableCompent(boolean enable){
		for(int i=0;i<list.size();i++){
			Component comp=(Component)list.get(i);
			comp.setEnabled(enable);
		}
	}

	public void initLayout() {
		this.setLayout(new BorderLayout());
		JPanel signPanel=new JPanel();
		signPanel.setLayout(new JideBoxLayout(signPanel,JideBoxLayout.Y_AXIS,8));
		// Queried synchronously while building the layout, so constructing the panel waits on this
		// call; the result supplies bank name, bank number and the customer name written into
		// custNameTF.
		ElinkUserInfomation eUserInfo = BankServiceFacade.queryElinkUserInfo(CommDataUtil.getDefaultAccount());
		 
		
		JTextField bankNameTF=new JTextField(eUserInfo.getBankName());
		bankNameTF.setColumns(25);
		bankNameTF.setEnabled(false);
		signPanel.add(LabeledRowFactory.createRow(Lang.CommLabel_BankName, bankNameTF,80,4));
		 
		JTextField eCode=new JTextField(eUserInfo.getBankNo());
		custNameTF.setText(eUserInfo.getName());
		eCode.setEnabled(false);
		signPanel.add(LabeledRowFactory.createRow(Lang.LANG10028, eCode,80,4));
		
		
		signPanel.add(LabeledRowFactory.createRow(Lang.LANG10027, custNameTF,80,4));
		
		signPanel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_LoginName, accountTF,80,4));
		
		signPanel.add(LabeledRowFactory.createRow(Lang.Commlabel_Bank_Pwd, pwdPF,80,4));
		

		JPanel buttonPanel=new JPanel();
		buttonPanel.add(signBtn);
		JButton closeBtn=new JButton(Lang.Commlabel_Bank_Cancel);
		// The cancel button closes through a CloseWindowActionListener built from this panel.
		closeBtn.addActionListener(new CloseWindowActionListener(this));
		buttonPanel.add(closeBtn);
		this.add(signPanel,BorderLayout.CENTER);
		this.add(buttonPanel,BorderLayout.SOUTH);
	}
 
	
	private String getCustName(){
		return custNameTF.getText();
	}
 
 
	final String getPwd(){
		// Copies the password characters into a String; an empty field gives "".
		return new String(pwdPF.getPassword());
	}
 
 
	final String getCustNo() {
		return custNoTF.getText().toString();
	}
	
	private String getAccount(){
		return accountTF.getText();
	}
}
