/*
 * Fills the price-warning table's context menu with only the table's delete action. The menu is
 * cleared first, so repeated calls do not stack duplicate entries.
 */
package jedi.v7.P1.client.frame.pricewarning;

import javax.swing.JPopupMenu;

import jedi.v7.P1.client.frame.component.PopupMenuContributor;

final class PriceWarningPopupMenuCustomizer implements PopupMenuContributor {
	private PriceWarningTable table;

	PriceWarningPopupMenuCustomizer(PriceWarningTable table) {
		this.table = table;
	}

	public final void populatePopupMenu(JPopupMenu popupMenu) {
		popupMenu.removeAll();
		popupMenu.add(this.table.delPriceWarningAction);
	}
}
