/*
 * OK button handler for the trend settings dialog. It clears the component's trend data. For each
 * guide whose check box is ticked, it reads that guide's parameter fields into a new GuidesParam
 * and wraps it, with the history data type and the percent, in a GuideTrendParam passed to the
 * component. It then closes the dialog.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class ConfirmActionListener implements
        ActionListener {
    private TrendAllCfg cfg;
    private final TrendAllGuideComponent gdline;

    ConfirmActionListener(TrendAllCfg cfg, TrendAllGuideComponent gdline) {
        this.cfg = cfg;
        this.gdline = gdline;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {

        String[] gdline_names = GuidesManager.getInstance().getGuideNames();
        
        gdline.clearTrendData();
        
        for (int ii = 0; ii < gdline_names.length; ii++) {
            // Each guide name from GuidesManager needs a check box in selectComponent and a
            // registered GuideParamCfg, or these lookups return null.
            JCheckBox jcb = cfg.selectComponent.get(gdline_names[ii]);
            if (jcb.isSelected()) {
                GuideParamCfg pl = GuideParamCfg.getGuidesParamCfg(gdline_names[ii]);
                // getConfigPanel builds the text fields if the guide's panel was never opened, so
                // setGuidesParam and getPercent have fields to read.
                pl.getConfigPanel();
                pl.setGuidesParam();
                GuidesDataType dt = new GuidesDataType();
                dt.setGuidesParam(pl.getGuidesParam());
                dt.setHisDataType(gdline.getHistoryDataType());
                // A field that does not parse as a number throws NumberFormatException here or in
                // setGuidesParam, and the dispose below is then never reached.
                GuideTrendParam gtp = new GuideTrendParam(dt,pl.getPercent());
                gdline.setTrendParam(gtp);
                
            }
        }

        cfg.dialog.dispose();
    }
}
