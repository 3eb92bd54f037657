/*
 * Toolbar action that, when fired, adds to the factory's canvas container an ImageBlock built from
 * the three-picture icon; the action carries an icon only.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import unnamed.ImageBlock;

class ActionFactory$ThreePicture_action extends WrtcAction {

	boolean isToolAction;

	final ActionFactory factory;

	public ActionFactory$ThreePicture_action(ActionFactory factory, boolean isToolAction) {
		this.factory = factory;
		putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_ThreePicture));
	}

	public void actionPerformed(ActionEvent event) {
		this.factory.canvasContainer.addAnalyzeShape(new ImageBlock(WrtcImage.Icon_ActionFactory_ThreePicture));
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	/**
	 * Left empty, so changeLanguage has nothing to update for this icon-only action.
	 */
	public void updateUIText() {
	}
}
