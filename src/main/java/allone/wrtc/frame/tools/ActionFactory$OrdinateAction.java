/*
 * Action that starts a new ordinate guide. It reloads the document registry and gets the
 * container's guides document from the key that the delete action also uses. It stores a new
 * DocGuideShape there with a generated id, then resets the container's analyze and region status.
 * The localized NAME applies only when the action is not a tool button.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.GuidesDocument;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

class ActionFactory$OrdinateAction extends WrtcAction
{

	/**
	 * When true, the action is an icon-only tool button and never gets a NAME.
	 */
	boolean isToolAction;
	final ActionFactory factory;

	public ActionFactory$OrdinateAction(ActionFactory factory, boolean isToolAction)
	{
		super();
		this.factory = factory;
		this.isToolAction = isToolAction;
		this.putValue( Action.SMALL_ICON, IconLoader.loadIcon( WrtcImage.Icon_ActionFactory_Analyze_OrdiLine ) );

		if ( !this.isToolAction )
		{
			this.putValue( Action.NAME, WrtcLangCaptain.getLangItem( WrtcLang.NameAction_OrdinateLine ) );
		}
	}

	@Override
	public void actionPerformed( ActionEvent e )
	{

		DocRegistry.load();
		GuidesDocument guidesDoc = ( GuidesDocument ) ( DocRegistry
				.get( GuidesDocument.KEY_PREFIX + "_"
						+ this.factory.canvasContainer.hashCode() ) );
		
		// The id joins the current millisecond time and a random fraction scaled to the range 0 to
		// under 1000000, for example "millis_123456.789", so two guides made in the same
		// millisecond still differ in most cases.
		String guideId = System.currentTimeMillis() + "_" + ( Math.random() * 1000000 );
		DocGuideShape guideShape = new DocGuideShape(guideId);
		guidesDoc.setShape( guideShape);
		
		// Both analyze states on the container are reset after the guide is stored, so the guide
		// becomes the current drawing target.
		this.factory.canvasContainer.resestAnalyzeStatus();
		this.factory.canvasContainer.resestAnalyzeRegionStatus();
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
					.getLangItem( WrtcLang.NameAction_OrdinateLine ) );
		}
	}

}
