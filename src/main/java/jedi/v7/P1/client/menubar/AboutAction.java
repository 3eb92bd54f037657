/*
 * Opens the About dialog from the help menu, centred over the main window. The dialog is created
 * only once and kept in the menu bar's shared field, so later clicks reuse it.
 */
package jedi.v7.P1.client.menubar;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.AboutDialog;

class AboutAction extends AbstractAction {
	final SystemMenuBar outer;
	
	AboutAction(SystemMenuBar outer) {
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		if(outer.dialog == null) {
			outer.dialog = new AboutDialog(MainFrame.getInstance(), Lang.Menu_Help_About, true);
		}
		// The dialog is packed first because the centring below reads its size.
		outer.dialog.pack();
		//居中于主窗口
		Point startPoint = MainFrame.getInstance().getLocation();
		Dimension totalDimension = MainFrame.getInstance().getSize();
		Dimension currentDimension =  outer.dialog.getSize();
		// The dialog is offset by half the size difference. For example, a 1000x800 window at
		// (100,50) and a 400x300 dialog give (400,300).
		outer.dialog.setLocation(startPoint.x + (totalDimension.width-currentDimension.width)/2, startPoint.y + (totalDimension.height-currentDimension.height)/2);
		outer.dialog.setVisible(true);
	}
}
