/*
 * Abstract base that makes an amount panel both a JPanel and a BankAmountInput, so it can be laid
 * out and queried as either.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import javax.swing.JPanel;

public abstract class CCB_DWFather extends JPanel implements BankAmountInput {

	private static final long serialVersionUID = 3372334806605493116L;
}
