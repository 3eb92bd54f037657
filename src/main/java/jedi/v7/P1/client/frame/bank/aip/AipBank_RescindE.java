/*
 * Shows the rescind form for the default account. The constructor looks up the cached login and
 * the bank user information, initComponent builds disabled display fields and the password field,
 * and initLayout queries the AIP user record to fill the bank name, bank number and customer name.
 * Only the password field is editable, and it is the only entry in the list that clear and
 * enableCompent walk. The rescind and cancel buttons hand this panel to their listeners, which can
 * reach it through getPwd, clear, enableCompent and closeWindow.
 */
package jedi.v7.P1.client.frame.bank.aip;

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
import jedi.v7.ebank.comm.struct.EbankUserInformation;
import jedi.v7.ebank2.server.comm.aip.AIPUserInfomation;

import unnamed.BankCommService;
import unnamed.BankServiceFacade;
import unnamed.AccountCache;
import unnamed.LabeledRowFactory;

public class AipBank_RescindE extends JPanel {
	private static final long serialVersionUID = 147252643857543063L;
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
	 * Package-visible and read at construction; initComponent checks it for null before filling
	 * the number and account fields.
	 */
	AccountStore as = CommDataUtil.getDefaultAccountStore();
	private UserLogin userLogin;
	private EbankUserInformation info;
	public AipBank_RescindE() {
		if(as != null){
			this.userLogin = AccountCache.getInstance().getLogin(
					as.getAeid());
		}
		// A failed lookup is printed and leaves info null, and the panel is still built.
		try {
		    this.info = BankCommService.getUserInformation(as.getAeid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.initComponent();
		this.initLayout();
	}

	private void initComponent() {
		this.custNameLabel = new JLabel(Lang.LANG10027);
		this.custNameLabel.setHorizontalAlignment(SwingConstants.CENTER);

		this.custNoLabel = new JLabel(Lang.Commlabel_Bank_CustNo);
		this.custNoLabel.setHorizontalAlignment(SwingConstants.CENTER);

		this.accountLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
		this.accountLabel.setHorizontalAlignment(SwingConstants.CENTER);

		this.pwdLabel = new JLabel(Lang.Commlabel_Bank_Pwd);
		this.pwdLabel.setHorizontalAlignment(SwingConstants.CENTER);

		this.custNameTF = new JTextField();
		this.custNameTF.setEnabled(false);
		this.custNameTF.setColumns(25);

		String custNo = "";
		// Any exception here, including one caused by a null info, falls back to an empty customer
		// number.
		try {
		    custNo = info.getAbcCustNo();
		} catch (Exception e) {
		    custNo = "";
		}
		this.custNoTF = new JTextField();
		this.custNoTF.setColumns(25);
		this.custNoTF.setEnabled(false);
		
		this.accountTF = new JTextField();
		this.accountTF.setEnabled(false);
		this.accountTF.setColumns(25);

		this.pwdPF = new JPasswordField();
		this.pwdPF.setColumns(25);
		// Without an account store the customer number and account fields stay empty.
		if(this.as != null){
			this.custNoTF.setText(custNo);
			this.accountTF.setText(this.as.getAccountID() + "");
		}

		this.signBtn = new JButton(Lang.Commlabel_Bank_CancelContral);
		this.signBtn.setSize(new Dimension(15, 15));
		this.signBtn.addActionListener(new RescindActionListener(this));

		this.resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
		this.resetBtn.addActionListener(new ClearActionListener(this));
		this.resetBtn.setSize(new Dimension(15, 15));
		
		this.list.add(this.pwdPF);
	}
	
	final void closeWindow(){
		Window w = SwingUtilities.getWindowAncestor(AipBank_RescindE.this);
		w.dispose();
	}
	
	final void clear(){
		Component compent = null;
		for (int i = 0; i < this.list.size(); i++) {
			compent = (Component)this.list.get(i);
			// JPasswordField extends JTextField, so the password field passes this test and is
			// emptied.
			if(compent instanceof JTextField){
				JTextField field = (JTextField)compent;
				field.setText("");
			}
			
		}
	}
	
	final void enableCompent(boolean b){
		Component componenet = null;
		for (int i = 0; i < list.size(); i++) {
			componenet = (Component)list.get(i);
			componenet.setEnabled(b);
		}
	}

	public void initLayout() {
		this.setLayout(new BorderLayout());
		JPanel panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 8));
		
		// The AIP user record for the default account supplies the bank name, the bank number and
		// the customer name set into custNameTF, so initComponent must already have created that
		// field.
		AIPUserInfomation infomation = BankServiceFacade.queryAipUserInfo(CommDataUtil.getDefaultAccount());
		JTextField bankNameField = new JTextField(infomation.getBankName());
		bankNameField.setColumns(25);
		bankNameField.setEnabled(false);
		
		panel.add(LabeledRowFactory.create(Lang.CommLabel_BankName, bankNameField, 80, 4));
		
		JTextField bankNoField=new JTextField(infomation.getBankNo());
		this.custNameTF.setText(infomation.getName());
		bankNoField.setEnabled(false);
		
		
		panel.add(LabeledRowFactory.create(Lang.LANG10028, bankNoField, 80, 4));
		panel.add(LabeledRowFactory.create(Lang.LANG10027, this.custNameTF, 80, 4));
		panel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_LoginName, this.accountTF, 80, 4));
		panel.add(LabeledRowFactory.create(Lang.Commlabel_Bank_Pwd, this.pwdPF, 80, 4));
		
		JPanel btnPanel = new JPanel();

		
		btnPanel.add(this.signBtn);
		JButton b = new JButton(Lang.Commlabel_Bank_Cancel);
		// Cancel disposes the window through DisposeActionListener, while the rescind button was
		// built in initComponent with its own listener.
		b.addActionListener(new DisposeActionListener(this));
		btnPanel.add(b);
		
		this.add(panel,BorderLayout.CENTER);		
		this.add(btnPanel,BorderLayout.SOUTH);
	}

	private String getCustName() {
		return this.custNameTF.getText();
	}

	final String getPwd() {
		// Builds a String from the password characters without trimming.
		return new String(this.pwdPF.getPassword());
	}

	private String getCustNo() {
		return this.custNoTF.getText().toString();
	}

	private String getAccount() {
		return this.accountTF.getText();
	}

}
