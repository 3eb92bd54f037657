/*
 * Cancel button handler for the trend settings dialog. It closes the dialog and applies nothing,
 * whereas ConfirmActionListener first applies the ticked guides.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements
        ActionListener {
    private TrendAllCfg cfg;

    CancelActionListener(TrendAllCfg cfg) {
        this.cfg = cfg;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        cfg.dialog.dispose();
    }
}
