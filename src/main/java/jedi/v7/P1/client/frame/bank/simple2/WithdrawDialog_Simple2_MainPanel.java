/*
 * Chooser panel with Deposit and Withdraw buttons. Deposit goes to BrowseLinkListener, whose
 * thread uses this panel's withdrawType to decide whether to open a browser link. Withdraw goes to
 * ShowWithdrawListener, which opens the withdraw form.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.Lang;

public class WithdrawDialog_Simple2_MainPanel extends JPanel implements WithdrawKeys {
	private static final long serialVersionUID = 7362352417734962770L;
	/**
	 * Package-visible so BrowseLinkThread can read it; it is compared case-insensitively with
	 * SIMPLE2 and SIMPLE2_LINK.
	 */
	String withdrawType;

	public WithdrawDialog_Simple2_MainPanel(String withdrawType) {
		this.withdrawType = withdrawType;
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(300, 80));
		add(this.createButtonPanel(), BorderLayout.CENTER);
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
		JButton button;

		button = new JButton(Lang.TableHeader_Deposit);
		button.addActionListener(new BrowseLinkListener(this));
		button.setPreferredSize(new Dimension(80, 50));

		JButton w_button = new JButton(Lang.TableHeader_Withdraw);
		w_button.addActionListener(new ShowWithdrawListener(this));
		w_button.setPreferredSize(new Dimension(80, 50));

		buttonPanel.add(button);// Deposit
		buttonPanel.add(w_button);// withdraw
		return buttonPanel;
	}

}
