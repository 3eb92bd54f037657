/*
 * Shows the strategy dialog for the clicked price button, built around the progress panel that
 * SellOrderThread later closes. Nothing is shown when StrategyDialogFactory returns null.
 */
package jedi.v7.P1.client.frame.component.new2;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jedi.v7.P1.client.dialog.StrategyDialogFactory;
import jedi.v7.P1.client.frame.price.PricePairsButton;

final class ShowSellStrategyDialogTask
  implements Runnable
{
  private SellOrderTask task;
  private final PricePairsButton button;
  private final JPanel panel;
  
  ShowSellStrategyDialogTask(SellOrderTask paramSellOrderTask, PricePairsButton paramPricePairsButton, JPanel paramJPanel)
  {
    this.button = paramPricePairsButton;
    this.panel = paramJPanel;
  }
  
  public final void run()
  {
    JDialog localJDialog;
    if ((localJDialog = StrategyDialogFactory.createDialog(this.button, this.panel)) != null) {
      localJDialog.setVisible(true);
    }
  }
}
