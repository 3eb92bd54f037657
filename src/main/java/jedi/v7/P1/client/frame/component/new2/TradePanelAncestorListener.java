/*
 * Keeps a TradePanel registered with the ClickTradeManager singleton only while the panel sits in
 * a shown hierarchy. When an ancestor is added, it registers the panel and resets its trade-unit
 * spinner. When an ancestor is removed, it unregisters the panel, and it ignores moves.
 */
package jedi.v7.P1.client.frame.component.new2;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.ClickTradeManager;

final class TradePanelAncestorListener
  implements AncestorListener
{
  private TradePanel panel;
  
  TradePanelAncestorListener(TradePanel paramTradePanel)
  {
    this.panel = paramTradePanel;
  }
  
  public final void ancestorAdded(AncestorEvent paramAncestorEvent)
  {
    ClickTradeManager.getInstance().addTradePanel(this.panel);
    this.panel.resetTradeUnitsSpinnerValue();
  }
  
  public final void ancestorMoved(AncestorEvent paramAncestorEvent) {}
  
  public final void ancestorRemoved(AncestorEvent paramAncestorEvent)
  {
    ClickTradeManager.getInstance().removeTradePanel(this.panel);
  }
}
