/*
 * Puts a deposit panel and a withdraw panel under a radio selector, and answers every AmountInput
 * call by handing it to whichever panel is selected. A change of selection goes through
 * PanelChangeListener into onSelectedPanelChanged, which hides both panels, shows the selected one
 * and repoints the delegate. The delegate starts as the deposit panel, and initDefaultData selects
 * deposit, so the getters work before any click.
 */
package jedi.v7.P1.client.frame.bank.CIB;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.station.comm.ui.panel.radiopanel.RadioPanel;

public class CIB_Container extends JPanel implements AmountInput {
	private static final long serialVersionUID = -6281590094116525331L;
	private static final String ID_deposit = "ID_deposit";
	private static final String ID_withdraw = "ID_withdraw";
	private CIB_DeposiPanel deposiPanel;
	private CIB_WithdrawPanel withdrawPanel;
	/**
	 * Delegate for all four AmountInput methods; set in the constructor so it is non-null from the
	 * start.
	 */
	private AmountInput selectedPriceSetter = null;
	private RadioPanel radioPanel = new RadioPanel();

	public CIB_Container() {
		deposiPanel = new CIB_DeposiPanel();
		withdrawPanel = new CIB_WithdrawPanel();
		selectedPriceSetter = deposiPanel;
		initComponents();
		initDefaultData();
	}

	private void initComponents() {
		setOpaque(false);		
		radioPanel.addButton(ID_deposit, Lang.CommLabel_Deposit, deposiPanel);
		radioPanel.addButton(ID_withdraw, Lang.CommLabel_Withdraw, withdrawPanel);
	
		radioPanel.setActionListener(new PanelChangeListener(this));
		
		setLayout(new BorderLayout());

		
		add(radioPanel, BorderLayout.NORTH);
		// Both panels stay in the layout; their visibility decides which one the user sees.
		add(deposiPanel,BorderLayout.CENTER);
		add(withdrawPanel, BorderLayout.SOUTH);			
		setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	}

	/**
	 * 初始化数据
	 */
	private void initDefaultData() {
		selectedPriceSetter = deposiPanel;
		radioPanel.select(ID_deposit);
		selectedPriceSetter = (AmountInput) radioPanel.getSelectedValue();
	}

	/**
	 * 选择变化时的响应
	 */
	final void onSelectedPanelChanged() {
		
		// Both are hidden first so that only the selected panel is left visible.
		deposiPanel.setVisible(false);
		withdrawPanel.setVisible(false);
		((CIB_fatherPanel) radioPanel.getSelectedValue()).setVisible(true);
		
		selectedPriceSetter = (AmountInput) radioPanel.getSelectedValue();
	}

	@Override
	public double getValue() {
		return selectedPriceSetter.getValue();
	}

	@Override
	public JTextField getField() {
		return selectedPriceSetter.getField();
	}

	@Override
	public String getPanelName() {
		return selectedPriceSetter.getPanelName();
	}
	/**
	 * 获取界面上输入的密码
	 */
	@Override
	public String getPWD() {
		return selectedPriceSetter.getPWD();
	}
}
