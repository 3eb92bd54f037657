/*
 * Wraps one quote and an EditPositionPanel, so the panel's recQuoteData call can run later as a
 * Runnable, for example on the Swing event thread.
 */
package jedi.v7.P1.client.frame.component.new2;

import jedi.v7.quote.common.QuoteData;

final class EditPositionQuoteTask
  implements Runnable
{
  private EditPositionPanel panel;
  private final QuoteData quoteData;
  
  EditPositionQuoteTask(EditPositionPanel paramEditPositionPanel, QuoteData paramQuoteData)
  {
    this.panel = paramEditPositionPanel;
    this.quoteData = paramQuoteData;
  }
  
  public final void run()
  {
    this.panel.recQuoteData(this.quoteData);
  }
}
