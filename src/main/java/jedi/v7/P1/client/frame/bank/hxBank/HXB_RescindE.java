/*
 * Shows the rescind-control form: read-only customer name, customer number and account, plus an
 * editable password field. The constructor loads the login and bank user information for the
 * default account store before building components, because initComponent fills the read-only
 * fields from them. The rescind, reset and cancel buttons each hand this panel to their listener.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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

import unnamed.AccountCache;
import unnamed.BankCommService;

public class HXB_RescindE extends JPanel{

	private static final long serialVersionUID = 147252643857543063L;
	@SuppressWarnings("rawtypes")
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
	 * Field initializers run before the constructor body, so as is set when the constructor looks
	 * up the login.
	 */
	AccountStore as = CommDataUtil.getDefaultAccountStore();
	UserLogin userLogin;
	EbankUserInformation info;
	
	public HXB_RescindE() {
		if(as!=null){
			userLogin = AccountCache.getInstance().getLogin(as.getAeid());
		}
		// A failed lookup is printed and leaves info null; initComponent then falls back to an
		// empty customer number.
		try {
			info = BankCommService.getUserInformation(as.getAeid());
		} catch (Exception e) {
			e.printStackTrace();
		}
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
		
		accountLabel = new JLabel(Lang.Commlabel_Bank_OrderGoodsAccount);
		accountLabel.setHorizontalAlignment(JLabel.CENTER);
		
		pwdLabel = new JLabel(Lang.Commlabel_Bank_Pwd);
		pwdLabel.setHorizontalAlignment(JLabel.CENTER);

		custNameTF = new JTextField();
		custNameTF.setEnabled(false);
		custNameTF.setColumns(15);
		
		// Stays empty when info is null, because the call below then throws and the catch ignores
		// it.
		String abcCustno = "";
		try {
			abcCustno = info.getAbcCustNo();
		} catch (Exception e) {
		}
		custNoTF = new JTextField();
		custNoTF.setColumns(15);
		custNoTF.setEnabled(false);
		
		accountTF = new JTextField();
		accountTF.setEnabled(false);
		accountTF.setColumns(15);

		pwdPF = new JPasswordField();
		pwdPF.setColumns(15);
		
		// The fields are filled only when a default account store exists; otherwise they stay
		// blank.
		if(as!=null){
			custNameTF.setText(userLogin.getRealName());
			custNoTF.setText(abcCustno);
			accountTF.setText(as.getAccountID()+"");
		}
		//解除控制按钮
		signBtn = new JButton(Lang.Commlabel_Bank_CancelContral);//解除控制
		signBtn.setSize(new Dimension(15,15));
		signBtn.addActionListener(new RescindActionListener(this));
		
		resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearRescindListener(this));
		resetBtn.setSize(new Dimension(15,15));
		
		list.add(pwdPF);
	}
	
	final void closeWindow(){
		Window w = SwingUtilities.getWindowAncestor(this);
		w.dispose();
	}
	
	final void clear(){
		for(int i= 0;i<list.size();i++){
			Component component = (Component)list.get(i);
			// JPasswordField extends JTextField, so this branch blanks the password field.
			if(component instanceof JTextField){
				JTextField field = (JTextField)component;
				field.setText("");
			}
		}
	}
	
	final void enableCompent(boolean flag){
		for(int i= 0;i<list.size();i++){
			Component component = (Component)list.get(i);
			component.setEnabled(flag);
		}
	}
	
	public void initLayout() {
		this.setLayout(new BorderLayout());
		
		JPanel fieldPanel = new JPanel();
		// Ten cells: four label/field pairs, then the rescind button panel and a panel holding the
		// cancel and reset buttons.
		fieldPanel.setLayout(new GridLayout(5, 2));
		
		fieldPanel.add(custNameLabel);
		fieldPanel.add(custNameTF);
		
		fieldPanel.add(custNoLabel);
		fieldPanel.add(custNoTF);
		
		fieldPanel.add(accountLabel);
		fieldPanel.add(accountTF);
		
		fieldPanel.add(pwdLabel);
		fieldPanel.add(pwdPF);
		
		//设置解除按钮
		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel1.add(signBtn);
		fieldPanel.add(panel1);
		
		//设置取消按钮
		JPanel cancelPanel = new JPanel();
		cancelPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		JButton cancelBtn =new JButton(Lang.Commlabel_Bank_Cancel);
		cancelBtn.addActionListener(new CloseRescindListener(this));
		cancelPanel.add(cancelBtn);
		//设置重置按钮
		cancelPanel.add(resetBtn);
		fieldPanel.add(cancelPanel);
		
		this.add(fieldPanel);
		// Fixes the preferred size, so the dialog packs around a 300 by 150 panel.
		this.setPreferredSize(new Dimension(300, 150));
	}
	
	private String getCustName(){
		return custNameTF.getText().trim();
	}
	
	/**
	 * 取得密码
	 * @return
	 */
	final String getPwd(){
		// Copies the password characters into a new String on each call.
		String pwd = new String(pwdPF.getPassword());
		return pwd;
	}
	
	/**
	 * 取得客户号
	 * @return
	 */
	final String getCustNo(){
		// Returns the trimmed text of the read-only field, which is the customer number loaded at
		// construction or empty.
		return custNoTF.getText().toString().trim();
	}
	
	/**
	 * 取得账号
	 * @return
	 */
	private String getAccount(){
		return accountTF.getText().trim();
	}
}
