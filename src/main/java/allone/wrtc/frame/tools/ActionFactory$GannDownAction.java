/*
 * Action that adds a downward Gann line to the canvas container's analysis shapes each time it
 * fires. The icon is always set. A localized NAME is set only when the action is not a tool
 * button, and changeLanguage sets it again from the same key.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.GannLine;

class ActionFactory$GannDownAction extends WrtcAction
{

	/**
	 * When true, the action stays icon-only and no NAME is ever set.
	 */
	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$GannDownAction(ActionFactory factory, boolean isToolAction)
	{
		super();
		this.factory = factory;
		this.isToolAction = isToolAction;
		this.putValue(Action.SMALL_ICON, IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Analyze_GanDown));

		if (!this.isToolAction)
		{
			this.putValue(Action.NAME, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineDown));
		}
	}


	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The false argument is the only difference from the up action, which passes true to the
		// same constructor.
		this.factory.canvasContainer.addAnalyzeShape(new GannLine(false));
	}

	public void changeLanguage(Locale loc)
	{
		this.updateUIText();
	}

	public void updateUIText()
	{
		if (!this.isToolAction)
		{
			this.putValue(Action.NAME, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineDown));
		}
	}

}
