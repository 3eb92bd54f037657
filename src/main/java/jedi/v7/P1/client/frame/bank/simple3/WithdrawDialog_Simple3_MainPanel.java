/*
 * Content of the chooser dialog: two large side-by-side buttons, deposit and withdraw. Each button
 * is wired to a listener that first closes the chooser. The deposit button may open the browser on
 * an IPS link, and the withdraw button opens the withdraw form dialog.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.Lang;

public class WithdrawDialog_Simple3_MainPanel extends JPanel {
	private static final long serialVersionUID = 7362352417734962770L;

	public WithdrawDialog_Simple3_MainPanel() {
		this.initComponents();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
		// pack() in the chooser dialog uses this preferred size to size the window.
		this.setPreferredSize(new Dimension(300, 90));

		this.add(createButtonPanel(), BorderLayout.CENTER);
	}
	

	private JPanel createTopPanel() {
		JPanel top = new JPanel();
		top.setLayout(new FlowLayout(FlowLayout.LEFT));

		top.add(new JLabel(Lang.Commlabel_Confirm_SelectBank));

		return top;
	}

	//添加buttonPanel
	private JPanel createButtonPanel() {
		// The buttons sit in a centred row with 30 pixels between them and 5 above and below.
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));

		JButton ipsdepositBtn = new JButton(Lang.TableHeader_Deposit);
		ipsdepositBtn.addActionListener(new OpenIpsDepositListener(this));
		ipsdepositBtn.setPreferredSize(new Dimension(80,50));
		
		JButton withdrawbtn = new JButton(Lang.TableHeader_Withdraw);
		withdrawbtn.addActionListener(new OpenWithdrawListener(this));
		withdrawbtn.setPreferredSize(new Dimension(80,50));
		
		buttonPanel.add(ipsdepositBtn);
		buttonPanel.add(withdrawbtn);
		
		return buttonPanel;
	}
}
