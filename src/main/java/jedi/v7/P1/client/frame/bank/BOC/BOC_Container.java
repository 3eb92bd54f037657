/*
 * Lets the user choose deposit or withdrawal with two exclusive radio buttons, and shows the
 * matching entry panel below them. Both panels are added once; switching only changes which one is
 * visible, then repacks the enclosing window. As a MoneyProvider it returns the amount from
 * whichever panel the container field points to. Deposit is the starting state in the radio
 * button, the visible panel and the container field alike.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.AipBank_DepositPanel;

public class BOC_Container extends JPanel implements MoneyProvider {

	private static final long serialVersionUID = 5949546239708594967L;

	AipBank_DepositPanel depostPanel;
	BOC_WithdrawPanel withdrawPanel;
	//当前负责金额输入的面板
	MoneyProvider container;

	private JRadioButton depositRB;
	private JRadioButton withdrawRB;
	private JLabel typeLabel;

	public BOC_Container(){
		initComponent();
		initLayout();
	}

	private void initComponent() {
		depostPanel = new AipBank_DepositPanel();
		withdrawPanel = new BOC_WithdrawPanel();
		// Points to the deposit panel so the amount source matches the preselected deposit button.
		container = depostPanel;

		//存款或取款 单选框
		typeLabel = new JLabel(Lang.Commlabel_Bank_Type);
		depositRB = new JRadioButton(Lang.Commlabel_Bank_Deposit);
		depositRB.setSelected(true);
		withdrawRB = new JRadioButton(Lang.Commlabel_Bank_Withdraw);

		depositRB.addActionListener(new DepositSwitchListener(this));
		withdrawRB.addActionListener(new WithdrawSwitchListener(this));
	}

	/**
	 * 切换显示存款或取款面板
	 */
	final void addPanel(boolean isDeposit){
		// Exactly one panel is visible at a time; the other keeps its place in the layout but
		// takes no space.
		if(isDeposit){
			withdrawPanel.setVisible(false);
			depostPanel.setVisible(true);
		}else{
			withdrawPanel.setVisible(true);
			depostPanel.setVisible(false);
		}
		this.updateUI();
		// Repacking resizes the dialog to the newly visible panel; the container must already sit
		// inside a window, or getWindowAncestor gives null.
		SwingUtilities.getWindowAncestor(this).pack();
	}

	private JPanel getCenterPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(depostPanel, BorderLayout.CENTER);
		// Hidden from the start to match the deposit default.
		withdrawPanel.setVisible(false);
		panel.add(withdrawPanel, BorderLayout.SOUTH);
		return panel;
	}

	private JPanel getTopPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		// The group makes the two buttons mutually exclusive, so isDeposit reflects the user's
		// single choice.
		ButtonGroup group = new ButtonGroup();
		group.add(withdrawRB);
		group.add(depositRB);
		panel.add(typeLabel);
		panel.add(depositRB);
		panel.add(withdrawRB);
		return panel;
	}

	private void initLayout(){
		this.setLayout(new BorderLayout());
		this.add(getTopPanel(), BorderLayout.NORTH);
		this.add(getCenterPanel(), BorderLayout.CENTER);
	}

	public boolean isDeposit(){
		// The radio button state, not the container field, decides the transfer direction.
		return depositRB.isSelected();
	}

	@Override
	public double getMoeny() {
		// Whatever panel the container field holds supplies the amount.
		return container.getMoeny();
	}
}
