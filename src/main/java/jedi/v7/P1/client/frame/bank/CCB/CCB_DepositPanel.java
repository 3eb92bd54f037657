/*
 * Deposit amount entry: a text field for the amount and a label with the allowed deposit hours
 * taken from the "CCB" ebank entry. The input is legal only while the current time falls inside
 * those hours; the amount itself is not checked.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.TimeUtil;

import unnamed.EbankConfig;
import unnamed.EbankInfo;

public class CCB_DepositPanel extends CCB_DWFather {
	private static final long serialVersionUID = 4456332701150912050L;
	private JTextField moneyTF;
	private JLabel moneyLabel;
	private JLabel showMoenyLabel;
	private EbankInfo ebankNode;

	public CCB_DepositPanel() {
		this.initComponent();
		this.initLayout();
	}

	private void initComponent() {
		moneyTF = new JTextField();
		moneyTF.setColumns(17);
		moneyLabel = new JLabel(Lang.Commlabel_Bank_Moeny);
		showMoenyLabel = new JLabel();
		// This is null when there is no "CCB" entry. The hours label then stays empty, and isLegal
		// always returns false.
		ebankNode = EbankConfig.getInstance().getEbank("CCB");
		if (this.ebankNode != null) {
			showMoenyLabel.setText(Lang.LANG10008
					+ this.ebankNode.getDepositBeginTime() + Lang.LANG10010
					+ this.ebankNode.getDepositEndTime());
		}
	}

	public boolean isTimeLegal() {
		if (this.ebankNode == null) {
			return false;
		}
		return TimeUtil.isLegalTime(this.ebankNode.getDepositBeginTime(),
				this.ebankNode.getDepositEndTime());
	}

	private void initLayout() {
		this.setLayout(new BorderLayout());
		this.add(createMainPanel(), BorderLayout.CENTER);
		this.add(createSouthPanel(), BorderLayout.SOUTH);
	}

	private JPanel createMainPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(this.moneyLabel);
		panel.add(Box.createHorizontalStrut(20));
		panel.add(this.moneyTF);
		return panel;
	}

	private JPanel createSouthPanel() {
		JPanel panel = new JPanel(new FlowLayout());
		panel.add(showMoenyLabel);
		return panel;
	}

	@Override
	public double getMoeny() {
		// Text that does not parse gives 0. For example, "12.5" returns 12.5, while "" or "abc"
		// returns 0.
		double money = 0;
		try {
			money = Double.parseDouble(this.moneyTF.getText());
		} catch (Exception e) {
			money = 0;
		}
		return money;
	}

	@Override
	public boolean isLegal() {
		// Legality depends only on the time window, so 0 or a negative amount still passes.
		return this.isTimeLegal();
	}
}
