/*
 * Wraps one quote and a LimitStopPriceSetPanel_4mainInst, so the panel's recQuoteData call can run
 * later as a Runnable, for example on the event thread.
 */
package jedi.v7.P1.client.frame.component.new2;

import jedi.v7.quote.common.QuoteData;

final class MainPanelQuoteTask
  implements Runnable
{
  private LimitStopPriceSetPanel_4mainInst panel;
  private final QuoteData quoteData;
  
  MainPanelQuoteTask(LimitStopPriceSetPanel_4mainInst paramLimitStopPriceSetPanel_4mainInst, QuoteData paramQuoteData)
  {
    this.panel = paramLimitStopPriceSetPanel_4mainInst;
    this.quoteData = paramQuoteData;
  }
  
  public final void run()
  {
    this.panel.recQuoteData(this.quoteData);
  }
}
