/*
 * Click handler for one guide's button in the trend settings dialog. When that guide's check box
 * is ticked, it swaps the dialog's content area to the guide's parameter panel. When the box is
 * unticked, the click does nothing.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class SelectToggleListener implements
        ActionListener {

    private TrendAllDataCfgPanel        panel;
    private final JCheckBox checkBox;
    private final String    ii;

    SelectToggleListener(TrendAllDataCfgPanel panel, JCheckBox checkBox, String ii) {
        this.panel = panel;
        this.checkBox = checkBox;
        this.ii = ii;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        if (checkBox.isSelected()) {
            GuideParamCfg pl = GuideParamCfg.getGuidesParamCfg(ii);
            // Only one guide's panel is shown at a time. The container cached by getConfigPanel
            // keeps its typed values across swaps.
            panel.contentPanel.removeAll();
            Container contentView = pl.getConfigPanel();
            
            panel.contentPanel.add(contentView, BorderLayout.CENTER);
            // The children changed after the panel was shown, so layout and painting must be
            // redone.
            panel.contentPanel.revalidate();
            panel.contentPanel.doLayout();
            panel.contentPanel.repaint();
        }
    }
}
