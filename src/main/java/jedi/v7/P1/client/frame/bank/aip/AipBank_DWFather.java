/*
 * Abstract JPanel base that is also a MoneyProvider; AipBank_DepositPanel extends it.
 */
package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.JPanel;

import jedi.v7.P1.client.frame.bank.BOC.MoneyProvider;

public abstract class AipBank_DWFather extends JPanel implements MoneyProvider {

	private static final long serialVersionUID = 3372334806605493116L;

}
