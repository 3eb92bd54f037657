/*
 * Swing panel for cancelling the Chinapay contract of the default account. The constructor caches
 * the account's login and e-bank user information, builds the fields in initComponent, then
 * arranges them in initLayout. Bank name, bank account number and customer name come from a
 * separate BankServiceFacade lookup made during layout. The rescind button hands the panel to
 * RescindSignListener, which reads the password through getPwd and toggles input with
 * enableCompent. The cancel button goes to CloseDialogListener, which can call closeWindow.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.struct.EbankUserInformation;
import jedi.v7.ebank2.server.comm.chinapaysh.ChinapayshUserInfomation;

import unnamed.AccountCache;
import unnamed.BankCommService;
import unnamed.BankServiceFacade;
import unnamed.LabeledRowFactory;

public class Chinapaysh_RescindE extends JPanel {

	private static final long serialVersionUID = 147252643857543063L;

	/**
	 * Holds the components that clear() and enableCompent() act on. initComponent registers only
	 * the password field.
	 */
	private ArrayList list = new ArrayList();

	private JTextField custNameTF; // 客户姓名

	private JTextField custNoTF; // 客户编号

	private JTextField accountTF; // 用户名

	JButton signBtn;

	private JButton resetBtn;

	private JPasswordField pwdPF; // 密码

	/**
	 * Read once per panel and may be null. The constructor and initComponent check it before use.
	 */
	AccountStore as = CommDataUtil.getDefaultAccountStore();

	private UserLogin userLogin;

	private EbankUserInformation info;

	public Chinapaysh_RescindE() {
		if (as != null) {
			userLogin = AccountCache.getInstance().getLogin(as.getAeid());
			
		}
		// A failed lookup, or a null account store, is caught here, so construction continues with
		// info left null.
		try {
			info = BankCommService.getUserInformation(as.getAeid());
		} catch (Exception e) {

			e.printStackTrace();
		}
		// initComponent must come first, because initLayout places custNameTF, accountTF, pwdPF
		// and signBtn, which it creates.
		initComponent();
		initLayout();
	}

	private void initComponent() {
		custNameTF = new JTextField(20);
		custNameTF.setEditable(false);
		String custNo = "";

		// If info is null the exception is swallowed and custNo stays the empty string.
		try {
			custNo = info.getAbcCustNo();
		} catch (Exception e) {

		}
		custNoTF = new JTextField(20);
		custNoTF.setEditable(false);
		accountTF = new JTextField(20);
		accountTF.setEditable(false);
		pwdPF = new JPasswordField(20);

		// Without an account store both fields stay blank. The login name shows the numeric
		// account ID converted to text.
		if (as != null) {
			custNoTF.setText(custNo);
			accountTF.setText(as.getAccountID() + "");
		}

		signBtn = new JButton(Lang.Commlabel_Bank_CancelContral);
		signBtn.setSize(new Dimension(15, 15));
		signBtn.addActionListener(new RescindSignListener(this));

		resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearFieldsListener2(this));
		resetBtn.setSize(new Dimension(15, 15));
		// Only the password is registered, so clear() blanks just this field and enableCompent()
		// toggles just this field.
		list.add(pwdPF);

	}

	/**
	 * Disposes the window that contains this panel, such as the dialog it is shown in.
	 */
	final void closeWindow() {
		Window window = SwingUtilities.getWindowAncestor(this);
		window.dispose();
	}

	/**
	 * JPasswordField extends JTextField, so the instanceof test matches the registered password
	 * field.
	 */
	final void clear() {
		for (int i = 0; i < list.size(); i++) {
			Component comp = (Component) list.get(i);
			if (comp instanceof JTextField) {
				JTextField jtf = (JTextField) comp;
				jtf.setText("");
			}
		}
	}

	final void enableCompent(boolean b) {
		for (int i = 0; i < list.size(); i++) {
			Component comp = (Component) list.get(i);
			comp.setEnabled(b);
		}
	}

	public void initLayout() {
		this.setLayout(new BorderLayout());

		JPanel p = new JPanel();
		p.setLayout(new JideBoxLayout(p, JideBoxLayout.Y_AXIS, 5));

		// This local variable hides the info field. Its values come from a lookup keyed by the
		// default account, not from the constructor's aeid lookup.
		ChinapayshUserInfomation info = BankServiceFacade.queryChinapayshUserInfo(CommDataUtil.getDefaultAccount());

		JTextField bankName = new JTextField(info.getBankName());
		bankName.setColumns(30);
		bankName.setEditable(false);
		p.add(LabeledRowFactory.createLabeledRow(Lang.CommLabel_BankName, bankName, 60, 4));

		JTextField custNo = new JTextField(info.getBankAcctNo());
		// The customer name is filled here rather than in initComponent, because it comes from
		// this lookup.
		custNameTF.setText(info.getName());

		custNo.setEditable(false);
		p.add(LabeledRowFactory.createLabeledRow(Lang.LANG10028, custNo, 60, 4));
		p.add(LabeledRowFactory.createLabeledRow(Lang.LANG10027, custNameTF, 60, 4));

		p.add(LabeledRowFactory.createLabeledRow(Lang.Commlabel_Bank_LoginName, accountTF, 60, 4));

		p.add(LabeledRowFactory.createLabeledRow(Lang.Commlabel_Bank_Pwd, pwdPF, 60, 4));

		JPanel buttonPanel = new JPanel();
		buttonPanel.add(signBtn);
		JButton closeBtn = new JButton(Lang.Commlabel_Bank_Cancel);

		// Closing goes through CloseDialogListener, which receives this panel.
		closeBtn.addActionListener(new CloseDialogListener(this));
		buttonPanel.add(closeBtn);

		add(p, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
	}

	private String getCustName() {
		return custNameTF.getText();
	}

	final String getPwd() {
		// Copies the password characters into a new String for the rescind task.
		return new String(pwdPF.getPassword());
	}

	final String getCustNo() {
		return custNoTF.getText().toString();
	}

	private String getAccount() {
		return accountTF.getText();
	}
}
