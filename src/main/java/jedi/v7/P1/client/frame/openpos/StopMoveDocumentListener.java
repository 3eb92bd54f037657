/*
 * Validates the trailing-stop points typed into a field against the position's instrument and
 * colours the field red or black after every document change. The static getStopMove is shared
 * with the submit listener and the cell editor listener, so one rule decides both the colour and
 * whether a submit is allowed.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 追踪止损点数输入检查：须为整数，0(取消追踪止损)或不小于商品的最小追踪止损点数；不合法时显示为红色
 */
public class StopMoveDocumentListener implements DocumentListener {

	public StopMoveDocumentListener(JTable table, JTextField field, TTrade4CFD openPosition) {
		this.table = table;
		this.field = field;
		this.openPosition = openPosition;
	}

	/**
	 * 输入的追踪止损点数，不合法时为-1
	 */
	static int getStopMove(JTextField field, TTrade4CFD openPosition) {
		int stopMove;
		try {
			String text = field.getText().trim();
			// Blank text counts as 0; anything Integer.parseInt rejects returns -1.
			stopMove = text.length() == 0 ? 0 : Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return -1;
		}
		Instrument instrument = InstrumentRegistry.getInstance().getInstrument3(openPosition.getInstrument());
		// Example with a minimum gap of 10: "15" gives 15, "5" gives -1 and "0" gives 0; a
		// non-zero value whose instrument is not found gives -1.
		if (stopMove == 0 || (instrument != null && stopMove >= instrument.getMoveStopMinGap())) {
			return stopMove;
		}
		return -1;
	}

	static void markField(JTextField field, TTrade4CFD openPosition) {
		field.setForeground(getStopMove(field, openPosition) < 0 ? Color.RED : Color.BLACK);
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		markField(field, openPosition);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		markField(field, openPosition);
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		markField(field, openPosition);
	}

	protected JTable table;
	protected JTextField field;
	protected TTrade4CFD openPosition;
}
