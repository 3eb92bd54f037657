/*
 * Withdrawal input panel: shows an amount field beside the withdrawable amount, which is fetched
 * once when the panel is built, and returns the typed amount through getMoeny.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;

public class BOC_WithdrawPanel extends BOC_DWFather {
	private static final long serialVersionUID = 4456332701150912050L;

	//提款金额
	private JTextField moneyTF;
	//提款金额
	private JLabel moneyLabel;
	//可提现金额
	private JLabel showMoenyLabel;
	
	public BOC_WithdrawPanel()
	{
		initComponent();
		initLayout();
	}

	
	private void initComponent(){
		moneyTF=new JTextField();
		moneyTF.setColumns(17);
		moneyLabel=new JLabel(Lang.Commlabel_Bank_Moeny);
		
		//可提现金额
		double money=0;
		try {
			// On failure the stack trace is printed and the label shows an amount of zero.
			money=WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		showMoenyLabel=new JLabel(Lang.Commlabel_Bank_MaxWithDraw+DecimalUtil.formatMoenyToSysCurrency(money));
	}
	private void initLayout(){
		setLayout(new FlowLayout(FlowLayout.LEFT));
		add(moneyLabel);
		add(Box.createHorizontalStrut(20));
		add(moneyTF);
		add(Box.createHorizontalStrut(5));
		add(showMoenyLabel);
	}
	/**
	 * 返回提款金额
	 */
	@Override
	public double getMoeny(){
		double result=0.00;
		try{
			// parseDouble ignores surrounding spaces, so " 12.5" gives 12.5; blank or non-numeric
			// text such as "abc" throws, and the result becomes 0.0.
			result=Double.parseDouble(moneyTF.getText());
		}
		catch(Exception e)
		{
			result=0.00;
		}
		return result;
	}

}
