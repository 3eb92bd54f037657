/*
 * Base class for one guide's parameter editor, plus a static registry of these editors keyed by
 * guide ID. getConfigPanel builds, once, a grid with a label and text field for each parameter of
 * the guide's default GuidesParam, plus a percent row. setGuidesParam and getPercent then parse
 * those fields back into numbers. getConfigPanel must run before either parse method, because they
 * read the fields it creates.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;

import java.awt.Container;
import java.awt.GridLayout;
import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * 每一个具体的趋势设置面板基类
 */
public abstract class GuideParamCfg implements Serializable {

    private static final long serialVersionUID = 4729120332397907384L;

    /**
     * Starts null and is filled from the guide's default pen on first use. After setGuidesParam it
     * holds the values typed into the fields.
     */
    public GuidesParam                               guidesParam    = null;

    /**
     * One registry is shared by all instances, and a later add with the same guide ID replaces the
     * earlier entry.
     */
    public static ConcurrentHashMap<String, GuideParamCfg> guidesParamMap = new ConcurrentHashMap<String, GuideParamCfg>();

    /**
     * This value is shown in the percent field when the panel is first built. getPercent reads the
     * field, not this value.
     */
    public double                                    percent        = 1.0;

    private Container                                container      = null;

    /**
     * Maps each parameter name to its text field. getConfigPanel fills it, and stores the percent
     * field under perName.
     */
    protected HashMap<String, JTextField>            paramMap       = new HashMap<String, JTextField>();

    private final static String                      perName        = "percent";

    public static void addGuidesParamCfg(GuideParamCfg pl) {
        guidesParamMap.put(pl.getGuidesID(), pl);
    }

    public static GuideParamCfg getGuidesParamCfg(String qi) {
        return guidesParamMap.get(qi);
    }

    public void setGuidesParam() {
        if (guidesParam == null) {
            guidesParam = GuidesUI.getGuidesUI(this.getGuidesID())
                            .createGuidesDataLinePen()
                            .createGuidesParam();
        }
        // A fresh GuidesParam is filled and then replaces guidesParam. Its keys come from the
        // previous parameters and its values come from the text fields.
        GuidesParam l_par = new GuidesParam(this.getGuidesID());
        String[] vars = guidesParam.getAllParamKey();
        for (int ii = 0; ii < vars.length; ii++) {
            // Throws NullPointerException if getConfigPanel has not built a field for this key,
            // and NumberFormatException if the text is not a number.
            String val_str = paramMap.get(vars[ii]).getText();
            l_par.setParam(vars[ii], Double.parseDouble(val_str));
        }
        this.guidesParam = l_par;
    }

    public abstract String getGuidesID();

    public GuidesParam getGuidesParam() {
        return guidesParam;
    }

    public Double getPercent() {
        JTextField field = paramMap.get(perName);
        return Double.parseDouble(field.getText());
    }

    public Container getConfigPanel() {
        // The panel is built once and then reused. Later calls show the fields with the text they
        // last held rather than reloading guidesParam.
        if (container == null) {
            container = new Container();
            if (guidesParam == null) {
                guidesParam = GuidesUI.getGuidesUI(this.getGuidesID())
                                .createGuidesDataLinePen()
                                .createGuidesParam();
            }
            String[] vars = guidesParam.getAllParamKey();
            // The grid has one row per parameter plus one for percent, and two columns for label
            // and field, so 3 parameters give a 4 by 2 grid.
            container.setLayout(new GridLayout(vars.length + 1, 2));
            for (int ii = 0; ii < vars.length; ii++) {
                JLabel jl = new JLabel(vars[ii]);
                // Appending an empty string turns the value from getParam into its string form for
                // the field.
                String par_str = guidesParam.getParam(vars[ii]) + "";
                JTextField tf = new JTextField(par_str);
                container.add(jl);
                container.add(tf);
                paramMap.put(vars[ii], tf);
            }
            JTextField field = new JTextField(percent + "");
            JLabel jl = new JLabel(perName);
            container.add(jl);
            container.add(field);
            paramMap.put(perName, field);
        }
        return this.container;
    }

}
