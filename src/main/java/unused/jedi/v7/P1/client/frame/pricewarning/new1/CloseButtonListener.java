package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseButtonListener implements ActionListener {
            private PriceWarningPanel panel;
            CloseButtonListener(PriceWarningPanel panel) {
                this.panel = panel;
            }

            public final void actionPerformed(ActionEvent e) {
                if(this.panel.dialog != null)
                this.panel.dialog.destory();
                SwingUtilities.getWindowAncestor(this.panel.closeButton).dispose();
            }
}
