/*
 * Builds the deposit input panel: a left-aligned top row holds an amount label, a 20-column text
 * field and a deposit label, with an empty panel below it. getValue reads the typed amount as a
 * double, getField exposes the same text field, and getPanelID returns the parent's deposit
 * constant.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;

public class HXB_DeposiPanel extends HXB_fatherPanel {
	private static final long serialVersionUID = 1432629782409408204L;

	private JLabel moenyLabel;

	private JLabel moneyCom;

	private JTextField despMoneyTextField;

	HXB_DeposiPanel() {
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		setOpaque(false);
		JPanel panelL = new JPanel();
		panelL.setLayout(new FlowLayout(FlowLayout.LEFT));
		moenyLabel = new JLabel(Lang.CommLabel_Amount);
		despMoneyTextField = new JTextField(20);
		moneyCom = new JLabel(Lang.CommLabe_depositMoney);

		JPanel panelC = new JPanel();
		panelC.setLayout(new FlowLayout(FlowLayout.LEFT));

		panelL.add(moenyLabel);
		panelL.add(despMoneyTextField);
		panelL.add(moneyCom);

		add(panelL, BorderLayout.NORTH);
		// The center panel stays empty, so it only fills the space left under the input row.
		add(panelC, BorderLayout.CENTER);
	}

	@Override
	public double getValue() {
		String d = despMoneyTextField.getText();
		try {
			// Double.parseDouble trims surrounding whitespace, so " 12.5 " yields 12.5. Empty or
			// non-numeric text throws, and the method falls through to return 0.
			return Double.parseDouble(d);
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public JTextField getField() {
		return despMoneyTextField;
	}

	@Override
	public int getPanelID() {
		return DEPOSIT_PANEL_ID;
	}

}
