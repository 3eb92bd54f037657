package jedi.v7.P1.client.frame.component;

import javax.swing.JPanel;

/** base of the panels that show the outcome of an order, in a dialog or in place of the trade panel */
public abstract class AbstractTradeResultPanel extends JPanel
{
	/**
	 * Fixed serial id shared by all result panels that extend this class.
	 */
	private static final long serialVersionUID = -1707826264493420734L;
}
