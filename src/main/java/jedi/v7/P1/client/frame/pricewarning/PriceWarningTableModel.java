/*
 * Holds price warnings in a synchronized list, one row per warning; every column cell of a row
 * returns the whole PriceWarning object. Warnings are matched by guid: adding one replaces the row
 * with the same guid or else appends it, and deleting removes that row. Edits may come from any
 * thread, so the list is locked while it changes, and the table change event is always fired on
 * the event dispatch thread.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.PriceWarning;

/**
 * 价格预警表格模型: 每行一条价格预警, 每一列的值都是该行的PriceWarning, 由PriceWarningTableCellRenderer按列显示.
 */
public class PriceWarningTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -8106282754587202966L;

	private Vector priceWarningVec = new Vector();

	public int getColumnCount() {
		return 7;
	}

	public int getRowCount() {
		return priceWarningVec.size();
	}

	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return Lang.TableHeader_PriceReach;
		case 1:
			return Lang.TableHeader_Instrument;
		case 2:
			return Lang.TableHeader_PriceType;
		case 3:
			return Lang.TableHeader_CompareWay;
		case 4:
			return Lang.TableHeader_ReachPrice;
		case 5:
			return Lang.TableHeader_WarningPrice;
		case 6:
			return Lang.TableHeader_ReachTime;
		}
		return "";
	}

	public Object getValueAt(int row, int col) {
		// Returns null for an out-of-range row, which can happen when a delete on another thread
		// shrinks the list before the table repaints.
		synchronized (priceWarningVec) {
			if (row < 0 || row >= priceWarningVec.size())
				return null;
			return priceWarningVec.get(row);
		}
	}

	/**
	 * 新增的预警加到表尾, 已有的(同guid)预警以新数据替换(例如预警已触发).
	 */
	public void addPriceWarning(PriceWarning pw) {
		synchronized (priceWarningVec) {
			int index = getPriceWarningIndex(pw.getGuid());
			if (index >= 0) {
				priceWarningVec.set(index, pw);
			} else {
				priceWarningVec.add(pw);
			}
		}
		// Fired outside the lock, so table listeners never run while holding it.
		fireDataChanged();
	}

	public void deletePriceWarning(String guid) {
		synchronized (priceWarningVec) {
			int index = getPriceWarningIndex(guid);
			if (index < 0)
				return;
			priceWarningVec.remove(index);
		}
		fireDataChanged();
	}

	public int getPriceWarningIndex(String guid) {
		synchronized (priceWarningVec) {
			for (int i = 0; i < priceWarningVec.size(); i++) {
				if (((PriceWarning) priceWarningVec.get(i)).getGuid().equals(guid))
					return i;
			}
		}
		return -1;
	}

	private void fireDataChanged() {
		if (SwingUtilities.isEventDispatchThread()) {
			fireTableDataChanged();
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					fireTableDataChanged();
				}
			});
		}
	}
}
