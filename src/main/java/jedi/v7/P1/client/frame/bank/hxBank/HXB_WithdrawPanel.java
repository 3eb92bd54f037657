/*
 * Builds the withdrawal form: an amount field, a label with the day's maximum withdrawable amount,
 * and the allowed withdrawal time window read from the HXB ebank config. getMoeny and isLegal4Time
 * expose the entered amount and whether the current time falls within that window.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.P1.client.util.WithdrawUtil;

import unnamed.EbankConfig;
import unnamed.EbankInfo;

/**
 * 取款界面
 */
public class HXB_WithdrawPanel extends HXB_DWFather{
	private static final long serialVersionUID = 4456332701150912050L;
	private JTextField moneyTF;
	private JLabel moneyLabel;
	private JLabel showMoenyLabel;
	private EbankInfo ebankNode;
	
	public HXB_WithdrawPanel() {
		initComponent();
		initLayout();
	}
	
	private void initComponent() {
		moneyTF = new JTextField();
		moneyTF.setColumns(17);
		//金额
		moneyLabel = new JLabel(Lang.Commlabel_Bank_Moeny);
		// Stays 0 if the withdrawable-amount lookup throws, so the label then shows zero formatted
		// in the system currency.
		double ableMoeny = 0;
		try {
			ableMoeny = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		//当天最大可提现额
		showMoenyLabel = new JLabel(Lang.Commlabel_Bank_MaxWithDraw+DecimalUtil.formatMoenyToSysCurrency(ableMoeny));
	}
	
	private void initLayout(){
		this.setLayout(new BorderLayout());
		this.add(createFieldPanel());
		// createTimePanel also sets ebankNode, so isTimeLegal depends on this call having run in
		// the constructor.
		this.add(createTimePanel(),BorderLayout.SOUTH);
	}
	
	public boolean isTimeLegal(){
		return TimeUtil.isLegalTime(ebankNode.getWithdrawBeginTime(), ebankNode.getWithdrawEndTime());
	}
	
	/**
	 * 取款时间范围信息
	 * @return
	 */
	private JPanel createTimePanel(){
		JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		ebankNode = EbankConfig.getInstance().getEbank("HXB");
		timePanel.add(new JLabel(Lang.LANG10009+ebankNode.getWithdrawBeginTime()+Lang.LANG10010+ebankNode.getWithdrawEndTime()));
		timePanel.add(Box.createHorizontalStrut(20));
		return timePanel;
	}
	
	private JPanel createFieldPanel(){
		JPanel fieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
		fieldPanel.add(moneyLabel);
		fieldPanel.add(Box.createHorizontalStrut(20));
		fieldPanel.add(moneyTF);
		fieldPanel.add(Box.createHorizontalStrut(5));
		fieldPanel.add(showMoenyLabel);
		return fieldPanel;
	}
	
	@Override
	public double getMoeny() {
		try {
			// Non-numeric or empty text makes parseDouble throw, and the method then returns 0.
			// For example, "12.5" gives 12.5 and "abc" gives 0.
			return Double.parseDouble(moneyTF.getText());
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public boolean isLegal4Time() {
		return this.isTimeLegal();
	}
}
