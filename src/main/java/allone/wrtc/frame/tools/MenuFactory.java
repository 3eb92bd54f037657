/*
 * Builds the Swing menus and menu items for one chart area. Each item wraps an action that an
 * ActionFactory bound to a CanvasAreaContainer creates from a numeric code, and carries a
 * localized tooltip from WrtcLangCaptain. The public entry points read the container's selected
 * canvas panel. A chart panel goes to a builder that assembles a JMenu of delete, property,
 * toggle, zoom, drawing, guides, cycle and template entries, while any other panel, or none,
 * yields null. The four check-box fields are rebuilt on every call but register their state
 * listener with the container only while the field is still null. Build the factory with the
 * container constructor before calling any builder, because the builders dereference the container
 * or its action factory.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.frame.FrameGlobals;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.component.CycleMenu;
import allone.wrtc.frame.canvas.component.GuidesMenu;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.GuidesDocument;
import allone.wrtc.frame.canvas.doc.HistoryDocument;
import allone.wrtc.frame.canvas.doc.OrdinateConfigurPanel;
import allone.wrtc.frame.canvas.doc.RegionConfigurPanel;
import allone.wrtc.frame.canvas.guides.GuidesPanel2;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.news.NewsCanvas;
import allone.wrtc.frame.comm.GuidesStatusItem;
import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Holds one container and the action factory built from it for the factory's whole life. The nail,
 * indent, grid and cross fields always point at the toggle item built most recently, and every
 * state listener registered below is constructed with this factory instance.
 */
public class MenuFactory {
	
	 //新建动作工厂
    ActionFactory actionFactory;
   //包含面板
    CanvasAreaContainer canvasArea;
    
    /** 是否固定按钮 */
    JMenuItem nailItem;
    /** 是否移动的图表管理Menu */
    JMenuItem indentItem;
    /** 是否画网格 */
    JMenuItem gridItem;
    /** 是否画十字线 */
    JMenuItem crossItem;
    
    /**
     * Reports whether listener is among the listeners registered on mySupport for the property
     * called name. A null listener returns false without searching, and so does a null array from
     * getPropertyChangeListeners. Otherwise the array is wrapped as a list and contains compares
     * with equals, so an equal listener that is a different object also counts as present.
     */
    private static boolean hasPropertyListener(PropertyChangeSupport mySupport, PropertyChangeListener listener, String name)
    {
        PropertyChangeListener[] listeners;
        if((listeners = mySupport.getPropertyChangeListeners(name)) != null && listener != null) 
        {
            List listenerList;
            // Arrays.asList wraps the array without copying it, so the check costs one linear scan
            // of the listeners registered for that name.
            return (listenerList = Arrays.asList(listeners)).contains(listener);
        } else
        {
            return false;
        }
    }
    
	/**
	 * Leaves canvasArea and actionFactory null. Every item and menu builder below dereferences one
	 * of them, so menus must come from a factory made with the container constructor.
	 */
	public MenuFactory() {
		super();
	}
	
		public MenuFactory(CanvasAreaContainer p) {
		super();
		
		this.canvasArea = p;
		
		// The action factory is built from the same container, so every action handed to the items
		// here comes from a factory created with this canvas area.
		actionFactory = new ActionFactory(p);
	}
	
