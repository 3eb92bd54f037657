package jedi.v7.P1.client.frame.bank.CIB;

import javax.swing.JTextField;

/**
 * 金额输入接口
 */
public interface AmountInput {

	/**
	 * 获取金额
	 * @return 金额
	 */
	double getValue();

	/**
	 * The text field the amount is typed into; reset and submit use it directly.
	 */
	JTextField getField();

	String getPanelName();

	/**
	 * 获取密码
	 * @return 密码
	 */
	String getPWD();
}
