/*
 * Withdraw form with an amount field and a label that shows the withdrawable amount, formatted for
 * the system currency. getValue parses the amount the same way as the deposit panel, and
 * getPanelName returns "withdraw". getPWD returns null, and the withdraw branch of submitButton
 * never calls it.
 */
package jedi.v7.P1.client.frame.bank.CIB;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;

/**
 * 出金版块
 */
public class CIB_WithdrawPanel extends CIB_fatherPanel {
	private JLabel moenyLabel, moneyCom;
	private JTextField withdrawMoneyTextField;

	
	double moeny ;

	private static final long serialVersionUID = 1762067706161303751L;

	CIB_WithdrawPanel() {
		initComponents();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		moenyLabel = new JLabel(Lang.CommLabel_Amount);
		withdrawMoneyTextField = new JTextField(20);
		// 显示可出金金额
		double moeny = 0;
		try {
			moeny = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		moneyCom = new JLabel(Lang.CommLabel_withdrawEquity + DecimalUtil.formatMoenyToSysCurrency(moeny));
		
		panel.add(moenyLabel);
		panel.add(withdrawMoneyTextField);
		panel.add(moneyCom);

		add(panel);
	}

	@Override
	public double getValue() {
		// Non-numeric text throws NumberFormatException, which submitButton catches.
		double doubleValue = Double.parseDouble(withdrawMoneyTextField.getText());
		return doubleValue;
	}

	@Override
	public JTextField getField() {
		return withdrawMoneyTextField;
	}

	/**
	 * 获取面板标示
	 * @return
	 */
	@Override
	public String getPanelName() {
		return "withdraw";
	}
/**
 * 获取密码
 */
	@Override
	public String getPWD() {
		return null;
	}
}
