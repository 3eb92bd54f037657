/*
 * Abstract base for the limit/stop price panels. It keeps the open position and the instrument's
 * relation for subclasses; the relation stays null when none is configured.
 */
package jedi.v7.P1.client.frame.component.new2;

import javax.swing.JPanel;

import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.InstRelation;
import unnamed.InstRelationConfig;

public abstract class LimitStopPriceSetFatherPanel extends JPanel implements LimitStopInput, QuoteDataReceiver {
	private static final long serialVersionUID = 2749534140129441827L;
	protected TTrade4CFD openPos;
	protected InstRelation relationNode = null;

	LimitStopPriceSetFatherPanel(TTrade4CFD openPos) {
		setOpaque(false);
		this.openPos = openPos;
		// openPos must be non-null, since its instrument is read here at once.
		this.relationNode = InstRelationConfig.getRelation(openPos.getInstrument());
	}
}
