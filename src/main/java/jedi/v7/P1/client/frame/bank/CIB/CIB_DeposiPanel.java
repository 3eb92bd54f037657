/*
 * Deposit form with an amount field beside two labels, plus a password field whose text getPWD
 * returns. getValue parses the amount as a double. getPanelName returns "Deposit", which
 * submitButton matches case-insensitively to send a deposit request carrying this password as an
 * extra argument.
 */
package jedi.v7.P1.client.frame.bank.CIB;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;

/**
 * 入金
 */
public class CIB_DeposiPanel extends CIB_fatherPanel {

	private static final long serialVersionUID = 1432629782409408204L;
	private JLabel moenyLabel, moneyCom, ebankPwd;
	private JTextField despMoneyTextField;
	private JPasswordField pwdField;

	CIB_DeposiPanel() {
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		
		JPanel top = new JPanel();
		top.setLayout(new FlowLayout(FlowLayout.LEFT));
		moenyLabel = new JLabel(Lang.CommLabel_Amount);
		despMoneyTextField = new JTextField(20);
		moneyCom = new JLabel(Lang.CommLabe_depositMoney);

		JPanel center = new JPanel();
		center.setLayout(new FlowLayout(FlowLayout.LEFT));
		pwdField = new JPasswordField(20);

		top.add(moenyLabel);
		top.add(despMoneyTextField);
		top.add(moneyCom);

		add(top, BorderLayout.NORTH);
		add(center, BorderLayout.CENTER);
	}
	/**
	 * 获取界面上输入的密码
	 * @return
	 */
	private String getPwd()
	{
		// An empty password field yields an empty string.
		char [] cs = null;
		if(pwdField.getPassword()!=null)
		{
			cs = pwdField.getPassword();
		}
		String pwd = String.valueOf(cs);
		return pwd;
	}

	@Override
	public double getValue() {
		
		// Double.parseDouble trims surrounding spaces and throws NumberFormatException on text
		// like "12a", which submitButton catches to show an error; "1e3" gives 1000.0.
		double doubleValue = Double.parseDouble(despMoneyTextField.getText());
		return doubleValue;
	}

	@Override
	public JTextField getField() {
		return despMoneyTextField;
	}

	/**
	 * 获取面板标示
	 * @return
	 */
	@Override
	public String getPanelName() {
		return "Deposit";
	}

	/**
	 * 获取界面上输入密码
	 */
	@Override
	public String getPWD() {
		return getPwd();
	}
}
