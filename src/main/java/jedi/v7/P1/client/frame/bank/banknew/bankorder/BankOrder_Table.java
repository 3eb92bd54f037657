/*
 * Sortable, filterable table of ClientBankOrder rows built on the model it is given;
 * createPopupeMenu returns null for every cell, and getTableID always returns the fixed ID
 * "ClientBankOrder".
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import javax.swing.JPopupMenu;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

public class BankOrder_Table extends JediFilterableSortTable<ClientBankOrder> {
	private static final long serialVersionUID = 2988975598788942577L;

	public BankOrder_Table(JediActualColumnFilterableTableModel model) {
		super(model);
	}
	
	@Override
	protected JPopupMenu createPopupeMenu(ClientBankOrder value,
			String columnID, int row, int column) {
		return null;
	}

	@Override
	public String getTableID() {
		return "ClientBankOrder";
	}
}
