/*
 * Item listener that makes the DW panel recompute its deposit/withdraw view on every item event,
 * deselection included.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DWItemListener implements ItemListener
{
	private HXSB_DWPanel panel;

	DWItemListener(HXSB_DWPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e)
	{
		panel.onChangeDepositWithdraw();
	}
}
