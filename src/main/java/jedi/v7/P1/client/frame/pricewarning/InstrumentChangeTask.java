/*
 * After an instrument change, loads the registry's current quote for the selected instrument into
 * the panel, resets the price field's document, then requests quotes again.
 */
package jedi.v7.P1.client.frame.pricewarning;

import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

final class InstrumentChangeTask implements Runnable {
	private InstrumentChangeListener listener;
	InstrumentChangeTask(InstrumentChangeListener l) {
      this.listener = l;
	}

	public final void run() {
        String commodity = this.listener.panel.getSelectedInstrument();
        this.listener.panel.recQuoteData(InstrumentRegistry.getInstance().getQuote(commodity));
        this.listener.panel.resetPriceFieldDocument();
        JEDIUIUtil.requireQuotes();
	}
}
