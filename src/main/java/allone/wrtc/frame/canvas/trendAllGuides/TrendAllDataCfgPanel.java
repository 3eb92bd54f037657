/*
 * Settings panel that lists every guide from GuidesManager as a check box with a button, next to a
 * content area. A box starts ticked when its guide's name is among the component's data titles.
 * Pressing a guide's button shows that guide's parameter panel if its box is ticked.
 * selectComponent records each box for ConfirmActionListener.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.guides.GuidesManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * 
 * 趋势设置面板
 * 
 */
public class TrendAllDataCfgPanel extends TrendAllCfg {

    private static final long serialVersionUID = 7386904272264095186L;

    public TrendAllDataCfgPanel(TrendAllGuideComponent gdline) {
        // The superclass constructor has already added the OK and Cancel bar at the bottom before
        // the rest is built.
        super(gdline);
        initComponent(gdline);
        layoutComponent();
    }

    private void initComponent(TrendAllGuideComponent gdline) {
        container = new Container();
        container.setLayout(new BorderLayout());
        contentPanel = new JPanel(new BorderLayout());

        String[] gdline_names = GuidesManager.getInstance().getGuideNames();
        // With the row count fixed, GridLayout adds columns as needed, so each guide's check box
        // and button share a row: 5 guides give a 5 by 2 grid.
        selectCtrlPanel = new JPanel(new GridLayout(gdline_names.length, 1));

        String[] trend_names = gdline.getDataTitles();

        for (int ii = 0; ii < gdline_names.length; ii++) {
            String qi = gdline_names[ii];
            JCheckBox jcb = new JCheckBox(qi);
            for (int jj = 0; jj < trend_names.length; jj++) {
                // The box is ticked when any data title equals this guide's name, and duplicate
                // titles change nothing.
                boolean display_cb = trend_names[jj].equals(qi);
                if (display_cb) {
                    jcb.setSelected(true);
                }
            }

            JButton selectButton = new JButton(qi);
            selectButton.addActionListener(new SelectToggleListener(this, jcb, qi));

            selectCtrlPanel.add(jcb);
            selectCtrlPanel.add(selectButton);

            selectComponent.put(qi, jcb);
        }
    }

    private void layoutComponent() {
        container.add(selectCtrlPanel, BorderLayout.WEST);
        container.add(contentPanel);
        // No constraint is given, so the container fills the centre above the button bar.
        this.add(container);
    }

}
