/*
 * Shared transparent base for the deposit and withdraw panels, each of which must implement
 * AmountInput.
 */
package jedi.v7.P1.client.frame.bank.CIB;

import javax.swing.JPanel;

/**
 * 出入金父类
 */
public abstract class CIB_fatherPanel extends JPanel implements AmountInput {
	private static final long serialVersionUID = 9009923441364108088L;
	CIB_fatherPanel() {
		setOpaque(false);
	}
}
