/*
 * Action that adds a fresh AnalyzeLineShape to the factory's canvas container on every firing. The
 * icon is always set. A localized Name is set only when the action is not a tool action, and it is
 * looked up again on each language change.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import unnamed.AnalyzeLineShape;

class ActionFactory$TangentAction extends WrtcAction {

	boolean isToolAction;

	final ActionFactory factory;

	public ActionFactory$TangentAction(ActionFactory factory, boolean isToolAction) {
		this.factory = factory;
		this.isToolAction = isToolAction;
		putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Analyze_Tang));
		if (!isToolAction) {
			putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TangentLine));
		}
	}

	public void actionPerformed(ActionEvent event) {
		this.factory.canvasContainer.addAnalyzeShape(new AnalyzeLineShape());
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		// The same condition as in the constructor, so tool actions stay icon-only after a
		// language switch.
		if (!isToolAction)
			putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TangentLine));
	}
}
