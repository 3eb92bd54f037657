/*
 * Panel that lets the user pick deposit or withdraw with two grouped radio buttons and shows the
 * matching amount panel beneath them. Both amount panels are built once and stacked in one centre
 * panel; switching only toggles their visibility, repacks the enclosing window and reports the new
 * mode through the SignStatusNotifier passed in by the owner. Amount reads go through
 * moneyProvider, which starts as the deposit panel.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.BOC.MoneyProvider;

public class AipBank_Container extends JPanel implements MoneyProvider {

	private static final long serialVersionUID = 5949546239708594967L;

	AipBank_DepositPanel depostPanel;
	AipBank_WithdrawPanel withdrawPanel;
	
	private JRadioButton depositRB;
	private JRadioButton withdrawRB;
	
	MoneyProvider moneyProvider;
	
	private JLabel typeLabel;
	private SignStatusNotifier statusNotifier;
	
	public AipBank_Container(SignStatusNotifier notifier){
		this.statusNotifier = notifier;
		
		initComponent();
		initLayout();
	}

	private void initComponent() {
		depostPanel = new AipBank_DepositPanel();
		withdrawPanel = new AipBank_WithdrawPanel();
		moneyProvider = depostPanel;

		//存款或取款 单选框
		typeLabel = new JLabel(Lang.Commlabel_Bank_Type);
		depositRB = new JRadioButton(Lang.Commlabel_Bank_Deposit);
		// Deposit is the starting mode, matching the withdraw panel hidden in getCenterPanel.
		depositRB.setSelected(true);
		withdrawRB = new JRadioButton(Lang.Commlabel_Bank_Withdraw);
		
		depositRB.addActionListener(new ShowDepositListener(this));
		withdrawRB.addActionListener(new ShowWithdrawListener(this));
	}
	
	final void addPanel(boolean isDeposit){
		if(isDeposit){
			withdrawPanel.setVisible(false);
			depostPanel.setVisible(true);
		}else{
			withdrawPanel.setVisible(true);
			depostPanel.setVisible(false);
		}
		this.updateUI();
		// Repack so the window fits the now visible panel; this needs the container to already sit
		// inside a window, since getWindowAncestor returns null otherwise.
		SwingUtilities.getWindowAncestor(this).pack();
		statusNotifier.fireStatusChanged(isDeposit);
	}

	private JPanel getCenterPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(depostPanel, BorderLayout.CENTER);
		withdrawPanel.setVisible(false);
		panel.add(withdrawPanel, BorderLayout.SOUTH);
		return panel;
	}
	
	private JPanel getTopPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		// The group makes the two buttons mutually exclusive, so isDeposit false means withdraw is
		// selected.
		ButtonGroup group = new ButtonGroup();
		group.add(withdrawRB);
		group.add(depositRB);
		panel.add(typeLabel);
		panel.add(depositRB);
		panel.add(withdrawRB);
		return panel;
	}

	
	private void initLayout() {
		this.setLayout(new BorderLayout());
		this.add(getTopPanel(), BorderLayout.NORTH);
		this.add(getCenterPanel(), BorderLayout.CENTER);
	}

	@Override
	public double getMoeny() {
		return moneyProvider.getMoeny();
	}
	
	public boolean isDeposit(){
		if(depositRB.isSelected()){
			return true;
		}else{
			return false;
		}
	}
}
