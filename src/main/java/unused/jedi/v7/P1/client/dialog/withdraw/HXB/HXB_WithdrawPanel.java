/*
 * Builds the withdrawal input panel as one left-aligned row: an amount label, a 20-column text
 * field, and a label showing the withdrawable amount. That amount is looked up once, at
 * construction, through WithdrawUtil and formatted with DecimalUtil. getValue parses the typed
 * text, and getPanelID returns the parent's withdraw constant.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;

public class HXB_WithdrawPanel extends HXB_fatherPanel {
	private static final long serialVersionUID = 1762067706161303751L;

	private JLabel moenyLabel;

	private JLabel moneyCom;

	private JTextField withdrawMoneyTextField;

	double moeny;

	HXB_WithdrawPanel() {
		initComponents();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel panelC = new JPanel();
		panelC.setLayout(new FlowLayout(FlowLayout.LEFT));
		moenyLabel = new JLabel(Lang.CommLabel_Amount);
		withdrawMoneyTextField = new JTextField(20);
		// Starting at 0 lets the label still be built, showing zero, if the lookup below throws.
		double outMoney = 0;
		try {
			outMoney = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The label text is fixed here and is not refreshed if the withdrawable amount changes
		// later.
		moneyCom = new JLabel(Lang.CommLabel_withdrawEquity + DecimalUtil.formatMoenyToSysCurrency(outMoney));

		panelC.add(moenyLabel);
		panelC.add(withdrawMoneyTextField);
		panelC.add(moneyCom);

		add(panelC);
	}

	@Override
	public double getValue() {
		String d = withdrawMoneyTextField.getText();
		try {
			// "abc" or empty text gives 0, while negative input such as "-5" is returned as -5.0
			// unchanged.
			return Double.parseDouble(d);
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public JTextField getField() {
		return withdrawMoneyTextField;
	}

	@Override
	public int getPanelID() {
		return WITHDRAW_PANEL_ID;
	}

}
