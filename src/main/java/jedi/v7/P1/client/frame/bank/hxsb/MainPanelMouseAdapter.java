/*
 * Mouse listener that selects the main panel's hxsb check box on any click, whatever the button or
 * click count.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MainPanelMouseAdapter extends MouseAdapter
{
	private HXSBMainPanel panel;

	MainPanelMouseAdapter(HXSBMainPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void mouseClicked(MouseEvent e)
	{
		panel.selCheckBox("hxsb");
	}
}
