/*
 * Configures the price warning table. Column 0 is pinned to 18 pixels wide for the reached-warning
 * icon, and the popup menu is built by PriceWarningPopupMenuCustomizer. A delete action bound to
 * this table is created as a field initialiser.
 */
package jedi.v7.P1.client.frame.pricewarning;

import javax.swing.Action;
import javax.swing.table.TableColumn;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;

public class PriceWarningTable extends MTP3ClientTable {

    /**
     * Field initialisers run after super(model) returns, so this action exists before the
     * constructor body calls resetAllTableColumn.
     */
    Action delPriceWarningAction = createDelPriceWarningAction();
    
    public PriceWarningTable(MTP3SortableTableModel model){
		super(model);
		this.resetAllTableColumn();
	}

	private Action createDelPriceWarningAction() {
		DelPriceWarningAction a = new DelPriceWarningAction(this);
		a.putValue(Action.NAME,Lang.CommLabel_Action_DelPriceWarning);
		return a;
	}

	@Override
	public void resetAllTableColumn(){
		// Model column 0 is converted to its view position, so the width still applies after
		// columns are reordered. Setting min, max and preferred width all to 18 stops the column
		// from stretching.
		TableColumn col = getColumnModel().getColumn(this.convertColumnIndexToView(0));
		col.setResizable(false);
		col.setMaxWidth(18);
		col.setMinWidth(18);
		col.setPreferredWidth(18);
		this.sizeColumnsToFit(0);
		super.resetAllTableColumn();
	}

	@Override
	protected PopupMenuContributor createPopupMenuCustomizer() {
		PopupMenuContributor customizer = new PriceWarningPopupMenuCustomizer(this);
        return customizer;
	}

	public String getTableID() {
		return "pricewarning";
	}
}
