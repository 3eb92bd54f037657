/*
 * Passes every action event on to LimitStopPriceSetPanelContainer.onSelectedPanelChanged, ignoring
 * the event's contents, so the container can respond when the selected panel changes.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelChangeListener
  implements ActionListener
{
  private LimitStopPriceSetPanelContainer container;
  
  PanelChangeListener(LimitStopPriceSetPanelContainer paramLimitStopPriceSetPanelContainer)
  {
    this.container = paramLimitStopPriceSetPanelContainer;
  }
  
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.container.onSelectedPanelChanged();
  }
}
