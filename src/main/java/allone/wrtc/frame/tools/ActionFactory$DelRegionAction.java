/*
 * Swing action that removes the shape currently held by the history document of the factory's
 * canvas container. It reloads the document registry and finds the history document under a key
 * made from the type prefix and the container's hash code. It changes anything only when the
 * selected panel is a chart panel and a shape exists, and then refreshes the canvas. The text
 * label applies only when the action is not a tool button.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.HistoryDocument;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class ActionFactory$DelRegionAction extends WrtcAction
{

	/**
	 * When true, the action is a tool button with only its icon and no NAME value.
	 */
	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$DelRegionAction(ActionFactory factory, boolean isToolAction)
	{
		super();
		this.factory = factory;
		this.isToolAction = isToolAction;
		this.putValue( Action.SMALL_ICON, IconLoader.loadIcon( WrtcImage.Icon_ActionFactory_Del ) );

		if ( !this.isToolAction )
		{
			this.putValue( Action.NAME, WrtcLangCaptain.getLangItem( WrtcLang.NameAction_Delete ) );
		}
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{
		DocRegistry.load();
		HistoryDocument hisDoc = ( HistoryDocument ) ( DocRegistry.get( HistoryDocument.KEY_PREFIX
				+ "_" + this.factory.canvasContainer.hashCode() ) );
		DocShape shape = hisDoc.getShape();

		CanvasPanel cp = this.factory.canvasContainer.getSelectedCanvasPanel();
		if ( cp instanceof ChartPanel )
		{

			if ( shape != null )
			{
				// Hands the document the shape's inner shape, then clears the held shape; the cast
				// makes null resolve to the DocShape overload.
				hisDoc.setShape( shape.getShape() );
				hisDoc.setShape( ( DocShape ) null );

				// Reached only when a shape was removed, so no redraw happens for other panels or
				// an empty document.
				this.factory.canvasContainer.canvasGUIDataRefresh();
			}
		}
	}

	public void changeLanguage( Locale loc )
	{
		this.updateUIText();
	}

	public void updateUIText()
	{

		if ( !this.isToolAction )
		{
			this.putValue( Action.NAME, WrtcLangCaptain.getLangItem( WrtcLang.NameAction_Delete ) );
		}
	}

}
