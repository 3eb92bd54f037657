/*
 * Builds the contract rescission form. The customer name, bank customer number and account number
 * are filled from the default account, its cached login and the bank user information, and shown
 * disabled so that only the password is editable. The rescind button calls rescind, which locks
 * the password field and starts a RescindThread with the password and customer number; rescinded
 * unlocks the field and closes the window on success. Reset clears the password, and the cancel
 * button disposes the window.
 */
package jedi.v7.P1.client.frame.bank.BOC;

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

public class BOC_RescindE extends JPanel {
	private static final long serialVersionUID = 147252643857543063L;

	private ArrayList list=new ArrayList();
	
	//名称
	private JLabel custNameLabel;
	//客户编号
	private JLabel custNoLabel;
	//订货账户
	private JLabel accountLabel;
	//密码
	private JLabel pwdLabel;
	
	//名称
	private JTextField custNameTF;
	//客户编号
	private JTextField custNoTF;
	//帐号
	private JTextField accountTF;
	
	//签约按钮
	private JButton signBtn;
	//重填按钮
	private JButton resetBtn;
	//密码
	private JPasswordField pwdPF;
	
	//系统帐号
	private AccountStore as;
	
	//eBank登入信息
	private UserLogin userLogin;
	
	private EbankUserInformation info;
	
	public BOC_RescindE()
	{	
		as=CommDataUtil.getDefaultAccountStore();
		// The login lookup is skipped when no account store exists; the shown fields are then left
		// blank.
		if(as!=null)
		{
			userLogin=AccountCache.getInstance().getLogin(as.getAeid());
		}
		try {
			// With a null store this call throws; any failure is printed and leaves info null,
			// which initComponent then handles.
			info=BankCommService.getUserInformation(as.getAeid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		initComponent();
		initLayout();
	}
	private void initComponent()
	{
		custNameLabel=new JLabel(Lang.Commlabel_Bank_CustName);
		custNameLabel.setHorizontalAlignment(JLabel.CENTER);
		custNoLabel=new JLabel(Lang.Commlabel_Bank_CustNo);
		custNoLabel.setHorizontalAlignment(JLabel.CENTER);
		accountLabel=new JLabel(Lang.Commlabel_Bank_OrderGoodsAccount);
		accountLabel.setHorizontalAlignment(JLabel.CENTER);
		pwdLabel=new JLabel(Lang.Commlabel_Bank_Pwd);
		pwdLabel.setHorizontalAlignment(JLabel.CENTER);
		custNameTF=new JTextField();
		// Name, customer number and account are disabled for display only, so the user cannot edit
		// the values that are sent.
		custNameTF.setEnabled(false);
		custNameTF.setColumns(15);
		
		// Defaults to an empty customer number; a null info makes getAbcCustNo throw, the
		// exception is swallowed, and the field shows empty.
		String abcCustId="";
		try{
			abcCustId=info.getAbcCustNo();
		}
		catch(Exception ex){
			
		}
		
		custNoTF=new JTextField();
		custNoTF.setColumns(15);
		custNoTF.setEnabled(false);
		
		
		accountTF=new JTextField();
		accountTF.setEnabled(false);
		accountTF.setColumns(15);
		pwdPF=new JPasswordField();
		
		pwdPF.setColumns(15);
		
		// Filling is skipped when there is no account store, because both the login and the
		// account ID come from it.
		if(as!=null)
		{
			custNameTF.setText(userLogin.getRealName());
			custNoTF.setText(abcCustId);
			accountTF.setText("" + as.getAccountID());
		}
		
		signBtn=new JButton(Lang.Commlabel_Bank_CancelContral);
		signBtn.setSize(new Dimension(15,15));
		signBtn.addActionListener(new RescindActionListener(this));
		resetBtn=new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new RescindClearListener(this));
		resetBtn.setSize(new Dimension(15,15));
		// Only the password field is listed, so clear and enableCompent touch it alone; as a
		// JPasswordField it is also a JTextField and gets emptied.
		list.add(pwdPF);
	}
	
	private  void closeWindow()
	{
		Window parentWindow = SwingUtilities.getWindowAncestor(this);
		parentWindow.dispose();
	}
	//清空内容
	final void clear(){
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
			compent.setEnabled(enabled);
		}
	}	
	public void initLayout() {
		setLayout(new BorderLayout());
		JPanel center=new JPanel();
		// Five rows by two columns: four label and value pairs, then the rescind button beside a
		// panel holding cancel and reset.
		center.setLayout(new GridLayout(5,2));
		
		center.add(custNameLabel);
		center.add(custNameTF);
		
		center.add(custNoLabel);
		center.add(custNoTF);
		
		center.add(accountLabel);
		center.add(accountTF);
		
		center.add(pwdLabel);
		center.add(pwdPF);
		
		JPanel rightButtomPanel=new JPanel();
		rightButtomPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		rightButtomPanel.add(signBtn);
		center.add(rightButtomPanel);
		
		JPanel leftButtomPanel=new JPanel();
		leftButtomPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		JButton closeBtn=new JButton(Lang.Commlabel_Bank_Cancel);
		closeBtn.addActionListener(new RescindCloseListener(this));
		leftButtomPanel.add(closeBtn);
		leftButtomPanel.add(resetBtn);
		
		center.add(leftButtomPanel);
		
		
		
		
		
		
		add(center);
		// A fixed preferred size of 300 by 150 pixels, which the dialog's pack uses.
		setPreferredSize(new Dimension(300,150));
		
	}
	
	private String getCustName()
	{
		String result=custNameTF.getText();
		return result;
	}
	
	private String getPwd(){
		String result=new String(pwdPF.getPassword());
		return result;
	}
	private String getCustNo()
	{
		String result=custNoTF.getText().toString();
		return result;
	}
	private String getAccount()
	{
		String result=accountTF.getText();
		return result;
	}
	//解约
	final void rescind(){
		// An empty password is passed on as given; the customer number comes from the disabled
		// field.
		signBtn.setEnabled(false);
		enableCompent(false);
		new RescindThread(this,as,getPwd(),getCustNo()).start();
	}
	//解约返回，成功则关闭窗口
	final void rescinded(boolean success){
		// Unlocks the password field in every outcome; only success closes the window.
		signBtn.setEnabled(true);
		enableCompent(true);
		if(success){
			closeWindow();
		}
	}
}
