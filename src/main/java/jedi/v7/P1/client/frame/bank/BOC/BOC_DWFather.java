/*
 * Serves as the common Swing panel base for BOC amount-entry panels that supply money through
 * MoneyProvider.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import javax.swing.JPanel;

public abstract class BOC_DWFather extends JPanel implements MoneyProvider {

	private static final long serialVersionUID = 3372334806605493116L;

}
