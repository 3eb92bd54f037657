/*
 * Lets the user pick deposit or withdraw with two grouped radio buttons, and shows the matching
 * amount panel beneath them. Both amount panels are built once and stacked in one center panel.
 * Switching flips their visibility and repacks the window. The container is itself a
 * MoneyProvider: it hands the amount request on to currentPanel, while isDeposit reports which
 * radio button is on.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.BOC.MoneyProvider;

public class Chinapaysh_Container extends JPanel implements MoneyProvider{

	private static final long serialVersionUID = 5949546239708594967L;
	Chinapaysh_DepositPanel depostPanel;
	Chinapaysh_WithdrawPanel withdrawPanel;
	private JRadioButton depositRB;
	private JRadioButton withdrawRB;
	/**
	 * Target of getMoeny; set to the deposit panel when components are built.
	 */
	MoneyProvider currentPanel;
	private JLabel typeLabel;
	public Chinapaysh_Container(){
		initComponent();
		initLayout();
	}

	private void initComponent(){
		depostPanel=new Chinapaysh_DepositPanel();
		withdrawPanel=new Chinapaysh_WithdrawPanel();
		currentPanel=depostPanel;
		typeLabel=new JLabel(Lang.Commlabel_Bank_Type);
		depositRB=new JRadioButton(Lang.Commlabel_Bank_Deposit);
		depositRB.setSelected(true);
		withdrawRB=new JRadioButton(Lang.Commlabel_Bank_Withdraw);
		depositRB.addActionListener(new DepositTabListener(this));
		withdrawRB.addActionListener(new WithdrawTabListener(this));
	}
	
	/**
	 * Call this only after the container sits inside a window, because getWindowAncestor returns
	 * null otherwise and the pack call would fail. Repacking resizes the window to fit the panel
	 * that is now visible.
	 */
	final void addPanel(boolean isDepositPanel){
		if (isDepositPanel) {
			withdrawPanel.setVisible(false);
			depostPanel.setVisible(true);
		}
		else {
			withdrawPanel.setVisible(true);
			depostPanel.setVisible(false);
		}
		updateUI();
		SwingUtilities.getWindowAncestor(this).pack();
	}
	
	private JPanel getCenterPanel(){
		JPanel jp=new JPanel();
		jp.setLayout(new BorderLayout());
		jp.add(depostPanel,BorderLayout.CENTER);
		// The withdraw panel starts hidden, so at first only the deposit panel shows, matching the
		// preselected deposit button.
		withdrawPanel.setVisible(false);
		jp.add(withdrawPanel,BorderLayout.SOUTH);
		return jp;
	}
	
	private JPanel getTopPanel(){
		JPanel jp=new JPanel();
		jp.setLayout(new FlowLayout(FlowLayout.LEFT));
		ButtonGroup bg=new ButtonGroup();
		bg.add(withdrawRB);
		bg.add(depositRB);
		jp.add(typeLabel);
		jp.add(depositRB);
		jp.add(withdrawRB);
		return jp;
	}
	
	private void initLayout(){
		this.setLayout(new BorderLayout());
		this.add(getTopPanel(),BorderLayout.NORTH);
		this.add(getCenterPanel(),BorderLayout.CENTER);
	}

	@Override
	public double getMoeny() {
		
		return currentPanel.getMoeny();
	}
	
	public boolean isDeposit(){
		// Both buttons are in one ButtonGroup, so when deposit is not selected the withdraw choice
		// is the one in effect.
		if(depositRB.isSelected())
			return true;
		else
			return false;
	}

}
