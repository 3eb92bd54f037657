/*
 * Button listener on the DW panel that opens the sign-off panel in a new dialog and then disposes
 * the DW panel's window.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.DialogType;
import jedi.v7.P1.client.dialog.DialogUtil;

final class DWSignListener implements ActionListener
{

	private HXSB_DWPanel panel;

	DWSignListener(HXSB_DWPanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e)
	{
		//展示解约面板
		HXSB_OffPanel signP = new HXSB_OffPanel();
		signP.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		// The sign-off dialog reuses the sign dialog type and the same title key that the sign
		// panel uses.
		DialogUtil.showDialog(MainFrame.getInstance(), signP, DialogType.Bank_HXSB_SIGN,Lang.LANG10091);
		
		// Closing comes after the new dialog is shown, so the DW window is disposed whatever the
		// sign-off outcome.
		panel.closeWindow();
	}
}
