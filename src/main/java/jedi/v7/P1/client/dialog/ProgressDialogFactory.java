package jedi.v7.P1.client.dialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import jedi.v7.P1.client.config.Lang;

/**
 * The "your order is being processed" dialog shown under the pressed price button while a trade-controlled
 * (TradeCtrl.isUseStrategy) order is on its way; the sending thread closes it through the panel's window.
 */
public class ProgressDialogFactory
{
	/**
	 * @param owner the pressed button
	 * @param panel the progress panel (AccountStatusItem.createProgressPanel())
	 * @return the dialog, null when the button is no longer on screen
	 */
	public static JDialog createDialog(Component owner, JPanel panel)
	{
		if (owner == null || !owner.isShowing())
		{
			return null;
		}
		Window window = SwingUtilities.getWindowAncestor(owner);
		JDialog dialog = new JDialog(window, Lang.DialogTitle_Trade, Dialog.ModalityType.DOCUMENT_MODAL);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setContentPane(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		return dialog;
	}
}
