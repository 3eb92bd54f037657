/*
 * Handles a click on a trade panel's buy button by queuing a BuyOrderTask on the Swing event
 * thread.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.price.PricePairsButton;

final class BuyButtonListener
  implements ActionListener
{
  /**
   * Package-visible so that BuyOrderTask and the classes it starts can reach the panel's
   * instrument, spinners and account through this listener.
   */
  final TradePanel panel;
  private final PricePairsButton button;
  
  BuyButtonListener(TradePanel paramTradePanel, PricePairsButton paramPricePairsButton)
  {
    this.panel = paramTradePanel;
    this.button = paramPricePairsButton;
  }
  
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    SwingUtilities.invokeLater(new BuyOrderTask(this, this.button));
  }
}
