/*
 * On each change event, resets the panel's guaranteed stop state and looks up the panel's
 * instrument. It then sets the stop spinner's baseline gap to the guaranteed stop minimum price
 * gap when guaranteed, otherwise to the open-order safe gap.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

final class GuaranteedStopGapListener implements ChangeListener
{
	/**
	 * order section panel
	 */
	private OpenOrderCommandPanel panel;

	/**
	 * Constructor
	 */
	GuaranteedStopGapListener(OpenOrderCommandPanel panel)
	{
		super();

		this.panel = panel;
	}

	/**
	 * state chagned
	 */
	public void stateChanged(ChangeEvent changeEvent)
	{
		// Failures here are swallowed so the baseline gap below is still set.
		try
		{
			panel.resetGuarateed();
		}
		catch (Exception ex)
		{
		}

		Instrument ic = InstrumentRegistry.getInstance().getInstrument3(panel.instrument);
		int reminGap = panel.isGuarateed() ? ic.getGuaranteeStopMinPriceGap() : ic.getSafeGap4OpenOrder();

		// set the base line gap of the stop spinner
		panel.stopSpinner.setBaseLineData(reminGap);
	}
}
