/*
 * Toggles a trend line for the guide shown in the selected canvas panel. actionPerformed first
 * gets a GuidesDataType. A guides panel supplies its own; for a chart panel one is assembled from
 * the chart's selected guide line and history data type. In both cases a listener is registered
 * for later type changes. The guide ID from that data type then keys the trend. An action created
 * unselected adds a new TrendDataLine carrying the ID and data type, and a selected one removes
 * the trend panel with that ID.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.GuideTrendParamStore;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.trendsResults.TrendDataLine;
import unnamed.GuidesDataTypeListener;

import java.awt.event.ActionEvent;
import java.util.Locale;

class ActionFactory$AnalyzeAction extends WrtcAction {
    boolean isToolAction;
    boolean isSelect;
    GuideTrendParamStore trendJudgeSet = new GuideTrendParamStore();
    private TrendPoint[] TrendResult;
    private GuidesDataType guidesDataType = null;
    String name;
    /**
     * Both listeners are built once per action and given this action, so the same instances are
     * passed to the container on every click.
     */
    private AnalyzeTrendResultListener trendResultChangeList = new AnalyzeTrendResultListener(this);
    private GuidesDataTypeListener guidesTypeChangeList = new AnalyzeGuidesTypeListener(this);
    final ActionFactory factory;

    /**
     * param2 marks a toolbar action, which gets no text name; param3 is the selection state that
     * later decides between adding and removing the trend.
     */
    public ActionFactory$AnalyzeAction(ActionFactory param1, boolean param2, boolean param3) {
        super();
        this.factory = param1;
        if (!param2) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Analyze_MACD));
        }

        this.isSelect = param3;
        this.isToolAction = param2;
    }

    public void changeLanguage(Locale locale) {
        this.updateUIText();
    }

    public void updateUIText() {
        if (!this.isToolAction) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Analyze_MACD));
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object canvasPanel = null;
        Object guidesPanel = null;
        CanvasPanel canvasPanel1 = this.factory.canvasContainer.getSelectedCanvasPanel();
        if (canvasPanel1 instanceof GuidesPanel) {
            GuidesPanel guidesPanel1 = (GuidesPanel)canvasPanel1;
            this.guidesDataType = guidesPanel1.getGuidesDataType();
            this.factory.canvasContainer.addGuidesDataTypeChangeListenerToGuides(guidesPanel1, this.guidesTypeChangeList);
        } else if (canvasPanel1 instanceof ChartPanel) {
            ChartPanel chartPanel = (ChartPanel)canvasPanel1;
            // A chart panel holds no GuidesDataType of its own, so a fresh one is filled from its
            // selected guide line type and history data type.
            this.guidesDataType = new GuidesDataType();
            this.guidesDataType.setGuidesParam(chartPanel.getSelectedGuidesLineType());
            this.guidesDataType.setHisDataType(chartPanel.getHisDataType());
            this.factory.canvasContainer.addGuidesDataTypeChangeListenerToChart(this.guidesTypeChangeList);
        }

        // The same guide ID names the new trend line and keys delTrendPanel, so adding and
        // removing refer to one trend.
        this.name = this.guidesDataType.getGuidesParam().getGuideID();
        if (!this.isSelect) {
            TrendDataLine trendData_Hislines = new TrendDataLine();
            trendData_Hislines.setGuideId(this.name);
            trendData_Hislines.setGuidesDataType(this.guidesDataType);
            this.factory.canvasContainer.addTrendataLine(trendData_Hislines);
        } else {
            this.factory.canvasContainer.delTrendPanel(this.name);
        }

    }

    public void guidesDataTypeChanged(GuidesDataType oldGuidesDataType, GuidesDataType newGuidesDataType) {
    }
}
