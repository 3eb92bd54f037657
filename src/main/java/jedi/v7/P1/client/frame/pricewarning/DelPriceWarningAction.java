/*
 * Deletes the price warning under the table's popup-menu row once the user confirms an OK/Cancel
 * dialog. It removes the warning through the trade API first and then from the table's underlying
 * model, so the row also disappears locally.
 */
package jedi.v7.P1.client.frame.pricewarning;

import com.jidesoft.grid.SortableTableModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.PriceWarning;

import unnamed.TradeApi;

class DelPriceWarningAction extends AbstractAction
{
	final PriceWarningTable table;
	
	DelPriceWarningAction(PriceWarningTable table){
		super();
		this.table = table;
	}

	public void actionPerformed(ActionEvent e) {
		// Column 0 of the sorted model yields the PriceWarning for the clicked row; a null value
		// leaves nothing to delete.
		PriceWarning pirceWar = (PriceWarning)this.table.sortableModel.getValueAt(this.table.popupMenuRowIndex,0);
		if(pirceWar != null){
			String confirm_Str = Lang.DoYouWantDelPriceWarning;
			int val = JOptionPane.showConfirmDialog(this.table.getParent(),confirm_Str,Lang.DialogTitle_DelPriceWarning,JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
			if(val == JOptionPane.OK_OPTION){
				// Both the server call and the local removal identify the warning by the same
				// guid.
				TradeApi.deletePriceWarning(pirceWar.getGuid());
				((PriceWarningTableModel)((SortableTableModel)(this.table.getModel())).getActualModel()).deletePriceWarning(pirceWar.getGuid());
			}
		}
		
		
	}
}
