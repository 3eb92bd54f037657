/*
 * Action that toggles or applies grid lines by queuing a GriddingRunnable on the Swing event
 * thread. The runnable receives this action and the triggering event. The icon is always set, and
 * the localized NAME is used only when the action is not a tool button.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.SwingUtilities;

class ActionFactory$GriddingAction extends WrtcAction
{

	/**
	 * When true, the action is an icon-only tool button with no NAME value.
	 */
	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$GriddingAction(ActionFactory factory, boolean isToolAction)
	{
		super();
		this.factory = factory;
		this.isToolAction = isToolAction;
		this.putValue( Action.SMALL_ICON, IconLoader.loadIcon( WrtcImage.Icon_ActionFactory_Gridding ) );

		if ( !this.isToolAction )
		{
			this.putValue( Action.NAME, WrtcLangCaptain
					.getLangItem( WrtcLang.NameAction_GridLine ) );
		}
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		// invokeLater runs the runnable after the current event has finished processing, so the
		// grid work happens after this handler has returned rather than inside it.
		SwingUtilities.invokeLater( new GriddingRunnable( this, e ) );
	}

	public void changeLanguage( Locale loc )
	{
		this.updateUIText();
	}

	public void updateUIText()
	{

		if ( !this.isToolAction )
		{
			this.putValue( Action.NAME, WrtcLangCaptain
					.getLangItem( WrtcLang.NameAction_GridLine ) );
		}
	}

}
