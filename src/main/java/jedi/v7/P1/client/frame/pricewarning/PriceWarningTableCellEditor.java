/*
 * A cell editor that reports null as its value and adds nothing else to AbstractCellEditor.
 */
package jedi.v7.P1.client.frame.pricewarning;

import javax.swing.AbstractCellEditor;

public class PriceWarningTableCellEditor extends  AbstractCellEditor{

	@Override
	public Object getCellEditorValue() {
		return null;
	}


}
