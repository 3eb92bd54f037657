/*
 * Action that switches the canvas container's history data line to the bar style by passing the
 * type string "POLELINE". The icon is always set. A localized NAME is used only when the action is
 * not a tool button, and it is refreshed on language change.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class ActionFactory$PLineAction extends WrtcAction
{

	/**
	 * When true, the action shows only its icon, so no NAME is ever set.
	 */
	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$PLineAction( ActionFactory factory, boolean isToolAction )
	{
		super();
		this.factory = factory;
		this.isToolAction = isToolAction;
		this.putValue( Action.SMALL_ICON, IconLoader.loadIcon( WrtcImage.Icon_ActionFactory_HisLine_Bar ) );

		if ( !this.isToolAction )
		{
			this.putValue( Action.NAME, WrtcLangCaptain.getLangItem( WrtcLang.KDJDataName_PLine ) );
		}
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		// The string must match the type the container expects; the candle action passes "KLINE"
		// to the same method.
		this.factory.canvasContainer.changeHisDataLineType( "POLELINE" );
	}

	public void changeLanguage( Locale loc )
	{
		this.updateUIText();
	}

	public void updateUIText()
	{

		if ( !this.isToolAction )
		{
			this.putValue( Action.NAME, WrtcLangCaptain.getLangItem( WrtcLang.KDJDataName_PLine ) );
		}
	}

}
