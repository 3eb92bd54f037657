/*
 * Lets the user pick deposit or withdrawal in a combo box and shows the matching amount panel
 * under it. It also serves as a BankAmountInput itself: getMoeny and isLegal are forwarded to
 * whichever panel the container field holds, which starts as the deposit panel. Components are
 * built before the layout because the layout adds those panels.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

public class CCB_Container extends JPanel implements BankAmountInput {
	private static final long serialVersionUID = 5949546239708594967L;
	CCB_DepositPanel depostPanel;
	CCB_WithdrawPanel withdrawPanel;
	JComboBox depositWithdrawDireCombox;// 存款/取款方式选择列表框
	BankAmountInput container;// 当前负责金额输入的面板
	private JLabel typeLabel;
	JButton subButton;

	public CCB_Container(JButton subButton) {
		this.subButton = subButton;
		initComponent();
		initLayout();
	}

	// 为组件申请空间并初始化
	private void initComponent() {
		initCombox();
		depostPanel = new CCB_DepositPanel();
		withdrawPanel = new CCB_WithdrawPanel();
		// The deposit panel is the first delegate, matching index 0, the deposit item, which the
		// combo box selects first.
		container = depostPanel;
		typeLabel = new JLabel(Lang.Commlabel_Bank_Type);
	}

	private void initCombox() {
		depositWithdrawDireCombox = new JComboBox();
		// The prototype value sets the combo width, so it does not change with the length of the
		// translated item text.
		depositWithdrawDireCombox.setPrototypeDisplayValue("AAAAAAAAAAAAAA");
		depositWithdrawDireCombox.addItem(Lang.Commlabel_Bank_Deposit);
		depositWithdrawDireCombox.addItem(Lang.Commlabel_Bank_Withdraw);
		depositWithdrawDireCombox.addActionListener(new DirectionComboListener(
				this));
	}

	/*
	 * 切换显示存款或取款面板
	 * 
	 * @param deposit 当前用户选择是存款还是取款
	 */
	final void addPanel(boolean deposit) {
		if (deposit) {
			withdrawPanel.setVisible(false);
			depostPanel.setVisible(true);
		} else {
			withdrawPanel.setVisible(true);
			depostPanel.setVisible(false);
		}
		// pack resizes the window to fit the newly visible panel. It needs this panel to sit
		// inside a window, because getWindowAncestor returns null for a detached component.
		this.updateUI();
		SwingUtilities.getWindowAncestor(this).pack();
	}

	// 获得整个中部的panel
	private JPanel getCenterPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(depostPanel, BorderLayout.CENTER);
		// The withdrawal panel starts hidden, so only the deposit panel shows, in step with the
		// combo's first item.
		withdrawPanel.setVisible(false);
		mainPanel.add(withdrawPanel, BorderLayout.SOUTH);
		return mainPanel;
	}

	// 获得整个上部的panel
	private JPanel getTopPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(typeLabel);
		panel.add(Box.createHorizontalStrut(20));
		panel.add(depositWithdrawDireCombox);
		return panel;
	}

	// 初始化整个界面的布局
	private void initLayout() {
		this.setLayout(new BorderLayout());
		this.add(getTopPanel(), BorderLayout.NORTH);
		this.add(getCenterPanel(), BorderLayout.CENTER);
	}

	@Override
	public double getMoeny() {
		return this.container.getMoeny();
	}

	/*
	 * 当前选择的是存款还是取款
	 * 
	 * @return true代表存款 false代表取款
	 */
	public boolean isDeposit() {
		// Index 0 is the deposit item added first in initCombox. Any other index counts as
		// withdrawal, including -1 when nothing is selected.
		if (this.depositWithdrawDireCombox.getSelectedIndex() == 0) {
			return true;
		}
		return false;
	}

	/*
	 * 当前输入是否合法
	 * 
	 * @return true合法 false不合法
	 */
	@Override
	public boolean isLegal() {
		return this.container.isLegal();
	}
}
