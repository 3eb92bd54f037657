/*
 * Cell editor for the trailing-stop gap of an open position. The editor reads the trade's linked
 * order from AccountCache to prefill a text field, and on commit parses the text and starts a
 * change only when the value differs and passes the instrument's minimum gap check.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;

/**
 * 成交表格单元格编辑
 *
 */
public class TradeTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	TTrade4CFD openPosition;

	JTextField field;

	public TradeTableCellEditor() {
		super();
		init();
	}

	private void init() {
		field = new JTextField();
		field.getDocument().addDocumentListener(new CellTextListener(this));
		field.addActionListener(new CellActionListener(this));
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		if (value instanceof TTrade4CFD) {
			openPosition = (TTrade4CFD) value;

			TOrders4CFD order = AccountCache.getInstance().getOrder(openPosition.getCorOrderID());
			// No editor is shown when the linked order is not cached or its stop is guaranteed
			// (flag 1).
			if (order == null || order.getIsStopGuaranteed() == 1) {
				return null;
			}

			field.setText(order.getStopMoveGap() + "");
			return field;
		} else {
			return null;
		}
	}

	@Override
	public Object getCellEditorValue() {
		String value = field.getText().trim();
		int stopMove = 0;
		try {
			// Blank text counts as 0; unparsable text or a missing order or instrument is caught
			// and printed, and no change is started.
			if (value.length() != 0) {
				stopMove = Integer.parseInt(value);
			}
			TOrders4CFD order = AccountCache.getInstance().getOrder(openPosition.getCorOrderID());
			if (order.getStopMoveGap() != stopMove) {
				// 追踪止损点数为0表示取消移动止损；非0时须不小于商品的最小追踪止损点数
				Instrument instrument = InstrumentRegistry.getInstance().getInstrument3(
						openPosition.getInstrument());
				int minGap = instrument.getMoveStopMinGap();
				if (stopMove == 0 || stopMove >= minGap) {					
					new ChangeStopMoveThread(this, stopMove).start();					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The trade itself is returned whether or not a change was started, so the cell's value
		// stays the row object.
		return openPosition;
	}
}
