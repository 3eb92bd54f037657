/*
 * Action that starts a golden section tool by adding a new GoldenSectionTool to the canvas
 * container's analysis shapes. The icon is always set. The localized NAME is applied only when the
 * action is not a tool button, and it is refreshed from the same key on language change.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.GoldenSectionTool;

class ActionFactory$GoldenSectionAction extends WrtcAction
{

	/**
	 * When true, the action shows only its icon, so no NAME is ever set.
	 */
	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$GoldenSectionAction(ActionFactory factory, boolean isToolAction)
	{
		super();
		this.factory = factory;
		this.isToolAction = isToolAction;
		this.putValue(Action.SMALL_ICON, IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Analyze_Golden));

		if (!this.isToolAction)
		{
			this.putValue(Action.NAME, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden));
		}
	}


	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Each trigger builds a fresh tool, so earlier sections keep their own state.
		this.factory.canvasContainer.addAnalyzeShape(new GoldenSectionTool());
	}

	public void changeLanguage(Locale loc)
	{
		this.updateUIText();
	}

	public void updateUIText()
	{
		if (!this.isToolAction)
		{
			this.putValue(Action.NAME, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden));
		}
	}

}
