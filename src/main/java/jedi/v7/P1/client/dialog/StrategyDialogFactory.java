package jedi.v7.P1.client.dialog;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The progress dialog of a trade-controlled (TradeCtrl.isUseStrategy) new order of the trade panel.
 */
public class StrategyDialogFactory
{
	public static JDialog createDialog(Component owner, JPanel panel)
	{
		return ProgressDialogFactory.createDialog(owner, panel);
	}
}
