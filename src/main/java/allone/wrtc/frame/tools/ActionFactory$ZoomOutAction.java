/*
 * Action that steps the canvas container's horizontal zoom value up by one on each firing. It
 * always sets an icon, and it sets a localized Name only when it is not a tool action.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

class ActionFactory$ZoomOutAction extends WrtcAction {

	boolean isToolAction;

	final ActionFactory factory;

	public ActionFactory$ZoomOutAction(ActionFactory factory, boolean isToolAction) {
		this.factory = factory;
		this.isToolAction = isToolAction;
		putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_ZoomOut));
		if (!isToolAction) {
			putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_ZoomOut));
		}
	}

	public void actionPerformed(ActionEvent event) {
		// Example: with getZoomX() at 5, this passes 6. Any upper limit is left to adjustZoomX.
		this.factory.canvasContainer.adjustZoomX(this.factory.canvasContainer.getZoomX() + 1);
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction)
			putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_ZoomOut));
	}
}
