/*
 * Starts an analysis region on the history chart. It finds the HistoryDocument registered for this
 * factory's canvas container, selects a new DocShape with a fresh ID in it, and then resets the
 * container's analyze and ordinate status.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.HistoryDocument;

import java.awt.event.ActionEvent;
import java.util.Locale;

class ActionFactory$AnalyzeRegionAction extends WrtcAction {
    boolean isToolAction;
    final ActionFactory factory;

    public ActionFactory$AnalyzeRegionAction(ActionFactory param1, boolean param2) {
        super();
        this.factory = param1;
        this.isToolAction = param2;
        this.putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Analyze_Block));
        if (!param2) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion));
        }

    }

    public void changeLanguage(Locale locale) {
        this.updateUIText();
    }

    public void updateUIText() {
        if (!this.isToolAction) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion));
        }

    }

    public void actionPerformed(ActionEvent e) {
        DocRegistry.getInstance();
        // The key is the history document key plus the container's hash code, so each container
        // reaches its own document; DelAction builds the same key.
        HistoryDocument historyDocument = (HistoryDocument)DocRegistry.getDocument(HistoryDocument.HISTORY_DOC_KEY + "_" + this.factory.canvasContainer.hashCode());
        // The ID joins the current milliseconds with a random double below one million, so shapes
        // started in the same millisecond still get distinct IDs.
        String string = System.currentTimeMillis() + "_" + Math.random() * 1000000.0D;
        DocShape analyzeShape = new DocShape(string);
        historyDocument.setSelectedShape(analyzeShape);
        this.factory.canvasContainer.resestAnalyzeStatus();
        this.factory.canvasContainer.resestOrdinateStatus();
    }
}
