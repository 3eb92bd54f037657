/*
 * Action listener that passes each event it receives to the panel's onTimerInvoke method.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelDestroyListener implements ActionListener {
    private PriceWaringShowMessagePanel panel;
    PanelDestroyListener( PriceWaringShowMessagePanel panel )
    {
      // The panel is fixed at construction, so each listener serves exactly one panel.
      this.panel = panel;
    }
    public final void actionPerformed( ActionEvent e )
    {
      this.panel.onTimerInvoke();
    }
}
