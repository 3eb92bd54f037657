/*
 * Action that adds a new RegressionLineAnalyzer to the factory's canvas container each time it
 * fires. The icon is always set. A localized Name is added only when the action is not a tool
 * action, and changeLanguage repeats that same conditional lookup.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import unnamed.RegressionLineAnalyzer;

class ActionFactory$RegressionAction extends WrtcAction {

	boolean isToolAction;

	final ActionFactory factory;

	public ActionFactory$RegressionAction(ActionFactory factory, boolean isToolAction) {
		this.factory = factory;
		this.isToolAction = isToolAction;
		putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Analyze_Regression));
		if (!isToolAction) {
			putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_RegressionLine));
		}
	}

	public void actionPerformed(ActionEvent event) {
		this.factory.canvasContainer.addAnalyzeShape(new RegressionLineAnalyzer());
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		// Tool actions never receive a Name, which keeps them consistent with what the constructor
		// set up.
		if (!isToolAction)
			putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_RegressionLine));
	}
}
