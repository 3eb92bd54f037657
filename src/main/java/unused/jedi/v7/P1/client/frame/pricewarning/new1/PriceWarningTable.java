/*
 * Sortable, filterable table of PriceWarningNode rows whose right-click menu lets the user delete
 * a warning. A deletion is sent to the server through TradeApi by the row's guid after the user
 * confirms.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

import unnamed.TradeApi;

public class PriceWarningTable extends JediFilterableSortTable<PriceWarningNode> {

	private static final long serialVersionUID = 7103245775007841633L;

	public PriceWarningTable(JediActualColumnFilterableTableModel model) {
		super(model);
	}

	@Override
	public String getTableID() {
		// Fixed id the base table uses to tell this table apart; changing it detaches anything
		// stored under the old id.
		return "pricewarning";
	}

	@Override
	protected JPopupMenu createPopupeMenu(PriceWarningNode node, String columnname, int rowIndex, int colIndex) {
		final JPopupMenu menu = new JPopupMenu();
		// Only warnings not yet reached (isPriceReach 0) get the delete item; a reached warning
		// gets an empty menu.
		final boolean enable = node.getIsPriceReach() == 0;
		if (enable) {
			menu.add(createDelPriceWarningAction(node));
		}
		return menu;
	}

	private Action createDelPriceWarningAction(final PriceWarningNode node) {
		AbstractAction res = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if(node != null){
					String message = Lang.DoYouWantDelPriceWarning;
					int answer = JOptionPane.showConfirmDialog(getParent(), 
							message, Lang.DialogTitle_DelPriceWarning, 
							JOptionPane.OK_CANCEL_OPTION, 
							JOptionPane.WARNING_MESSAGE);
					// The dialog offers OK and Cancel; in Swing OK_OPTION and YES_OPTION are both
					// 0, so this test is true when OK is pressed.
					if(answer == JOptionPane.YES_OPTION){
						TradeApi.deletePriceWarning(node.getGuid());
					}
				}
			}
		};
		res.putValue(Action.NAME, Lang.CommLabel_Action_DelPriceWarning);
		return res;
	}
}
