/*
 * Keeps the force-open box in step with the ensure-stop checkbox, and resets the stop spinner's
 * baseline on every change of that checkbox.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.P1.client.frame.price.QuoteCache;

final class TradePanelStopCheckListener implements ChangeListener{
	
	private TradePanel panel;

	TradePanelStopCheckListener(TradePanel panel) {
		super();
		this.panel = panel;
	}

	public final void stateChanged(ChangeEvent event) {
		// While ensure-stop is ticked, force-open is forced on and locked; unticking unlocks it
		// and restores origForceState.
		if(this.panel.ensureStopCheckBox.isSelected()){
			this.panel.forceOpenBox.setSelected(true);
			this.panel.forceOpenBox.setEnabled(false);
		}
		else {
			this.panel.forceOpenBox.setEnabled(true);
			this.panel.forceOpenBox.setSelected(this.panel.origForceState);
		}
		QuoteData quote = QuoteCache.getQuote(panel.instrument);
		// Without a cached quote the baseline falls back to 0.
		this.panel.stopSpinner.setBaseLineData(quote == null ? 0 : TradePanel.calcStopSafeGap(quote, panel.getSelectedAccount(), panel.isGuarateed()));
	}

}
