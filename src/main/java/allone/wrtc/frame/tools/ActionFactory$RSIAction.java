/*
 * Action that adds an RSI guide line to the canvas container. It looks up the registered guides UI
 * by the name of a new RSIGuideDefinition and, if one exists, adds the data line pen that the UI
 * creates. The action has no text name, only an icon.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuideDefinition;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class ActionFactory$RSIAction extends WrtcAction
{

	final ActionFactory factory;

	public ActionFactory$RSIAction( ActionFactory factory )
	{
		super();
		this.factory = factory;
		this.putValue( Action.SMALL_ICON, IconLoader.loadIcon( WrtcImage.Icon_ActionFactory_Guides_RSI ) );

	}

	@Override
	public void actionPerformed( ActionEvent e )
	{

		// The definition is built only to supply the name used for the UI lookup.
		RSIGuideDefinition guide = new RSIGuideDefinition();

		GuidesUI gui = GuidesUI.getGuidesUI( guide.getName() );
		// If no UI is registered under that name, the action does nothing.
		if(gui != null)
		{
			this.factory.canvasContainer.addGuidesDataLine( gui
					.createGuidesDataLinePen() );
		}
		
	}

	public void changeLanguage( Locale loc )
	{
		this.updateUIText();
	}

	public void updateUIText()
	{
	}

}
