/*
 * Builds the content of the bank-choice dialog: a left-aligned prompt label on top and two
 * side-by-side buttons below, each wired to a mouse listener that closes the dialog and starts its
 * own flow.
 */
package jedi.v7.P1.client.frame.bank.HXB;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.Lang;

public class WithdrawDialog_HXB_MainPanel extends JPanel {

	private static final long serialVersionUID = 7362352417734962770L;

	
	public WithdrawDialog_HXB_MainPanel() {
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());

		add(createTopPanel(), BorderLayout.NORTH);
		add(createButtonPanel(), BorderLayout.CENTER);

		// An explicit preferred size overrides the layout's computed one, so the owning dialog
		// packs to 300 by 120 whatever the label length.
		setPreferredSize(new Dimension(300, 120));
	}

	private JPanel createTopPanel() {
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		topPanel.add(new JLabel(Lang.Commlabel_Confirm_SelectBank));
		return topPanel;
	}

	private JPanel createButtonPanel() {
		// Centred row with 30 px between the buttons and 5 px vertical gap.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));

		JButton hxbBtn = new JButton(Lang.Commlabel_HX_Bank);
		hxbBtn.setPreferredSize(new Dimension(80, 50));
		hxbBtn.addMouseListener(new HxBankClickListener(this));

		JButton otherBtn = new JButton(Lang.Commlabel_Other_Bank);
		otherBtn.addMouseListener(new OtherBankClickListener(this));
		otherBtn.setPreferredSize(new Dimension(80, 50));
		panel.add(hxbBtn);
		panel.add(otherBtn);

		return panel;
	}
}
