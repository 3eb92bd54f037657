/*
 * Action that adds a new bypass line shape to the canvas container's analysis shapes each time it
 * fires. The icon is always set. A localized NAME is set only when the action is not a tool
 * button, and it is refreshed on language change.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.BypassLineShape;

class ActionFactory$DypassAction extends WrtcAction
{

	/**
	 * Decides whether a text NAME is set: tool buttons keep only their icon.
	 */
	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$DypassAction(ActionFactory factory, boolean isToolAction)
	{
		super();
		this.factory = factory;
		this.isToolAction = isToolAction;
		this.putValue(Action.SMALL_ICON, IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Analyze_Channel));

		if (!this.isToolAction)
		{
			this.putValue(Action.NAME, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Dypass));
		}
	}


	@Override
	public void actionPerformed(ActionEvent e)
	{
		// A fresh shape is created on every trigger, so repeated clicks never share one instance.
		this.factory.canvasContainer.addAnalyzeShape(new BypassLineShape());
	}

	public void changeLanguage(Locale loc)
	{
		this.updateUIText();
	}

	/**
	 * Called by changeLanguage to reapply the localized text; tool actions stay untouched.
	 */
	public void updateUIText()
	{
		if (!this.isToolAction)
		{
			this.putValue(Action.NAME, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Channel));
		}
	}

}
