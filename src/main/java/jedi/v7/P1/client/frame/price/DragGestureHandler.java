/*
 * Starts a drag from a price block that carries the block's instrument name as plain text, so any
 * drop target that accepts strings receives the name.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

/**
 * 拖动报价块：传送产品名(如拖到图表区打开该产品的图表)。
 */
final class DragGestureHandler implements DragGestureListener {
	private PricePairs pairs;

	DragGestureHandler(PricePairs pairs) {
		this.pairs = pairs;
	}

	public final void dragGestureRecognized(DragGestureEvent dge) {
		try {
			// Uses the copy-drop cursor. startDrag can throw, for example when another drag is
			// already under way; the exception is only printed, so the gesture is dropped and the
			// UI carries on.
			dge.startDrag(DragSource.DefaultCopyDrop, new StringSelection(pairs.getInstrument()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
