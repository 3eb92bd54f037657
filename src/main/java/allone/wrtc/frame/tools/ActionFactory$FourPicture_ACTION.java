/*
 * Action that places an image block, built from the four-picture icon key, among the canvas
 * container's analysis shapes. Only the icon is set; updateUIText does nothing, so a language
 * change has no effect on this action.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.ImageBlock;

class ActionFactory$FourPicture_ACTION extends WrtcAction
{

	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$FourPicture_ACTION(ActionFactory factory, boolean isToolAction)
	{
		super();
		this.factory = factory;
		this.putValue(Action.SMALL_ICON, IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_FourPicture));
		
		
	}


	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Reuses the button's icon key for the new block, and a new block is made on every
		// trigger.
		this.factory.canvasContainer.addAnalyzeShape(new ImageBlock(WrtcImage.Icon_ActionFactory_FourPicture));
	}

	public void changeLanguage(Locale loc)
	{
		this.updateUIText();
	}

	public void updateUIText()
	{
		
	}

}
