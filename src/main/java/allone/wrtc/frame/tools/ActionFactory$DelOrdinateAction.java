/*
 * Swing action that removes the guide currently held by the guides document of the factory's
 * canvas container. When it fires, it reloads the document registry and finds the container's
 * guides document. It then acts only if the selected canvas panel is a chart panel and a guide is
 * present. The text label is used only when the action is not a tool button, and changeLanguage
 * refreshes it through updateUIText.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.GuidesDocument;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class ActionFactory$DelOrdinateAction extends WrtcAction
{

	/**
	 * When true, the action shows only its icon and never gets a NAME value, either here or in
	 * updateUIText.
	 */
	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$DelOrdinateAction(ActionFactory factory, boolean isToolAction)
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
		// The key joins the type prefix and this container's hash code, so each container has its
		// own guides document; the ordinate action builds the same key when it adds a guide.
		GuidesDocument guidesDoc = ( GuidesDocument ) ( DocRegistry
				.get( GuidesDocument.KEY_PREFIX + "_"
						+ this.factory.canvasContainer.hashCode() ) );
		DocGuideShape guideShape = guidesDoc.getGuide();
		

		CanvasPanel cp = this.factory.canvasContainer
				.getSelectedCanvasPanel();
		if ( cp instanceof ChartPanel )
		{

			if ( guideShape != null )
			{
				// First passes the guide's inner shape to the document, then clears the current
				// guide; the cast makes the null call pick the DocGuideShape overload.
				guidesDoc.setShape( guideShape.getShape() );
				guidesDoc.setShape( ( DocGuideShape ) null );

				// Refreshes only after the document changed, so nothing is redrawn when there is
				// no chart panel or no guide.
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
			this.putValue( Action.NAME, WrtcLangCaptain
					.getLangItem( WrtcLang.NameAction_Delete ) );
		}
	}

}