		/**
		 * 创建放大按钮 
		 */ 
		final JMenuItem createZoomInItem()
	    {		        
			    JMenuItem zoomInItem = new JMenuItem();	        
			    // setAction takes the item's text, icon and enabled state from the action created
			    // for code 21. Every plain item in this class passes the two false flags the same
			    // way.
			    zoomInItem.setAction(actionFactory.createAction(21, false, false));	    		 
		        // The tooltip is set after setAction because setAction also copies the action's
		        // short description into the tooltip. Reversing the two steps would let the
		        // action's value overwrite the localized text.
		        zoomInItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_ZoomIn));		        
		        return zoomInItem;
	    }
		
		final JMenuItem createZoomOutItem()
		{
			
			 JMenuItem zoomOutItem = new JMenuItem();			 
			 // Same two-step pattern as the zoom-in item, with action code 20 and the zoom-out
			 // label as the tooltip.
			 zoomOutItem.setAction(actionFactory.createAction(20, false, false));
			 zoomOutItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_ZoomOut));
			 return zoomOutItem;
			
		}
		
		final JMenuItem createKLineItem()
		{			
			 JMenuItem kLineItem = new JMenuItem();
			 // Action code 66, with the K-line label from the KDJ entries as the tooltip.
			 // createFullChartMenu builds the same item inline.
			 kLineItem.setAction(actionFactory.createAction(66, false, false));
			 kLineItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_KLine));			 
			 return kLineItem;
		}
		
		final JMenuItem createPLineItem()
		{		
			 JMenuItem pLineItem = new JMenuItem();
			 // Action code 67, with the P-line label from the KDJ entries as the tooltip.
			 // createFullChartMenu builds the same item inline.
			 pLineItem.setAction(actionFactory.createAction(67, false, false));
			 pLineItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_PLine));			 
			 return pLineItem;
		}
		
		final JMenuItem createDeleteLineItem()
		{
				JMenuItem deleteLineItem = new JMenuItem();
		
				// Action code 68. createFullChartMenu puts an item with the same code at the top
				// of the full chart menu.
				deleteLineItem.setAction(actionFactory.createAction(68, false, false));			
				deleteLineItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
		
				return deleteLineItem;
		}
		
		final JMenuItem createDeleteItem()
		{
			JMenuItem deleteItem = new JMenuItem();
			
			// Action code 11. createNotationMenu and createPropertyMenu each place this item first
			// in their menus.
			deleteItem.setAction(actionFactory.createAction(11,false,false));
			deleteItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
			
			return deleteItem;
		}
		
		final JMenuItem createDeleteTemplateItem()
		{
			JMenuItem deleteItem = new JMenuItem();
			
			// Action code 63, the same code the region configuration menu uses for its inline
			// delete entry. Only the shared delete label tells these delete items apart for the
			// user.
			deleteItem.setAction(actionFactory.createAction(63,false,false));
			deleteItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
			
			return deleteItem;
		}
		
		final JMenuItem createDeleteGuideItem()
		{
			JMenuItem deleteItem = new JMenuItem();
			
			// Action code 65, the same code the ordinate configuration menu uses for its inline
			// delete entry.
			deleteItem.setAction(actionFactory.createAction(65,false,false));
			deleteItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
			
			return deleteItem;
		}
		
		final JMenuItem createIndentItem()
		{
					
					 // The ShowStateListener is registered only while indentItem is still null,
					 // which means on the first build by this method or by createFullChartMenu,
					 // because both share the field. Later calls therefore never stack duplicate
					 // listeners on the container.
					 if(indentItem == null)
					 {
					 ShowStateListener indentListener = new ShowStateListener(this);
					 canvasArea.addIndentStateListener(indentListener);
					 }
					 
					 // The field is replaced with a fresh check box on every call, so it always
					 // refers to the most recently built indent item and never to one placed in an
					 // earlier menu.
					 indentItem = new JCheckBoxMenuItem();
					 // Focus painting is switched off and the margins set to zero on every toggle
					 // and drawing item here, which keeps them compact inside popup menus.
					 indentItem.setFocusPainted(false);
					 indentItem.setMargin(new Insets(0,0,0,0));
			        
					 WrtcAction indentAction =  actionFactory.createAction(34, false, false);
				              
							  indentItem.setAction(indentAction);		            
							  indentItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Indent));
							  // Selection is applied after setAction so that the check box starts
							  // from the container's current indent state, whatever selection the
							  // action itself carries.
							  indentItem.setSelected(canvasArea.isSetIndent());
					
					return indentItem;
		}
		
		private JMenuItem createNailItem()
	    {
			 // Same once-only registration as the indent toggle, using a CheckSelectionListener
			 // added through addNailStateListener.
			 if(nailItem == null)
			 {
			 CheckSelectionListener nailListener = new CheckSelectionListener(this);
			 canvasArea.addNailStateListener(nailListener);
			 }
			 
			 nailItem = new JCheckBoxMenuItem();
			 nailItem.setFocusPainted(false);
			 nailItem.setMargin(new Insets(0,0,0,0));
	        
			 WrtcAction nailAction =  actionFactory.createAction(64, false, false);
              
					  nailItem.setAction(nailAction);		            
					  nailItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Nail));
					  // The nail toggle starts from canvasArea.isNail(), and it is set after
					  // setAction for the same reason as the indent item.
					  nailItem.setSelected(canvasArea.isNail());
			
	        return nailItem;
	    }
		
		final JMenuItem createCrossItem()
	    {
	        // The cross-line listener is registered only on the first build. The crossItem field
	        // is shared with createFullChartMenu, so whichever of the two runs first registers it.
	        if(crossItem == null)
	        {
	            CrossStateListener2 crossListener = new CrossStateListener2(this);
	            canvasArea.addCrossStateListener(crossListener);
	        }
	        crossItem = new JCheckBoxMenuItem();
	        crossItem.setFocusPainted(false);
	        crossItem.setMargin(new Insets(0, 0, 0, 0));
	        WrtcAction crossAction = actionFactory.createAction(35, false, false);
	        crossItem.setAction(crossAction);
	        crossItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_CrossLine));
	        // The check state comes from canvasArea.isDrawCrossing() after the action is attached,
	        // so the item shows what the container is currently drawing.
	        crossItem.setSelected(canvasArea.isDrawCrossing());			
	        
	        return crossItem;
	    }
		
		final JMenuItem createGoldenItem()
		{
			JMenuItem goldenItem = new JMenuItem();
			goldenItem.setFocusPainted(false);
			goldenItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 19. This and the drawing items that follow are plain, non-check items
			// that differ only in action code and tooltip label.
			WrtcAction goldenAction = actionFactory.createAction(19, false, false);
	        
			goldenItem.setAction(goldenAction);
			goldenItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden));
			
			return goldenItem;
		}
		
		final JMenuItem createFibonacciItem()
		{
			JMenuItem fibonacciItem = new JMenuItem();
			fibonacciItem.setFocusPainted(false);
			fibonacciItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 56, with the Fibonacci label as the tooltip.
			WrtcAction fibonacciAction = actionFactory.createAction(56, false, false);
	        
			fibonacciItem.setAction(fibonacciAction);
			fibonacciItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Fibonacci));
			
			return fibonacciItem;
		}
		
		final JMenuItem createDypassItem()
		{
			JMenuItem dypassItem = new JMenuItem();
			dypassItem.setFocusPainted(false);
			dypassItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 18, with the Dypass label as the tooltip.
			WrtcAction dypassAction = actionFactory.createAction(18, false, false);
	        
			dypassItem.setAction(dypassAction);
			dypassItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Dypass));
			
			return dypassItem;
		}
		
		final JMenuItem createTangentItem()
		{
			JMenuItem tangentItem = new JMenuItem();
			tangentItem.setFocusPainted(false);
			tangentItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 17. createFullChartMenu puts the same item inside its line-drawing
			// submenu.
			WrtcAction tangentAction = actionFactory.createAction(17, false, false);
	        
			tangentItem.setAction(tangentAction);
			tangentItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TangentLine));
			
			return tangentItem;
		}
		
		final JMenuItem createRegressionItem()
		{
			JMenuItem regressionItem = new JMenuItem();
			regressionItem.setFocusPainted(false);
			regressionItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 57, with the regression-line label as the tooltip.
			WrtcAction regressionAction = actionFactory.createAction(57, false, false);
	        
			regressionItem.setAction(regressionAction);
			regressionItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_RegressionLine));
			
			return regressionItem;
		}
		
		final JMenuItem createGoldenArchItem()
		{
			JMenuItem goldenArchItem = new JMenuItem();
			goldenArchItem.setFocusPainted(false);
			goldenArchItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 60, with the golden-arch label as the tooltip.
			WrtcAction goldenArchAction = actionFactory.createAction(60, false, false);
	        
			goldenArchItem.setAction(goldenArchAction);
			goldenArchItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GoldenArchLine));
			
			return goldenArchItem;
		}
		
		final JMenuItem createGannUpItem()
		{
			JMenuItem ganUpItem = new JMenuItem();
			ganUpItem.setFocusPainted(false);
			ganUpItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 58. createFullChartMenu pairs it with code 59 under the Gann submenu.
			WrtcAction gannUpAction = actionFactory.createAction(58, false, false);
	        
			ganUpItem.setAction(gannUpAction);
			ganUpItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineUP));
			
			return ganUpItem;
		}
		
		final JMenuItem createAnalyzeRegionItem()
		{
			JMenuItem analyzeRegionItem = new JMenuItem();
			analyzeRegionItem.setFocusPainted(false);
			analyzeRegionItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 62. createFullChartMenu adds an equal item only when it is not building
			// a popup.
			WrtcAction analyzeRegionAction = actionFactory.createAction(62, false, false);
	        
			analyzeRegionItem.setAction(analyzeRegionAction);
			analyzeRegionItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion));
			
			return analyzeRegionItem;
		}
		
		final JMenuItem createGannDownItem()
		{
			JMenuItem ganDownItem = new JMenuItem();
			ganDownItem.setFocusPainted(false);
			ganDownItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 59, the downward counterpart of the Gann item built with code 58.
			WrtcAction gannDownAction = actionFactory.createAction(59, false, false);
	        
			ganDownItem.setAction(gannDownAction);
			ganDownItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineDown));
			
			return ganDownItem;
		}
		
		final JMenuItem createHorizontalItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 41. createFullChartMenu puts this item first in its line-drawing
			// submenu.
			WrtcAction horizontalAction = actionFactory.createAction(41, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_HorizontalLine));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureUpItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// The picture items use action codes 44 through 55 in sequence, one code per item.
			// createFullChartMenu appends all twelve in that order to the non-popup menu.
			WrtcAction horizontalAction = actionFactory.createAction(44, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_UP));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureDownItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 45, with the Picture_DOWN label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(45, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_DOWN));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureOneItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 46, with the Picture_ONE label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(46, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_ONE));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureTwoItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 47, with the Picture_TWO label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(47, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_TWO));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureThreeItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 48, with the Picture_THREE label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(48, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_THREE));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureFourItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 49, with the Picture_FOUR label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(49, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_FOUR));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureAlertItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 50, with the Picture_ALERT label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(50, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_ALERT));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureBackItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 51, with the Picture_BACK label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(51, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_BACK));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureForwardItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 52, with the Picture_Forward label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(52, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_Forward));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureRefreshItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 53, with the Picture_Refresh label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(53, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_Refresh));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureSelectItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 54, with the Picture_Select label as the tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(54, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_Select));
			
			return horizontalItem;
		}
		
		private JMenuItem createPictureStopItem()
		{
			JMenuItem horizontalItem = new JMenuItem();
			horizontalItem.setFocusPainted(false);
			horizontalItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 55, the last of the picture sequence, with the Picture_Stop label as the
			// tooltip.
			WrtcAction horizontalAction = actionFactory.createAction(55, false, false);
	        
			horizontalItem.setAction(horizontalAction);
			horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Picture_Stop));
			
			return horizontalItem;
		}
		
		final JMenuItem createOrdinateItem()
		{
			JMenuItem ordinateItem = new JMenuItem();
			ordinateItem.setFocusPainted(false);
			ordinateItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 42. createFullChartMenu puts this item second in its line-drawing
			// submenu, after the horizontal line.
			WrtcAction ordinateAction = actionFactory.createAction(42, false, false);
	        
			ordinateItem.setAction(ordinateAction);
			ordinateItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_OrdinateLine));
			
			return ordinateItem;
		}
		
		final JMenuItem createTextRectItem()
		{
			JMenuItem textRectItem = new JMenuItem();
			textRectItem.setFocusPainted(false);
			textRectItem.setMargin(new Insets(0,0,0,0));
	        
			// Action code 14, with the text-rectangle label as the tooltip.
			WrtcAction textRectAction = actionFactory.createAction(14, false, false);
	        
			textRectItem.setAction(textRectAction);
			textRectItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TextRect));
			
			return textRectItem;
		}
		
		final JMenuItem createGridItem()
	    {
	        // A GriddingStateListener is registered only on the first build, because the gridItem
	        // field is shared with createFullChartMenu. The check state then comes from
	        // canvasArea.isDrawGridding().
	        if(gridItem == null)
	        {
	            GriddingStateListener griddingListener = new GriddingStateListener(this);
	            canvasArea.addGriddingStateListener(griddingListener);
	        }
	        gridItem = new JCheckBoxMenuItem();
	        gridItem.setFocusPainted(false);
	        gridItem.setMargin(new Insets(0, 0, 0, 0));
	        WrtcAction gridAction = actionFactory.createAction(36, false, false);	        
	        gridItem.setAction(gridAction);
	        gridItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GridLine));	       
	        gridItem.setSelected(canvasArea.isDrawGridding());		
	        
	        return gridItem;
	    }
		
		final JMenuItem createSaveTemplateItem()
		{
			// Unlike the action-based items, this one takes its label from the constructor and
			// reacts through an ActionListener. A click runs SaveTemplateListener, which receives
			// this factory.
			JMenuItem saveTemplateItem = new JMenuItem(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_SaveTemplate));
			saveTemplateItem.addActionListener(new SaveTemplateListener(this));	
			
			return saveTemplateItem;
		}
		
		/**
		 * Returns a two-entry menu, a delete item with code 63 followed by Properties, for the
		 * shape held by this container's history document. The result is null when the panel or
		 * its chart canvas is null, when the document has no shape, or when that shape has no
		 * configuration panel.
		 */
		final JMenu createRegionConfigMenu(ChartPanel chartPanel, boolean isPopup)
		{
			   if(chartPanel != null)
		       {       
		           ChartCanvas2 chartcanvas;
		           if((chartcanvas = chartPanel.getChartCanvas()) != null)
		           {
			         // The registry is initialised before every lookup, so the menu is always
			         // built against its current contents rather than a reference cached in this
			         // factory.
			         DocRegistry.init();
			         // The key joins the document prefix, an underscore and the container's hash
			         // code. For example, a prefix P and a hash code of 42 give the key P_42,
			         // which ties the lookup to this container. The result is cast and used with
			         // no null check, so a document must already be registered under that key.
			         HistoryDocument historyDocument = (HistoryDocument)DocRegistry.getDoc((new StringBuilder(String.valueOf(HistoryDocument.namePrefix))).append("_").append(canvasArea.hashCode()).toString());	        
			         DocShape shape =  historyDocument.getShape();
			         if(shape!=null)
			         {		 
						      RegionConfigurPanel configPanel = shape.getConfigPanel();		
						      if(configPanel!=null)
						      {				         
						        // The property action receives this factory, the configuration
						        // panel, the shape and the chart canvas, so opening Properties
						        // edits that particular shape on that particular canvas.
						        RegionPropertyAction pa = new RegionPropertyAction(this, configPanel, shape, chartcanvas);	       
						        // "Name" is the value of Action.NAME, so this sets the text that
						        // the menu item built from the action will show.
						        pa.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
						        JMenuItem propertyId = new JMenuItem(pa);
						        propertyId.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
						        
						        JMenu popMenu = new JMenu();
								  
								  JMenuItem deleteItem = new JMenuItem();	
								
								  deleteItem.setAction(this.actionFactory.createAction(63,false,false));			
								  deleteItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
								
								  // Delete is added before Properties. The ordinate configuration
								  // menu uses the same order.
								  popMenu.add(deleteItem);
						        popMenu.add(propertyId);
						        
						        return popMenu;
						      }
			         }
		        }
		     }
			
			return null;		
		}
		
		/**
		 * Mirrors the region configuration menu, but reads the GuidesDocument for this container
		 * and uses delete code 65. It returns null when the panel, its canvas or the shape's
		 * configuration panel is missing.
		 */
		final JMenu createOrdinateConfigMenu(ChartPanel chartPanel, boolean isPopup)
		{
			if(chartPanel != null)
		       {       
		           ChartCanvas2 chartcanvas;
		         if((chartcanvas = chartPanel.getChartCanvas()) != null)
		         {
			          DocRegistry.init();
			          GuidesDocument guidesDocument = (GuidesDocument)DocRegistry.getDoc((new StringBuilder(String.valueOf(GuidesDocument.namePrefix))).append("_").append(canvasArea.hashCode()).toString());	        
			          // Unlike the region variant, the guide shape is dereferenced without a null
			          // check, so the guides document must already hold a shape when this runs.
			          DocGuideShape guideShape =  guidesDocument.getShape();
			          
			          OrdinateConfigurPanel configPanel = guideShape.getConfigPanel();		
			          
			          if(configPanel!=null)
			          {				         
			        
			        	  	OrdinatePropertyAction pa = new OrdinatePropertyAction(this, configPanel, guideShape, chartcanvas);
			        	  	pa.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
			        	  	JMenuItem propertyId = new JMenuItem(pa);
			        	  	propertyId.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
					        
					        JMenu popMenu = new JMenu();
							  
							  JMenuItem deleteItem = new JMenuItem();	
							
							  deleteItem.setAction(this.actionFactory.createAction(65,false,false));			
							  deleteItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
							
							  popMenu.add(deleteItem);
							  
							  
					        popMenu.add(propertyId);
					        
					        return popMenu;
			          }
		         }
		       }	
			
			return null;		
		}
		
		/**
		 * Produces a menu only when the chart canvas reports that guides are selected. It then
		 * hands the canvas's active component to createPropertyMenu, and in every other case
		 * returns null.
		 */
		final JMenu createChartPropertyMenu(ChartPanel chartPanel, boolean isPopup)
		{
			 if(chartPanel != null)
		     {
		         ChartCanvas2 chartcanvas;
		         if((chartcanvas = chartPanel.getChartCanvas()) != null)
		         {
		        	 if(chartcanvas.isGuidesSelected()){
		        	 
		              ActiveComponent activeComponent = chartcanvas.getActiveComponent();
		              
		              return createPropertyMenu(activeComponent);
		             
		         }}
		     }	
			
			return null;
			
		}
		
		/**
		 * Builds the chart's main menu from top to bottom: delete line, the indent, cross and grid
		 * toggles, analyze region, zoom, K and P lines, then the drawing and picture tools.
		 * Guides, cycles and template entries follow. A true isPopup drops analyze region, every
		 * drawing tool and the whole template section, leaving the toggles, zoom, line choices,
		 * guides and cycles. It returns null when the panel or its chart canvas is null.
		 */
		final JMenu createFullChartMenu(ChartPanel chartPanel, boolean isPopup)
		{
			   if(chartPanel != null)
		       {       
			    	ChartCanvas2  chartcanvas;
		            if((chartcanvas = chartPanel.getChartCanvas()) != null)
		            {
				         JMenu popMenu = new JMenu();			
						 popMenu.removeAll();
						
						 JMenuItem deleteLineItem = new JMenuItem();
						
						 deleteLineItem.setAction(this.actionFactory.createAction(68, false, false));			
						 deleteLineItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
						
						 popMenu.add(deleteLineItem);
						
						  // This is the same once-only listener registration as in
						  // createIndentItem. Both write the shared indentItem field, so exactly
						  // one ShowStateListener is added however many times either builder runs.
						  if(indentItem == null)
						  {
						  ShowStateListener indentListener = new ShowStateListener(this);
						  canvasArea.addIndentStateListener(indentListener);           
						  }
						  this.indentItem = new JCheckBoxMenuItem();
						  this.indentItem.setFocusPainted(false);
						  this.indentItem.setMargin(new Insets(0,0,0,0));
				        
						  WrtcAction indentAction =  actionFactory.createAction(34, false, false);
				              
								  indentItem.setAction(indentAction);		            
								  indentItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Indent));
								  indentItem.setSelected(canvasArea.isSetIndent());
						
						 // The indent, cross and grid toggles are built inline here rather than
						 // through their create methods, but they follow the same rules: register
						 // the listener on the first build, replace the field, set selection from
						 // the container after setAction.
						 popMenu.add(indentItem);
						
						 if(crossItem == null)
						 {
						 CrossStateListener2 crossListener = new CrossStateListener2(this);
				         canvasArea.addCrossStateListener(crossListener);
						 }
				        
				         crossItem = new JCheckBoxMenuItem();
				         crossItem.setFocusPainted(false);
				         crossItem.setMargin(new Insets(0, 0, 0, 0));
				        
				         WrtcAction crossAction =  actionFactory.createAction(35, false, false);
				              
				         crossItem.setAction(crossAction);		            
				         crossItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_CrossLine));
				         crossItem.setSelected(canvasArea.isDrawCrossing());		
				        
					     popMenu.add(crossItem);
					         
						 if(gridItem == null)
						 {
						 GriddingStateListener griddingListener = new GriddingStateListener(this);
				         canvasArea.addGriddingStateListener(griddingListener);           
						 }
				         gridItem = new JCheckBoxMenuItem();
				         gridItem.setFocusPainted(false);
				         gridItem.setMargin(new Insets(0, 0, 0, 0));
				                
				         WrtcAction gridAction =  actionFactory.createAction(36, false, false);
				              
				         gridItem.setAction(gridAction);		            
				         gridItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GridLine));	
				         
				         gridItem.setSelected(canvasArea.isDrawGridding());		
		        				
					     popMenu.add(gridItem);
					     
					     // Analyze region appears only in the non-popup menu. The separator that
					     // follows is added in both variants.
					     if(!isPopup)
					     {
					    
						     JMenuItem analyzeRegionItem = new JMenuItem();
							analyzeRegionItem.setFocusPainted(false);
							analyzeRegionItem.setMargin(new Insets(0,0,0,0));
					        
							WrtcAction analyzeRegionAction = actionFactory.createAction(62, false, false);
					        
							analyzeRegionItem.setAction(analyzeRegionAction);
							analyzeRegionItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion));
						
							popMenu.add(analyzeRegionItem);
					     }
					
					     // Separators split the menu into groups: toggles, zoom, line choice and
					     // then tools. With isPopup true the tools group is skipped, so the
					     // line-choice separator comes directly before the guides submenu.
					     popMenu.addSeparator();
					
					     JMenuItem zoomInItem = new JMenuItem();	        
					     zoomInItem.setAction(actionFactory.createAction(21, false, false));	    		 
				         zoomInItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_ZoomIn));	
				         
				         popMenu.add(zoomInItem);
				        
				         JMenuItem zoomOutItem = new JMenuItem();			 
				         zoomOutItem.setAction(actionFactory.createAction(20, false, false));
				         zoomOutItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_ZoomOut));
				         
				         popMenu.add(zoomOutItem);							
				         
				         popMenu.addSeparator();
				         
				         JMenuItem kLineItem = new JMenuItem();
				         kLineItem.setAction(actionFactory.createAction(66, false, false));
				         kLineItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_KLine));	
				         
				         popMenu.add(kLineItem);
				        
				         JMenuItem pLineItem = new JMenuItem();
				         pLineItem.setAction(actionFactory.createAction(67, false, false));
				         pLineItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_PLine));	
				         
				         popMenu.add(pLineItem);
				        
				         popMenu.addSeparator();
				        
				         // Everything in this block, meaning the line-drawing submenu, the
				         // analysis tools, the Gann submenu and the twelve picture items, is
				         // reserved for the non-popup menu.
				         if(!isPopup)
				         {
				             // The line-drawing submenu groups three items, horizontal (41),
				             // ordinate (42) and tangent (17), under a single entry whose text and
				             // tooltip both use the line label.
				             JMenu drawLineMenu = new JMenu();	
				             drawLineMenu.setFocusPainted(false);
				             drawLineMenu.setMargin(new Insets(0,0,0,0));
				             drawLineMenu.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Line));
				             drawLineMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Line));
				            
				             JMenuItem horizontalItem = new JMenuItem();
							 horizontalItem.setFocusPainted(false);
							 horizontalItem.setMargin(new Insets(0,0,0,0));					  
							 WrtcAction horizontalAction =  actionFactory.createAction(41, false, false);							    								  
							 horizontalItem.setAction(horizontalAction);		            
							 horizontalItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_HorizontalLine));
							
							 drawLineMenu.add(horizontalItem);
							
							 JMenuItem ordinateItem = new JMenuItem();
							 ordinateItem.setFocusPainted(false);
							 ordinateItem.setMargin(new Insets(0,0,0,0));					  
							 WrtcAction ordinateAction =  actionFactory.createAction(42, false, false);							    								  
							 ordinateItem.setAction(ordinateAction);		            
							 ordinateItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_OrdinateLine));
							
							 drawLineMenu.add(ordinateItem);
							
							 JMenuItem tangentItem = new JMenuItem();
							 tangentItem.setFocusPainted(false);
							 tangentItem.setMargin(new Insets(0,0,0,0));
							
							 WrtcAction tangentAction = actionFactory.createAction(17, false, false);
							
							 tangentItem.setAction(tangentAction);			          
							
							 tangentItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TangentLine));
							
							 drawLineMenu.add(tangentItem);
							
							 popMenu.add(drawLineMenu);
							
							 JMenuItem dypassItem = new JMenuItem();
							 dypassItem.setFocusPainted(false);
							 dypassItem.setMargin(new Insets(0,0,0,0));
							
							 WrtcAction dypassAction = actionFactory.createAction(18, false, false);
							
							 dypassItem.setAction(dypassAction);			          
							
							 dypassItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Dypass));
							
							 popMenu.add(dypassItem);
							
							 JMenuItem goldenItem = new JMenuItem();
							 goldenItem.setFocusPainted(false);
							 goldenItem.setMargin(new Insets(0,0,0,0));
							
							 WrtcAction goldenAction = actionFactory.createAction(19, false, false);
							
							 goldenItem.setAction(goldenAction);			          
							
							 goldenItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden));
							
							 popMenu.add(goldenItem);
							
							 JMenuItem fibonacciItem = new JMenuItem();
							 fibonacciItem.setFocusPainted(false);
							 fibonacciItem.setMargin(new Insets(0,0,0,0));
							
							 WrtcAction fibonacciAction = actionFactory.createAction(56, false, false);
							
							 fibonacciItem.setAction(fibonacciAction);			          
							
							 fibonacciItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Fibonacci));
							
							 popMenu.add(fibonacciItem);
							
							 JMenuItem textRectItem = new JMenuItem();
							 textRectItem.setFocusPainted(false);
							 textRectItem.setMargin(new Insets(0,0,0,0));
							
							 WrtcAction textRectAction = actionFactory.createAction(14, false, false);
							
							 textRectItem.setAction(textRectAction);			          
							
							 textRectItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TextRect));
							
							 popMenu.add(textRectItem);
							
							 JMenuItem regressionItem = new JMenuItem();
							 regressionItem.setFocusPainted(false);
							 regressionItem.setMargin(new Insets(0,0,0,0));
							
							 WrtcAction regressionAction = actionFactory.createAction(57, false, false);
							
							 regressionItem.setAction(regressionAction);			          
							
							 regressionItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_RegressionLine));
							
							 popMenu.add(regressionItem);
							
							 JMenuItem goldenArchItem = new JMenuItem();
							 goldenArchItem.setFocusPainted(false);
							 goldenArchItem.setMargin(new Insets(0,0,0,0));
							
							 WrtcAction goldenArchAction = actionFactory.createAction(60, false, false);
							
							 goldenArchItem.setAction(goldenArchAction);			          
							
							 goldenArchItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GoldenArchLine));
							
							 popMenu.add(goldenArchItem);
							
							 // The Gann submenu holds the upward (58) and downward (59) items
							 // under one entry, again with matching text and tooltip.
							 JMenu gannMenu = new JMenu();	
							 gannMenu.setFocusPainted(false);
							 gannMenu.setMargin(new Insets(0,0,0,0));
							 gannMenu.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLine));
							 gannMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLine));
							
							 JMenuItem ganUpItem = new JMenuItem();
							 ganUpItem.setFocusPainted(false);
							 ganUpItem.setMargin(new Insets(0,0,0,0));					  
							 WrtcAction ganUpAction =  actionFactory.createAction(58, false, false);							    								  
							 ganUpItem.setAction(ganUpAction);		            
							 ganUpItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineUP));
							
							 gannMenu.add(ganUpItem);
							
							 JMenuItem ganDownItem = new JMenuItem();
							 ganDownItem.setFocusPainted(false);
							 ganDownItem.setMargin(new Insets(0,0,0,0));					  
							 WrtcAction ganDownAction =  actionFactory.createAction(59, false, false);							    								  
							 ganDownItem.setAction(ganDownAction);		            
							 ganDownItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineDown));
							
							 gannMenu.add(ganDownItem);
							
							 popMenu.add(gannMenu);
							 // These private builders are called only from here. Each call creates
							 // a new item, so no picture item is shared between menus.
							 popMenu.add(createPictureUpItem());
							 popMenu.add(createPictureDownItem());
							 popMenu.add(createPictureOneItem());
							 popMenu.add(createPictureTwoItem());
							 popMenu.add(createPictureThreeItem());
							 popMenu.add(createPictureFourItem());
							 popMenu.add(createPictureAlertItem());
							 popMenu.add(createPictureBackItem());
							 popMenu.add(createPictureForwardItem());
							 popMenu.add(createPictureRefreshItem());
							 popMenu.add(createPictureSelectItem());
							 popMenu.add(createPictureStopItem());
							
							 popMenu.addSeparator();
				         }						
				        
				         // The guides and cycle submenus appear in both the popup and non-popup
				         // variants. The cycle menu is built with its "none" item enabled.
				         JMenu copyGuidesMenu = createGuidesMenu();							
				         CycleMenu copyCycleMenu = createDefaultCycleMenu();	
				         
				         copyCycleMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cycles));
				         popMenu.add(copyGuidesMenu);							
				         popMenu.add(copyCycleMenu);
				          
				         if(!isPopup)
				         {
				             JMenu templateMenu;
				            // createTemplateMenu returns null when templates failed to initialise
				            // or none exist. In that case neither the separator nor the submenu is
				            // added.
				            if((templateMenu = createTemplateMenu()) != null)
				            {
				                 popMenu.addSeparator();
				                 popMenu.add(templateMenu);
				           }
				          TemplateCaptain template = chartPanel.getTemplateCaptain();
				          // The two ifs nest without braces, so the save item is added only when
				          // FrameGlobals.enabled is false and the chart panel's template captain
				          // exists and allows creating templates.
				          if(!FrameGlobals.enabled)
				          if(template != null && template.isCanCreateTemplete())
				          {
				              JMenuItem saveTemplateItem = new JMenuItem(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_SaveTemplate));	          
				             saveTemplateItem.addActionListener(new SaveTemplateListener(this));
				             popMenu.add(saveTemplateItem);
				          }
				         }        			        
				         
				         return popMenu;
		            }
		       } 
			return null;
			
		}
		
		/**
		 * When guides are selected on the chart canvas, returns a three-entry menu: delete with
		 * code 11, notation properties and chart properties, both property actions bound to the
		 * canvas's active component. Otherwise it returns null.
		 */
		final JMenu createNotationMenu(ChartPanel chartPanel, boolean isPopup)
		{
			 if(chartPanel != null)
		     {
		         ChartCanvas2 chartcanvas;
		         if((chartcanvas = chartPanel.getChartCanvas()) != null)
		         {
		        	 
		        	 if(chartcanvas.isGuidesSelected()){
		        	
		              ActiveComponent activeComponent = chartcanvas.getActiveComponent();
		              ChartPropertyAction pChart = new ChartPropertyAction(this, activeComponent);
			          // Setting "Name" on each action gives its menu item the localized label. The
			          // tooltip below repeats the same text.
			          pChart.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
			        	  
			          JMenuItem chartNotationId = new JMenuItem(pChart);
			          chartNotationId.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
			       
			          NotationPropertyAction pNotation = new NotationPropertyAction(this, activeComponent);
			          
			          pNotation.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Notation));
			        	  
			          JMenuItem notationId = new JMenuItem(pNotation);
			          notationId.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Notation));
			        
			          JMenu popNotationMenu = new JMenu();  
			          popNotationMenu.add(this.createDeleteItem());
			          popNotationMenu.add(notationId);  
			          popNotationMenu.add(chartNotationId);		        	 
					          
			          return popNotationMenu;
			        }
		         }
		     }
			
			return null;
			
		}
		
		private static JMenu createEmptyMenu()
	    {
	        
	            // Returns a new, empty JMenu on every call, with no text and no items.
	            JMenu emptyMenu = new JMenu();
	            
	            return emptyMenu;	        
	    }
		
		private JMenu createGuidesStatusMenu()
	    {
	        // Builds and fills a GuidesMenu with the same per-guide loop as createGuidesMenu, one
	        // status item for each guide name the manager reports.
	        JMenu menu = new JMenu();
	        GuidesMenu guidesMenu;
	        guidesMenu = new GuidesMenu(canvasArea);
	        guidesMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Guides));
	        String guides[] = GuidesManager.getInstance().getGuideNames();
	        ArrayList<GuidesStatusItem> items = new ArrayList<GuidesStatusItem>();
	        for(int i = 0; i < guides.length; i++)
	        {
	            GuidesStatusItem item = new GuidesStatusItem();
	            item.setType(GuidesUI.getGuidesUI(guides[i]).getType());
	            item.setNameTag(GlobeParamSet.getGuidesNameTag(guides[i]));
	            item.setGuideName(guides[i]);
	            items.add(item);
	        }
	
	        guidesMenu.initGuidesStatusBarMenu(items.toArray(new GuidesStatusItem[0]));
	        return menu;
	    }
		
		private static JMenu createEmptyMenuU()
	    {
	        
	            // Returns a new, empty JMenu on every call, with no text and no items.
	            JMenu emptyMenuU = new JMenu();
	            
	            return emptyMenuU;	        
	    }
		
		private static JMenu createEmptyMenuV()
	    {
	        
	            // Returns a new, empty JMenu on every call, with no text and no items.
	            JMenu emptyMenuV = new JMenu();
	            
	            return emptyMenuV;	        
	    }
		        
        
        /**
         * Builds a check item whose state reflects whether the container already tracks trends for
         * the selected panel's guide. It returns null when no canvas panel is selected.
         */
        private JMenuItem createMacdItem()
	    {
	        JMenuItem macdItem = new JCheckBoxMenuItem();
	        macdItem.setFocusPainted(false);
	        macdItem.setMargin(new Insets(0, 0, 0, 0));
	        WrtcAction macdAction = null;
	        CanvasPanel panel;
	        if((panel = canvasArea.getSelectedCanvasPanel()) == null)
	        {
	            return null;
	        }
	        if(panel instanceof ChartPanel)
	        {
	            ChartPanel chartPanel = (ChartPanel)panel;
	            String guidesID = chartPanel.getSelectedGuidesLineType().getGuideID();
	            // Selection is set before the action is created because the action's third
	            // argument reads isSelected(). For example, when containsTrends reports true for
	            // the guide's ID, action 61 is built with true.
	            macdItem.setSelected(canvasArea.containsTrends(guidesID));
	            macdAction = actionFactory.createAction(61, false, macdItem.isSelected());
	        } else                
	        if(panel instanceof GuidesPanel)
	        {
	            GuidesPanel guidesPanel = (GuidesPanel)panel;
	            // For a guides panel, the guide ID comes from its data type's parameters rather
	            // than from a selected line type, and the same selection-then-action order
	            // applies.
	            String guidesID = guidesPanel.getGuidesDataType().getGuidesParam().getGuideID();
	            macdItem.setSelected(canvasArea.containsTrends(guidesID));
	            macdAction = actionFactory.createAction(61, false, macdItem.isSelected());
	        }
	        // If the selected panel is neither a chart nor a guides panel, macdAction is still
	        // null at this point and the item stays unselected.
	        macdItem.setAction(macdAction);
	        macdItem.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Analyze_MACD));            
	        
	        return macdItem;
	    }
        
        /**
         * Assembles the properties menu for one active component: delete (code 11), Properties
         * bound to that component, the MACD toggle and the guides submenu, in that order.
         */
        private JMenu createPropertyMenu(ActiveComponent activeComponent)
	    {    
	         GuidesPropertyAction pp = new GuidesPropertyAction(this, activeComponent);	        
	         pp.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
	         JMenuItem propertyId = new JMenuItem(pp);
	         propertyId.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
	       
	         
	         JMenu popMenu = new JMenu();	        
	           
	         popMenu.add(this.createDeleteItem());
	         
	         popMenu.add(propertyId);
	         // createMacdItem re-reads the container's selected panel, so its state follows that
	         // panel and not the component passed in here.
	         popMenu.add(this.createMacdItem());
	        
	        
	         JMenu copyGuidesMenu = createGuidesMenu();		       
	         
	         popMenu.add(copyGuidesMenu);
	         
	         return popMenu;
	         
	    }
        
        /**
         * Works only when the selected panel is a guides panel. Because instanceof is false for
         * null, no selection returns null, and so does a guides panel without a guides canvas. The
         * canvas's guides handler stands in as the active component for createPropertyMenu.
         */
        public JMenu createGuidesPropertyMenu()
	    {
	        Object activeCanvas;
	        if((activeCanvas = canvasArea.getSelectedCanvasPanel()) instanceof GuidesPanel)
	        {
	         if(activeCanvas!=null){
	                 GuidesPanel guidesPanel = (GuidesPanel)activeCanvas;
	                 GuidesPanel2 gcanvas;
	                 if((gcanvas = guidesPanel.getGuidesCanvas()) != null)
	                 {
	                     return createPropertyMenu(gcanvas.getGuidesHandler());
	                    
	             }} 
	        }
	        return null;
	    }
		
		// the names the popup listeners use for the menus above
		public JMenu getAnalyzeShapeMenu(boolean isPopup)
	    {
	        // Delegates to createChartNotationMenu, which is null unless a chart panel is selected
	        // and its canvas has guides selected.
	        return createChartNotationMenu(isPopup);
	    }

		public JMenu getGuidesMenu(boolean isPopup)
	    {
	        // Delegates to createContextMenu, the guides property menu for a selected chart panel.
	        return createContextMenu(isPopup);
	    }

		public JMenu getNewsMenu(boolean isPopup)
	    {
	        // Delegates to createNewsContextMenu, which requires the chart canvas's active
	        // component to be a NewsCanvas.
	        return createNewsContextMenu(isPopup);
	    }

		public JMenu getGuideShapeMenu(boolean isPopup)
	    {
	        // Delegates to createOrdinateMenu and from there to the guides-document configuration
	        // menu.
	        return createOrdinateMenu(isPopup);
	    }

		public JMenu getShapeMenu(boolean isPopup)
	    {
	        // Delegates to createRegionMenu and from there to the history-document configuration
	        // menu.
	        return createRegionMenu(isPopup);
	    }

		public JMenu getCanvasMenu(boolean isPopup)
	    {
	        // Delegates to createChartContextMenu, the full chart menu with the isPopup variant
	        // passed through unchanged.
	        return createChartContextMenu(isPopup);
	    }

		public JMenu getGuidesPanelMenu()
	    {
	        // Delegates to createGuidesPropertyMenu, the only entry point here that builds a menu
	        // for a selected guides panel.
	        return createGuidesPropertyMenu();
	    }

		public static JMenu createNoMenu()
	    {
	        // Always returns null.
	        return null;
	    }
		
		public JMenu createContextMenu(boolean isPopup)
	    {
	        Object canvasPanel;
	        // A null container yields null. Otherwise the menu depends on the type of the selected
	        // canvas panel.
	        if(canvasArea != null)
	        {
	            if((canvasPanel = canvasArea.getSelectedCanvasPanel()) instanceof ChartPanel)
	            {
	                 ChartPanel chartPanel = (ChartPanel)canvasPanel;
	              // A chart panel is passed on with its isPopup flag, and the result can still be
	              // null when no guides are selected.
	              return  createChartPropertyMenu(chartPanel , isPopup);
	            }
	            if(canvasPanel instanceof GuidesPanel)
	            {
	                 // A guides panel gets no menu here, and neither does any other panel type or
	                 // no selection at all.
	                 return null;
	            }
	        }
	        return null;
	    }	
		
		public JMenu createChartNotationMenu(boolean isPopup)
	    {
	        Object canvasPanel;
	        if(canvasArea !=null )
	        {
	            if((canvasPanel = canvasArea.getSelectedCanvasPanel()) instanceof ChartPanel)
	            {
	                 ChartPanel chartPanel = (ChartPanel)canvasPanel;
				     // This is the only dispatcher that sends a chart panel to the notation menu.
				     // As in the others, guides panels and all other cases return null.
				     return createNotationMenu(chartPanel, isPopup);
	            }
	            if(canvasPanel instanceof GuidesPanel)
	            {
	               return null;
	            }            
	        }
	        return null;
	    }
		
		public JMenu createChartContextMenu(boolean isPopup)
	    {
	        Object canvasPanel;
	        if(canvasArea != null)
	        {
	            if((canvasPanel = canvasArea.getSelectedCanvasPanel()) instanceof ChartPanel)
	            {
	                 ChartPanel chartPanel = (ChartPanel)canvasPanel;
	              // The full chart menu can be null here only when the chart panel has no chart
	              // canvas.
	              return  createFullChartMenu(chartPanel, isPopup);
	            }
	            if(canvasPanel instanceof GuidesPanel)
	            {
	              return null;
	            }
	            
	        }
	        return null;
	    }
		
		public JMenu createRegionMenu(boolean isPopup)
	    {
	        Object canvasPanel;
	        if(canvasArea != null)
	        {
	            if((canvasPanel = canvasArea.getSelectedCanvasPanel()) instanceof ChartPanel)
	            {
	                 ChartPanel chartPanel = (ChartPanel)canvasPanel;
	              // Routes a selected chart panel to the region configuration menu. Every other
	              // case returns null.
	              return  createRegionConfigMenu(chartPanel, isPopup);
	            }
	            if(canvasPanel instanceof GuidesPanel)
	            {
	              return null;
	            }
	            
	        }
	        return null;
	    }
		
		public JMenu createOrdinateMenu(boolean isPopup)
	    {
	        Object canvasPanel;
	        if(canvasArea != null)
	        {
	            if((canvasPanel = canvasArea.getSelectedCanvasPanel()) instanceof ChartPanel)
	            {
	                 ChartPanel chartPanel = (ChartPanel)canvasPanel;
	              // Routes a selected chart panel to the ordinate configuration menu. Every other
	              // case returns null.
	              return  createOrdinateConfigMenu(chartPanel, isPopup);
	            }
	            if(canvasPanel instanceof GuidesPanel)
	            {
	              return null;
	            }
	            
	        }
	        return null;
	    }
		
		/**
		 * Builds a new GuidesMenu for the container, with one status item per guide name and in
		 * the order GuidesManager returns them. For example, three names produce three items. An
		 * empty list produces an empty array. Each name is expected to resolve to a GuidesUI,
		 * since its type is read without a null check.
		 */
		public GuidesMenu createGuidesMenu()
	    {
	        
	            GuidesMenu guidesMenu;
	            
	            
	            guidesMenu = new GuidesMenu(canvasArea);
	            guidesMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Guides));
	            String guides[] = GuidesManager.getInstance().getGuideNames();
	            ArrayList<GuidesStatusItem> items = new ArrayList<GuidesStatusItem>();
	            for(int i = 0; i < guides.length; i++)
	            {
	                GuidesStatusItem item = new GuidesStatusItem();
	                item.setType(GuidesUI.getGuidesUI(guides[i]).getType());
	                item.setNameTag(GlobeParamSet.getGuidesNameTag(guides[i]));
	                item.setGuideName(guides[i]);
	                items.add(item);
	            }
	
	            // The collected items are handed over as an array, and initGuidesStatusBarMenu
	            // fills the menu from them.
	            guidesMenu.initGuidesStatusBarMenu(items.toArray(new GuidesStatusItem[0]));
	            return guidesMenu;
	        
	    }
		
		public CycleMenu createDefaultCycleMenu()
	    {
	        // The default cycle menu includes the "none" entry, while createShortCycleMenu builds
	        // it without one.
	        return createCycleMenu(true);
	    }
		
		final CycleMenu createCycleMenu(boolean isNoneItem)
	    {
	        CycleMenu cycleMenu;
	        // Each call creates a new CycleMenu bound to the container, so menus never share a
	        // cycle menu instance.
	        cycleMenu = new CycleMenu(canvasArea,isNoneItem);
	        cycleMenu.setText(WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cycles));
	        return cycleMenu;
	    }
		
		public GuidesMenu createDefaultGuidesMenu()
	    {
	    	// Same as createGuidesMenu: a new, fully populated guides menu on each call.
	    	return createGuidesMenu();
	    }
		
		public CycleMenu createShortCycleMenu()
	    {
	        // Passes false, so the cycle menu is built without its "none" entry.
	        return createCycleMenu(false);
	    }
		
		   public JMenu createTemplateMenu()
		    {
		        TemplateCaptain captain;
		        
		        captain = canvasArea.getTempleteCaptain();
		        // Returns null without building anything when the template captain reports that
		        // initialisation did not succeed.
		        if(!captain.isInitSucceed())
		            return null;
		        String names[] = captain.getTemplateNames();
		        // A null or empty name list also yields null. Callers such as createFullChartMenu
		        // rely on this to skip the template submenu.
		        if(names == null || names.length <= 0)
		            return null;
		        JMenu templeteMenu = new JMenu(WrtcLangCaptain.getLangItem(WrtcLang.Menu_Guides_Templete));
		        for(int i = 0; i < names.length; i++)
		        {
		            TemplateInfoNode templateInfo = captain.getTemplateInfo(names[i]);
		            // Names whose info lookup returns null are skipped. If every lookup fails, the
		            // method still returns the menu, now empty, rather than null.
		            if(templateInfo != null)
		            {
		                JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(templateInfo.getTemplateName());
		                // An item starts checked when its info equals the captain's selected
		                // template, so the check marks reflect the selection at the moment the
		                // menu is built.
		                menuItem.setSelected(templateInfo.equals(captain.getSelectedTemplate()));
		                templeteMenu.add(menuItem);
		                // The listener receives the template info, the captain and its own check
		                // item, so one click can act on that template and update that item.
		                menuItem.addActionListener(new TemplateMenuItemListener(this, templateInfo, captain, menuItem));
		            }
		        }
		
		        
		        return templeteMenu;
		    }
		   
		   /**
		    * Returns a one-entry Properties menu taken from the news panel's own action, but only
		    * when a chart panel is selected and its canvas has guides selected. Every other case
		    * returns null.
		    */
		   public JMenu createNewsContextMenu(boolean isPopup)
		    {
		        Object canvasPanel;
		       
		        if(canvasArea != null)
		        {
		            if((canvasPanel = canvasArea.getSelectedCanvasPanel()) instanceof ChartPanel)
		            {
		                 ChartPanel chartPanel = (ChartPanel)canvasPanel;
		                 if(chartPanel != null)
			       {       
				    	ChartCanvas2  chartcanvas;
			            if((chartcanvas = chartPanel.getChartCanvas()) != null)
			            {
				         if(chartcanvas.isGuidesSelected()){
				         
				             // The active component is cast to NewsCanvas, so this path needs the
				             // selected component to be a news canvas.
				             NewsCanvas news =  (NewsCanvas)chartcanvas.getActiveComponent();
				             final Action action = news.getNewsPanel().getAction();
				             // Setting "Name" on the news panel's action gives the menu item its
				             // localized Properties label. Because the value is written on that
				             // action object, anything else using the same action sees the new
				             // name.
				             action.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
			        	  	  JMenuItem propertyId = new JMenuItem(action);
			        	  	  propertyId.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
					        
					          JMenu popMenu = new JMenu();
							  
					          popMenu.add(propertyId);
					        
					          return popMenu;
				         }
			            }
			       } 
		                 return null;
		            }
		            if(canvasPanel instanceof GuidesPanel)
		            {
		              return null;
		            }
		            
		        }
		        return null;
		    }
		   
		  /**
		   * A static form of the chart branch of createNewsContextMenu. It takes the chart panel
		   * directly and reads no factory state, and it returns null when the panel or canvas is
		   * null or no guides are selected.
		   */
		  static JMenu createNewsMenu(ChartPanel chartPanel, boolean isPopup)
		    {
		       
		          if(chartPanel != null)
		       {       
			    	ChartCanvas2  chartcanvas;
		            if((chartcanvas = chartPanel.getChartCanvas()) != null)
		            {
			         if(chartcanvas.isGuidesSelected()){
			         
			             NewsCanvas news =  (NewsCanvas)chartcanvas.getActiveComponent();
			             final Action action = news.getNewsPanel().getAction();
			             action.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
		        	  	  JMenuItem propertyId = new JMenuItem(action);
		        	  	  propertyId.setToolTipText(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property));
				        
				          JMenu popMenu = new JMenu();
						  
				          popMenu.add(propertyId);
				        
				          return popMenu;
			         }
		            }
		       } 
		        return null;
		    }
	}
