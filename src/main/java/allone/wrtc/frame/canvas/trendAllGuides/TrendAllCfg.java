/*
 * Base panel of the trend settings dialog, with OK and Cancel buttons at the bottom.
 * TrendAllDataCfgPanel adds the guide check boxes and the parameter area. createDataLineCfgDialog
 * builds the panel for a guide component's trend component, places it in the GuidesCfgDialog,
 * passes it the dialog through initCfgPanel and packs it. Both button listeners dispose the
 * dialog, so initCfgPanel must run before either button is pressed.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.component.GuidesCfgDialog;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * 
 * 趋势设置面板基类
 * 
 */
public class TrendAllCfg extends DataLineCfgPanel {

    /**
     * Set by initCfgPanel, and closed by both the OK and Cancel listeners.
     */
    protected Window                   dialog         = null;
    protected Container                container      = null;
    protected JPanel                   contentPanel   = null;
    protected JPanel                   selectCtrlPanel  = null;
    /**
     * Maps guide names to check boxes. The subclass fills it and ConfirmActionListener reads it.
     */
    protected HashMap<String, JCheckBox>           selectComponent  = new HashMap<String, JCheckBox>();

    public static JDialog createDataLineCfgDialog(
            TrendAllGuideComponent gdline_item) {
        TrendAllGuidesPen pel = gdline_item.getPen();
        // Without a pen there is nothing to configure, so no dialog is returned.
        if (pel == null) {
            return null;
        }
        // The panel is built for the pen's trend component, not for gdline_item itself.
        TrendAllCfg panel = new TrendAllDataCfgPanel(pel.getTrendComponent());
        if (panel != null) {
            Window owner = SwingUtilities.getWindowAncestor(gdline_item.getChart()
                            .getOrdinate()
                            .getComponent());

            GuidesCfgDialog dialog = GuidesCfgDialog.getInstance(owner, false);
            // The content is cleared before the panel is added, so a dialog handed back again by
            // getInstance shows only this panel.
            dialog.getContentPane().removeAll();
            dialog.getContentPane().add(panel);
            // Runs before pack, so the buttons can close this dialog as soon as it is shown.
            panel.initCfgPanel(dialog);
            dialog.setTitle("TrendAllGuidesData");
            dialog.pack();
            return dialog;
        } else {
            return null;
        }
    }

    public void initCfgPanel(Window dialog) {
        this.dialog = dialog;
    }

    public TrendAllCfg(TrendAllGuideComponent gdline) {
        this.setLayout(new BorderLayout());

        // The button bar is added here, before the subclass constructor adds the guide selection
        // area in the centre.
        JPanel bp = createButtonPanel(gdline);
        this.add(bp, BorderLayout.SOUTH);
    }

    protected JPanel createButtonPanel(TrendAllGuideComponent gdline) {
        FlowLayout fll = new FlowLayout();
        // Puts a 40-pixel gap between the OK and Cancel buttons.
        fll.setHgap(40);
        JPanel bbp = new JPanel(fll);
        JButton loadButton = new JButton(
                        WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK));
        // OK applies the ticked guides to gdline, while Cancel only closes the dialog.
        loadButton.addActionListener(new ConfirmActionListener(this, gdline));
        loadButton.setPreferredSize(new Dimension(75, 20));
        bbp.add(loadButton);

        JButton cancelButton = new JButton(
                        WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel));
        cancelButton.setPreferredSize(new Dimension(75, 20));
        cancelButton.addActionListener(new CancelActionListener(this));
        bbp.add(cancelButton);
        return bbp;
    }

}
