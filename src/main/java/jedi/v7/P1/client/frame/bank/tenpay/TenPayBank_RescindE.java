/*
 * A cancellation form that shows the default account and its account id in disabled fields and
 * takes a password. It has a submit button wired to RescindActionListener and a cancel button
 * wired to DisposeActionListener. accountStore may be null; then userLogin stays null and the
 * account id field stays empty. getPwd exposes the typed password, and clear and enableCompent
 * work on the components held in list.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.LabeledRowFactory;

public class TenPayBank_RescindE extends JPanel{
	private static final long serialVersionUID = 147252643857543063L;
	/**
	 * Holds only pwdPF, so clear and enableCompent affect just the password field.
	 */
	private ArrayList list = new ArrayList();
	    private JLabel custNameLabel;
	    private JLabel custNoLabel;
	    private JLabel accountLabel;
	    private JLabel pwdLabel;
	    private JTextField custNameTF;
	    private JTextField custNoTF;
	    private JTextField accountTF;
	    JButton signBtn;
	    private JButton resetBtn;
	    private JPasswordField pwdPF;	   
	    /**
	     * Resolved when the panel is constructed and may be null, which both the constructor and
	     * initComponent check before use.
	     */
	    AccountStore  accountStore = CommDataUtil.getDefaultAccountStore();
	    private UserLogin userLogin ;
		
	    public   TenPayBank_RescindE (){
	    	// The login is looked up only when a store exists; otherwise userLogin remains null.
	    	if(accountStore!=null){
	    		userLogin= (AccountCache.getInstance()).getLogin(accountStore.getAeid());
	    	}	    	
	    	initComponent();
	        initLayout();
	    }
	    
	    private void initComponent()
	    {	
	        custNameLabel=new JLabel(Lang.LANG10027);
	        custNameLabel.setHorizontalAlignment(JLabel.CENTER);
	        custNoLabel=new JLabel(Lang.Commlabel_Bank_CustNo);
	        custNoLabel.setHorizontalAlignment(JLabel.CENTER);
	        accountLabel=new JLabel(Lang.Commlabel_Bank_LoginName);
	        accountLabel.setHorizontalAlignment(JLabel.CENTER);
	        pwdLabel=new JLabel(Lang.Commlabel_Bank_Pwd);
	        pwdLabel.setHorizontalAlignment(JLabel.CENTER);
	        // The default account's text form is shown in a disabled field, so the user cannot
	        // change it.
	        custNameTF =new JTextField(new StringBuilder().append(CommDataUtil.getDefaultAccount()).toString());
	        custNameTF.setEnabled(false);
	        custNameTF.setColumns(25);
	        custNoTF =new JTextField();	
	        custNoTF.setColumns(25);
	        custNoTF.setEnabled(false);
	        accountTF=new JTextField();
	        accountTF.setEnabled(false);
	        accountTF.setColumns(25);
	        pwdPF=new JPasswordField();
	        pwdPF.setColumns(25);
	        if(accountStore!=null){
	    	     accountTF.setText(new StringBuilder().append(accountStore.getAccountID()).toString());
	    	}
	        signBtn=new JButton(Lang.Commlabel_Bank_CancelContral);
	        signBtn.setSize(new Dimension(15, 15));	        
	        signBtn.addActionListener(new RescindActionListener(this));
	        resetBtn=new JButton(Lang.Commlabel_Bank_Reset);
	        resetBtn.addActionListener(new ClearActionListener(this));
	        resetBtn.setSize(new Dimension(15, 15));	        
	        
	        list.add(pwdPF);	        
	    }
	    
	    /**
	     * The panel must be inside a window when this is called, because getWindowAncestor returns
	     * null otherwise.
	     */
	    final void closeWindow()
	    {
	        Window window = SwingUtilities.getWindowAncestor(this);
	        window.dispose();
	    }
	    
	    /**
	     * Blanks every JTextField in list. JPasswordField is a JTextField subclass, so the
	     * password field is cleared too.
	     */
	    final void clear(){
	    	for(int i=0;i<list.size();i++){
	    		Component component=(Component)list.get(i);
	    		if(component instanceof JTextField){
	    			JTextField jtextF=(JTextField)component;
	    		    jtextF.setText("");
	    		}
	    	} 	
	    }
	    
	    final void enableCompent(boolean enable){
	    	for(int i=0;i<list.size();i++){
	    		Component component=(Component)list.get(i);
	    		component.setEnabled(enable);
	    	}  	
	    }
	    
	    /**
	     * Stacks three rows vertically with 8px gaps: account, login name and password. The button
	     * row holds signBtn and a newly created cancel button.
	     */
	    public void initLayout(){
	        setLayout(new BorderLayout());	        
	        JPanel formPanel =new JPanel();
	        formPanel.setLayout(new JideBoxLayout(formPanel, JideBoxLayout.Y_AXIS, 8));
	
	        Component label =LabeledRowFactory.create(Lang.Commlabel_Bank_Account, custNameTF, 80, SwingConstants.RIGHT);
	                
	        formPanel.add(label);
	        
	        label =LabeledRowFactory.create(Lang.Commlabel_Bank_LoginName, accountTF, 80, SwingConstants.RIGHT);
	        formPanel.add(label);
	        
	        label =LabeledRowFactory.create(Lang.Commlabel_Bank_Pwd, pwdPF, 80, SwingConstants.RIGHT);
	        formPanel.add(label);
	        JPanel btnPanel =new JPanel();
	        btnPanel.add(signBtn);
	        JButton btn =new JButton(Lang.Commlabel_Bank_Cancel);
	        btn.addActionListener(new DisposeActionListener(this));
	        btnPanel.add(btn);	       
	        
	        add(formPanel, BorderLayout.CENTER);
	        add(btnPanel, BorderLayout.SOUTH);	       
	    }
	  
	    
	    
	    
	    /**
	     * The password is copied from the field's char array into a String and is not trimmed.
	     */
	    final String getPwd(){
	    	String pwd = "";
	    	pwd = new String(pwdPF.getPassword());
	    	return pwd;
	    }
}
