/*
 * Keeps the force-open checkbox and the stop spinner's baseline in step with the guaranteed-stop
 * checkbox.
 */
package jedi.v7.P1.client.frame.component.new2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.quote.common.QuoteData;

final class StopCheckChangeListener implements ChangeListener {
  private TradePanel panel;

  StopCheckChangeListener(TradePanel panel) {
    this.panel = panel;
  }
  public final void stateChanged(ChangeEvent paramChangeEvent)
  {
    // While the stop box is checked, force-open is on and locked; clearing the stop box unlocks
    // force-open and restores the state last saved by SaveForceStateListener.
    if (this.panel.ensureStopCheckBox.isSelected())
    {
      this.panel.forceOpenBox.setSelected(true);
      this.panel.forceOpenBox.setEnabled(false);
    }
    else
    {
      this.panel.forceOpenBox.setEnabled(true);
      this.panel.forceOpenBox.setSelected(this.panel.origForceState);
    }
    // The baseline is recomputed on every change, using the current quote, the selected account
    // and the guarantee flag.
    QuoteData tmpQuote = QuoteCache.getQuote(panel.instrument);
    this.panel.stopSpinner.setBaseLineData(
        TradePanel.calcStopSafeGap(
            tmpQuote, 
            panel.getSelectedAccount(),
            panel.isGuarateed())
    );

  }
}
