/*
 * Deletes what is selected in the factory's canvas container. When the container reports the
 * selection deletable, it removes the selected analyze shape, guides line and guides panel. It
 * then removes the analysis picture tied to the selected panel's guide ID. For a chart panel, it
 * also removes any removable selected shape from that container's guides and history documents.
 * Otherwise it falls back to editDelPanel.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.GuidesDocument;
import allone.wrtc.frame.canvas.doc.HistoryDocument;

import java.awt.event.ActionEvent;
import java.util.Locale;

class ActionFactory$DelAction extends WrtcAction {
    boolean isToolAction;
    final ActionFactory factory;

    public ActionFactory$DelAction(ActionFactory param1, boolean param2) {
        super();
        this.factory = param1;
        this.isToolAction = param2;
        this.putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Del));
        if (!param2) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete)));
        }

    }

    public void changeLanguage(Locale locale) {
        this.updateUIText();
    }

    public void updateUIText() {
        if (!this.isToolAction) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
        }

    }

    public void actionPerformed(ActionEvent e) {
        CanvasAreaContainer canvasArea = this.factory.canvasContainer;
        // With no container the click does nothing.
        if (canvasArea != null) {
            if (canvasArea.isSelectComponentCanDel()) {
                canvasArea.delSelectedAnalyzeShape();
                canvasArea.delSelectedGuidesLine();
                canvasArea.delSelectedGuidesPanel();
                DocRegistry.getInstance();
                // Both documents are looked up with the container's hash code appended to their
                // key, as AnalyzeRegionAction does, so only this container's documents are
                // touched.
                GuidesDocument guidesDocument = (GuidesDocument)DocRegistry.getDocument(GuidesDocument.GUIDES_DOC_KEY + "_" + canvasArea.hashCode());
                DocGuideShape selectedDocGuideShape = guidesDocument.getSelectedShape();
                DocRegistry.getInstance();
                HistoryDocument historyDocument = (HistoryDocument)DocRegistry.getDocument(HistoryDocument.HISTORY_DOC_KEY + "_" + canvasArea.hashCode());
                DocShape selectedDocShape = historyDocument.getSelectedShape();
                CanvasPanel canvasPanel = canvasArea.getSelectedCanvasPanel();
                // The analysis picture is keyed by guide ID, the same ID AnalyzeAction uses for
                // its trend; a chart panel may have no selected guide line, so its ID is read only
                // when one exists.
                if (canvasPanel instanceof GuidesPanel) {
                    GuidesPanel guidesPanel = (GuidesPanel)canvasPanel;
                    String trendid = guidesPanel.getGuidesDataType().getGuidesParam().getGuideID();
                    canvasArea.delAnalyzePicture(trendid);
                } else if (canvasPanel instanceof ChartPanel) {
                    ChartPanel chartPanel = (ChartPanel)canvasPanel;
                    GuidesParam guidesParam = chartPanel.getSelectedGuidesLineType();
                    if (guidesParam != null) {
                        String trendid1 = guidesParam.getGuideID();
                        canvasArea.delAnalyzePicture(trendid1);
                    }

                    // Document shapes are removed only in the chart branch and only when marked
                    // removable. Clearing the selection afterwards keeps a later delete from
                    // targeting the removed ID, and the canvas data is then refreshed.
                    if (selectedDocGuideShape != null && selectedDocGuideShape.isRemovable()) {
                        guidesDocument.removeShape(selectedDocGuideShape.getId());
                        guidesDocument.setSelectedShape((DocGuideShape)null);
                        canvasArea.canvasGUIDataRefresh();
                    }

                    // The history document follows the same rule on its own, so one click can
                    // remove both a guide shape and a history shape, each followed by a refresh.
                    if (selectedDocShape != null && selectedDocShape.isRemovable()) {
                        historyDocument.removeShape(selectedDocShape.getId());
                        historyDocument.setSelectedShape((DocShape)null);
                        canvasArea.canvasGUIDataRefresh();
                    }
                }
            } else {
                // A selection the container does not report deletable is handled by editDelPanel,
                // the call DelAllAction makes on every trigger.
                canvasArea.editDelPanel();
            }
        }

    }
}
