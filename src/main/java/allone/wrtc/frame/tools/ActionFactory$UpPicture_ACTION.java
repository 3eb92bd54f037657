/*
 * Toolbar action that, when fired, adds to the factory's canvas container an ImageBlock built from
 * the up-picture icon; the action sets only a SmallIcon and never a Name.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import unnamed.ImageBlock;

class ActionFactory$UpPicture_ACTION extends WrtcAction {

	boolean isToolAction;

	final ActionFactory factory;

	/**
	 * 初始化
	 */
	public ActionFactory$UpPicture_ACTION(ActionFactory factory, boolean isToolAction) {
		this.factory = factory;
		putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_UpPicture));
	}

	public void actionPerformed(ActionEvent event) {
		this.factory.canvasContainer.addAnalyzeShape(new ImageBlock(WrtcImage.Icon_ActionFactory_UpPicture));
	}

	/**
	 * 切换语言
	 */
	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	/**
	 * Left empty, so a language change leaves this action's properties exactly as they are.
	 */
	public void updateUIText() {
	}
}
