/*
 * Builds and runs the floating chart command bar: drawing, zoom and mode buttons, a strip of
 * grouped period toggles, and split buttons whose popups offer new charts, guides, cycles and
 * templates. The constructor builds the bar once through getCommandBar, and every control starts
 * disabled. The owner then calls setCanvasContainer whenever the active chart window changes. That
 * call moves the kept state listeners from the old container to the new one, rebuilds the cycle
 * and guides menus from the new container's menu factory, and syncs the period and toggle buttons
 * to that container. Actions and menu customizers receive this bar; NailAction reads its
 * canvasContainer field and ignores clicks while that field is null.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.component.CycleMenu;
import allone.wrtc.frame.canvas.component.GuidesMenu;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import com.jidesoft.action.CommandBar;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSplitButton;
import com.jidesoft.swing.JideToggleButton;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import jedi.v7.P1.client.MainFrameDockableBar;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.search.SearchItem;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.JEDIUIUtil;

import unnamed.ChartConfig;
import unnamed.ChartDataTypeListener;
import unnamed.DrawCrossListener;
import unnamed.EnabledListener;
import unnamed.GuidesListener2;
import unnamed.ToggleListener;

/**
 * Keeps one command bar per instance and the single chart container it currently targets; the
 * package-private fields can be read by same-package helpers that are handed this bar.
 */
public final class ChartToolBar
{
	
	/**
	 * The listener objects are created once in createListeners and then kept, so
	 * setCanvasContainer can remove from an old container exactly the objects it added earlier;
	 * new instances would not match on removal.
	 */
	private ToggleListener griddingListener;

	private DrawCrossListener crossListener;

	private EnabledListener indentListener;

	private ChartDataTypeListener hisDataTypeListener;	

    /**
     * These three toggle buttons get their selected state from the container's indent, gridding
     * and crossing flags each time setCanvasContainer switches to a new chart.
     */
    JideToggleButton changeIndentButton;

	JideToggleButton griddingButton;

	JideToggleButton crossLineButton;
	
	private JideButton ordinateButton;
	
	private JideButton zoomOutButton;
	
	private JideButton zoomInButton;

	private JideButton delButton;
	
	private JideButton dypassButton;
	   
	private JideButton gannDownButton;
	   
	private JideButton gannUpButton;
	   
	private JideButton goldenArchButton;
	
	private JideButton horizontalButton;
	   
	private JideButton regressionButton;
	
	private JideButton tangentButton;
  
	private JideButton textRectButton;

	private JideButton klineSelectButton;

	private JideButton polelineSelectButton;
	
	/**
	 * The period buttons are built as JideToggleButton but held under the JideButton type. Each
	 * wraps a TimeSelectAction carrying the number in its field name, and that is the same code
	 * selectCurrentPeriod matches against the container's data cycle.
	 */
	private JideButton periodToggle310;
	
	private JideButton periodToggle302;
 
	private JideButton periodToggle303;
	
	private JideButton periodToggle304;
	
	private JideButton periodToggle305;
	
	private JideButton periodToggle309;	
	
	private JideButton periodToggle301;
	
	private JideButton periodToggle306;
	
	private JideButton periodToggle313;
	
	private JideButton periodToggle314;
	
	private JideButton analyzeRegionButton;

	private JideButton goldenSectionButton;

	private JideButton periodToggle311;	

	private JideButton fibonacciLineButton;

	private JideSplitButton templateButton ;

	/**
	 * Makes the period toggles mutually exclusive, so selecting one deselects whichever toggle in
	 * the group was selected before.
	 */
	private ButtonGroup periodButtonGroup;
	
    /**
     * Created lazily by getCommandBar and kept for the life of this instance.
     */
    private CommandBar toolBar;

    /**
     * The chart window the buttons act on; null means there is no chart and all tools are
     * disabled.
     */
    CanvasAreaContainer canvasContainer;
    
	private JideSplitButton newChartButton;
	
	private JideSplitButton guidesButton;
	
	private JideSplitButton cyclesButton;
	
	/**
	 * Replaced with a fresh menu from the current container's menu factory on every switch to a
	 * non-null container.
	 */
	GuidesMenu guidesMenu;
	
	CycleMenu cycleMenu;
	
  	/**
  	 * Filled once when the bar is built, using the instruments that OrigDataCaptain reports at
  	 * that moment.
  	 */
  	JMenu newChartMenu;
  	
  	ChartTopPanel topPanel;

    /**
     * The whole bar is built inside this call, so every button exists, disabled, when the
     * constructor returns, and setCanvasContainer can follow at once.
     */
    public ChartToolBar(ChartTopPanel pPanel)
    {
    	topPanel = pPanel;
    	this.getCommandBar();
    }

	/**
	 * Creates all tool buttons, the new chart, guides and cycles buttons and the state listeners,
	 * and lays them out on the tool bar.
	 */
	private void buildToolBar()
	{
		// Listeners are created during the build, before any container can be set, so
		// setCanvasContainer always has non-null listener fields to register and remove.
		this.createToolButtons();
		this.createNewChartButton();
		this.createGuidesButtons();
		this.createListeners();

		// Spacing is 3 pixels between drawing tools, 5 before the split buttons and 2 between
		// period toggles.
		toolBar.add(this.changeIndentButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.crossLineButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.griddingButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.delButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.zoomOutButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.zoomInButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.tangentButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.dypassButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.gannDownButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.gannUpButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.goldenArchButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.horizontalButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.ordinateButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.goldenSectionButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.fibonacciLineButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.analyzeRegionButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.regressionButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.textRectButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.klineSelectButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.polelineSelectButton);
		toolBar.add(Box.createHorizontalStrut(5));
		toolBar.add(this.newChartButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.guidesButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.cyclesButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.templateButton);
		toolBar.add(Box.createHorizontalStrut(3));
		toolBar.add(this.periodToggle301);
		toolBar.add(Box.createHorizontalStrut(2));
		toolBar.add(this.periodToggle302);
		toolBar.add(Box.createHorizontalStrut(2));
		toolBar.add(this.periodToggle304);
		toolBar.add(Box.createHorizontalStrut(2));
		toolBar.add(this.periodToggle305);
		toolBar.add(Box.createHorizontalStrut(2));
		toolBar.add(this.periodToggle306);
		toolBar.add(Box.createHorizontalStrut(2));
		toolBar.add(this.periodToggle313);	
		toolBar.add(Box.createHorizontalStrut(2));
		toolBar.add(this.periodToggle314);	
		toolBar.add(Box.createHorizontalStrut(2));
		toolBar.add(this.periodToggle309);
		toolBar.add(Box.createHorizontalStrut(2));
		toolBar.add(this.periodToggle310);
		toolBar.add(Box.createHorizontalStrut(2));
		
		// The 311 toggle is placed only when this config flag is on. The same flag decides its
		// group membership in createToolButtons, but the toggle is still created, styled and
		// enabled along with the others.
		if( ChartConfig.getInstance().getMnLineBtnVisible())
			toolBar.add(this.periodToggle311);
	}

	/**
	 * Gives every button zero margins and an action that receives this bar. Drawing tools get the
	 * toolbar style and period toggles the flat style, and all of them stay disabled until
	 * setToolsEnabled runs for a container.
	 */
	private void createToolButtons()
	{
		changeIndentButton = new JideToggleButton(new ChangIndentAction(this));
		changeIndentButton.setMargin(new Insets(0, 0, 0, 0));
		griddingButton = new JideToggleButton(new GriddingAction(this));
		griddingButton.setMargin(new Insets(0, 0, 0, 0));
		crossLineButton = new JideToggleButton(new CrossLineAction(this));
		crossLineButton.setMargin(new Insets(0, 0, 0, 0));
		delButton = new JideButton(new DelAction(this));
		delButton.setMargin(new Insets(0, 0, 0, 0));
		zoomOutButton = new JideButton(new ZoomOutAction(this));
		zoomOutButton.setMargin(new Insets(0, 0, 0, 0));
		zoomInButton = new JideButton(new ZoomInAction(this));
		zoomInButton.setMargin(new Insets(0, 0, 0, 0));
		dypassButton = new JideButton(new DypassAction(this));
		dypassButton.setMargin(new Insets(0, 0, 0, 0));
		gannDownButton= new JideButton(new GannDownAction(this));
		gannDownButton.setMargin(new Insets(0, 0, 0, 0));
		gannUpButton= new JideButton(new GannUpAction(this));
		gannUpButton.setMargin(new Insets(0, 0, 0, 0));
		goldenArchButton= new JideButton(new GoldenArchAction(this));
		goldenArchButton.setMargin(new Insets(0, 0, 0, 0));
		horizontalButton= new JideButton(new HorizontalAction(this));
		horizontalButton.setMargin(new Insets(0, 0, 0, 0));
		regressionButton= new JideButton(new RegressionAction(this));
		regressionButton.setMargin(new Insets(0, 0, 0, 0));
		tangentButton = new JideButton(new TangentAction(this));
		tangentButton.setMargin(new Insets(0, 0, 0, 0));
		
		textRectButton = new JideButton(new TextRectAction(this));
		textRectButton.setMargin(new Insets(0, 0, 0, 0));
		
		// Both chart-type buttons share ChartSelectAction and differ only in the string key passed
		// to it.
		klineSelectButton = new JideButton(new ChartSelectAction(this,"KLINE"));
		klineSelectButton.setMargin(new Insets(0, 0, 0, 0));
		polelineSelectButton = new JideButton(new ChartSelectAction(this,"POLELINE"));
		polelineSelectButton.setMargin(new Insets(0, 0, 0, 0));
		goldenSectionButton = new JideButton(new GoldenSectionAction(this));
		goldenSectionButton.setMargin(new Insets(0, 0, 0, 0));

		fibonacciLineButton = new JideButton(new FibonacciLineAction(this));
		fibonacciLineButton.setMargin(new Insets(0, 0, 0, 0));
		
		ordinateButton = new JideButton(new OrdinateAction(this));
		ordinateButton.setMargin(new Insets(0, 0, 0, 0));
		
		periodButtonGroup = new ButtonGroup();
		
		// Each period toggle gets the same fixed 28 by 15 preferred size, which keeps the strip
		// even.
		periodToggle310 = new JideToggleButton(new TimeSelectAction(this,310));
		periodToggle310.setPreferredSize(new Dimension(28,15));
		periodToggle310.setMargin(new Insets(0, 0, 0, 0));	
		
		periodToggle311 = new JideToggleButton(new TimeSelectAction(this,311));
		periodToggle311.setPreferredSize(new Dimension(28,15));
		periodToggle311.setMargin(new Insets(0, 0, 0, 0));		
		
		periodToggle302 = new JideToggleButton(new TimeSelectAction(this,302));	
		periodToggle302.setPreferredSize(new Dimension(28,15));
		periodToggle302.setMargin(new Insets(0, 0, 0, 0));
		
		periodToggle303 = new JideToggleButton(new TimeSelectAction(this,303));
		periodToggle303.setPreferredSize(new Dimension(28,15));
		periodToggle303.setMargin(new Insets(0, 0, 0, 0));
		
		periodToggle304 = new JideToggleButton(new TimeSelectAction(this,304));
		periodToggle304.setPreferredSize(new Dimension(28,15));
		periodToggle304.setMargin(new Insets(0, 0, 0, 0));
		
		periodToggle305 = new JideToggleButton(new TimeSelectAction(this,305));
		periodToggle305.setPreferredSize(new Dimension(28,15));
		periodToggle305.setMargin(new Insets(0, 0, 0, 0));

		periodToggle309 = new JideToggleButton(new TimeSelectAction(this,309));
		periodToggle309.setPreferredSize(new Dimension(28,15));
		periodToggle309.setMargin(new Insets(0, 0, 0, 0));
		
		periodToggle301 = new JideToggleButton(new TimeSelectAction(this,301));
		periodToggle301.setPreferredSize(new Dimension(28,15));
		periodToggle301.setMargin(new Insets(0, 0, 0, 0));
		
		periodToggle306 = new JideToggleButton(new TimeSelectAction(this,306));
		periodToggle306.setPreferredSize(new Dimension(28,15));
		periodToggle306.setMargin(new Insets(0, 0, 0, 0));
		
		periodToggle313 = new JideToggleButton(new TimeSelectAction(this,313));
		periodToggle313.setPreferredSize(new Dimension(28,15));
		periodToggle313.setMargin(new Insets(0, 0, 0, 0));
		
		periodToggle314 = new JideToggleButton(new TimeSelectAction(this,314));
		periodToggle314.setPreferredSize(new Dimension(28,15));
		periodToggle314.setMargin(new Insets(0, 0, 0, 0));	
				
		//bind group button
		if(ChartConfig.getInstance().getMnLineBtnVisible())
			periodButtonGroup.add(periodToggle311);	
		
		periodButtonGroup.add(periodToggle310);		
		periodButtonGroup.add(periodToggle302);
		periodButtonGroup.add(periodToggle303);
		periodButtonGroup.add(periodToggle304);
		periodButtonGroup.add(periodToggle305);
		periodButtonGroup.add(periodToggle309);
		periodButtonGroup.add(periodToggle314);
		periodButtonGroup.add(periodToggle313);
		periodButtonGroup.add(periodToggle306);
		periodButtonGroup.add(periodToggle301);
		
		// The analyze-region button is a toggle with the flat style of the period strip, but it is
		// not in periodButtonGroup, so it toggles on its own.
		analyzeRegionButton = new JideToggleButton(new AnalyzeRegionAction(this));
		analyzeRegionButton.setMargin(new Insets(0,0,0,0));
		ImageIcon img = IconImageFactory.getImageIcon(ClientImage.Icon_ChartTemplete);
		// The template split button gets two handlers: a popup customizer for its menu and an
		// action listener for clicks on its main part.
		templateButton = new JideSplitButton(img);
		templateButton.setMargin(new Insets(0,0,0,0));
		templateButton.setToolTipText(Lang.Tooltip_Templete);
		templateButton.setPopupMenuCustomizer(new TemplateMenuCustomizer(this));
		templateButton.addActionListener(new TemplateButtonListener(this));
		
		changeIndentButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		griddingButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		crossLineButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		delButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		zoomOutButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		zoomInButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		dypassButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		gannDownButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		gannUpButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		goldenArchButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		horizontalButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		regressionButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		tangentButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		textRectButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		klineSelectButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		polelineSelectButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		
		templateButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		ordinateButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		goldenSectionButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		fibonacciLineButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
		
		periodToggle310.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle311.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle302.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle303.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle304.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle305.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle309.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle301.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle306.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle313.setButtonStyle(JideButton.FLAT_STYLE);
		periodToggle314.setButtonStyle(JideButton.FLAT_STYLE);
		analyzeRegionButton.setButtonStyle(JideButton.FLAT_STYLE);
		
		

		// Everything starts disabled, and only setToolsEnabled turns these buttons back on.
		changeIndentButton.setEnabled(false);
		griddingButton.setEnabled(false);
		crossLineButton.setEnabled(false);
		delButton.setEnabled(false);
		zoomOutButton.setEnabled(false);
		zoomInButton.setEnabled(false);
		delButton.setEnabled(false);
		zoomOutButton.setEnabled(false);
		zoomInButton.setEnabled(false);
		dypassButton.setEnabled(false);
		gannDownButton.setEnabled(false);
		gannUpButton.setEnabled(false);
		goldenArchButton.setEnabled(false);
		horizontalButton.setEnabled(false);
		regressionButton.setEnabled(false);
		tangentButton.setEnabled(false);
		textRectButton.setEnabled(false);
		klineSelectButton.setEnabled(false);
		polelineSelectButton.setEnabled(false);
		periodToggle311.setEnabled(false);
		periodToggle310.setEnabled(false);
		periodToggle302.setEnabled(false);
		periodToggle303.setEnabled(false);
		periodToggle304.setEnabled(false);
		periodToggle305.setEnabled(false);
		periodToggle309.setEnabled(false);
		periodToggle301.setEnabled(false);
		periodToggle306.setEnabled(false);
		periodToggle313.setEnabled(false);
		periodToggle314.setEnabled(false);
		analyzeRegionButton.setEnabled(false);
		templateButton.setEnabled(false);
		ordinateButton.setEnabled(false);
		goldenSectionButton.setEnabled(false);
		fibonacciLineButton.setEnabled(false);
	}
	
	/**
	 * The new-chart menu is filled here by walking the instrument tree from JEDIUIUtil; the
	 * customizer receives this bar so it can reach newChartMenu when the popup opens.
	 */
	private void createNewChartButton()
	{	
		ImageIcon img = IconImageFactory.getImageIcon(ClientImage.Icon_NewChart);
		newChartButton = new JideSplitButton(img);
		newChartButton.setToolTipText(Lang.MENU_NEWCHART);
		newChartMenu = new JMenu(Lang.MENU_NEWCHART);
		TreeNode root = JEDIUIUtil.createInstrumentRoot();
		addInstrumentItems(newChartMenu,root);
		newChartButton.setMargin(new Insets(0, 0, 0, 0));
		newChartButton.setPopupMenuCustomizer(new NewChartMenuCustomizer(this));
	}
	
	/**
	 * Both split buttons get their icons and localized tooltips here, while their menus come later
	 * through customizers that receive this bar.
	 */
	private void createGuidesButtons()
	{	
		ImageIcon img = IconImageFactory.getImageIcon(ClientImage.Icon_Chart_GuidesButton);
		guidesButton = new JideSplitButton(img);
		guidesButton.setToolTipText(WrtcLangCaptain.getLangItem( WrtcLang.CommLabel_Guides));
		guidesButton.setMargin(new Insets(0, 0, 0, 0));
		
		img = IconImageFactory.getImageIcon(ClientImage.Icon_Chart_CycleButton);
		cyclesButton = new JideSplitButton(img);
		cyclesButton.setToolTipText(WrtcLangCaptain.getLangItem( WrtcLang.CommLabel_Cycles));
		cyclesButton.setMargin(new Insets(0, 0, 0, 0));
		
		guidesButton.setPopupMenuCustomizer(new GuidesMenuCustomizer(this));
		cyclesButton.setPopupMenuCustomizer(new CyclesMenuCustomizer(this));
	}
	
	/**
	 * Must run after canvasContainer points at the new container, because both the menu factory
	 * and the listener registration go through that field.
	 */
	private void bindCycleMenu()
	{
		cycleMenu = this.canvasContainer.getMenuFactory().createShortCycleMenu();
		ChartDataTypeListener dTypeListener = cycleMenu.getChartDataTypeListener();
		//add listeners
		canvasContainer.addHisDataTypeListener(dTypeListener);
	}
	
	private void bindGuidesMenu()
	{
		// Registers two listeners from the new guides menu with the container: one on the chart's
		// own guides list and one on the common guides list.
		guidesMenu = this.canvasContainer.getMenuFactory().createGuidesMenu();
		
		GuidesListener2 guidesListener1 = guidesMenu.getChartGuidesListListener();
		//add listeners
		canvasContainer.addChartGuidesListListener(guidesListener1);
		
		//add listeners
		canvasContainer.addCommonGuidesListListener(guidesMenu.getCommonGuidesListListener());
	}
	
	/**
	 * Each state listener receives this bar, and the same instances are reused for every container
	 * this bar is later attached to.
	 */
	private void createListeners()
	{
		// create listeners 創建狀態監聽者
		griddingListener = new GriddingStateListener(this);
		crossListener = new CrossStateListener(this);
		indentListener = new IndentStateListener(this);
		hisDataTypeListener = new HisDataTypeListener(this);
	}
	
	/**
	 * Returns a new item on every call, so each popup gets its own instance; clicks go to a
	 * SaveTemplateListener built with this bar.
	 */
	JMenuItem createSaveTemplateItem()
	{
		JMenuItem saveTemplateItem = new JMenuItem(WrtcLangCaptain.getLangItem( WrtcLang.CommLabel_SaveTemplate));
		saveTemplateItem.addActionListener(new SaveTemplateListener(this));
		return saveTemplateItem;
	}
	
	/**
     * 設置當前被選中的畫布容器窗口對象
     * @param pCanvasContainer 畫布容器窗口對象
     */
    public final void setCanvasContainer(CanvasAreaContainer pCanvasContainer)
    {
    	// 折線圖窗口發生改變
    	if (this.canvasContainer == pCanvasContainer) {
			// Returning for the same container stops the listeners from being registered a second
			// time on it.
			return;
		}

		// 1.釋放舊窗口
		if (canvasContainer != null) 
		{
			// Listeners have to leave the old container before the field is overwritten, because
			// no reference to that container remains here afterwards.
			canvasContainer.removeIndentStateListener(indentListener);
			canvasContainer.removeGriddingStateListener(griddingListener);
			canvasContainer.removeCrossStateListener(crossListener);
			canvasContainer.removeHisDataTypeListener(hisDataTypeListener);
    	}	
		
		// 保存
		this.canvasContainer = pCanvasContainer;
		// For a non-null container: drop the previous cycle and guides menus from the bar, build
		// new ones for this container, select its period, attach the four state listeners, enable
		// the tools and copy its three toggle flags. The field is assigned first because every
		// helper called below reads canvasContainer.
		if (pCanvasContainer != null) 
		{
			// 2.释放周期菜单
			if (cycleMenu != null) 
			{
				toolBar.remove(cycleMenu);
			}
			
			// 4.释放参考线菜单
			if (guidesMenu != null) 
			{
				toolBar.remove(guidesMenu);
			}
			
			// 3.绑定新窗口，并更新按钮选择状态
			bindCycleMenu();
			selectCurrentPeriod();
			bindGuidesMenu();

			canvasContainer.addIndentStateListener(indentListener);
			canvasContainer.addGriddingStateListener(griddingListener);
			canvasContainer.addCrossStateListener(crossListener);
			canvasContainer.addHisDataTypeListener(hisDataTypeListener);

			setToolsEnabled(true);
			// The toggles are set after enabling, so they show the new chart's flags instead of
			// the previous chart's.
			this.changeIndentButton.setSelected(canvasContainer.isSetIndent());
			this.griddingButton.setSelected(canvasContainer.isDrawGridding());
			this.crossLineButton.setSelected(canvasContainer.isDrawCrossing());

		} 
		else 
		{
			// With a null container every tool and any existing menu is disabled; the field is
			// already null, so NailAction ignores clicks.
			setToolsEnabled(false);
		}
    }
	
	/**
	 * Reads the container's data cycle and selects the matching toggle; for a cycle of 305 the
	 * switch selects periodToggle305. It returns early when there is no container or no data type,
	 * and a cycle with no matching case selects no button. The group's current model is first
	 * given setSelected(false).
	 */
	void selectCurrentPeriod()
	{
		if(this.canvasContainer == null)
			return;
		HistoryDataType data = canvasContainer.getHistroyDataType();
		if(data == null)
			return;
		int period = data.getDataCycle();
		ButtonModel modle = periodButtonGroup.getSelection();
		if(modle != null)
			modle.setSelected(false);
		switch(period)
		{
		case 310:
			periodToggle310.setSelected(true);
			break;
		case 302:
			periodToggle302.setSelected(true);
			break;
		case 303:
			periodToggle303.setSelected(true);
			break;
		case 304:
			periodToggle304.setSelected(true);
			break;
		case 305:
			periodToggle305.setSelected(true);	
			break;
		case 306:
			periodToggle306.setSelected(true);	
			break;
		case 309:
			periodToggle309.setSelected(true);	
			break;
		case 311:
			periodToggle311.setSelected(true);	
			break;	
		case 301:
			periodToggle301.setSelected(true);
			break;	
		case 313:
			periodToggle313.setSelected(true);
			break;	
		case 314:
			periodToggle314.setSelected(true);
			break;	
			default:
		}
	}
	/**
	 * Covers every button made in createToolButtons, plus the cycle and guides menus when they
	 * exist, so tool availability follows whether a container is set.
	 */
	private void setToolsEnabled(boolean enable)
	{
		this.changeIndentButton.setEnabled(enable);
		this.griddingButton.setEnabled(enable);
		crossLineButton.setEnabled(enable);
		zoomOutButton.setEnabled(enable);
		zoomInButton.setEnabled(enable);
		delButton.setEnabled(enable);
		delButton.setEnabled(enable);
		zoomOutButton.setEnabled(enable);
		zoomInButton.setEnabled(enable);
		dypassButton.setEnabled(enable);
		gannDownButton.setEnabled(enable);
		gannUpButton.setEnabled(enable);
		goldenArchButton.setEnabled(enable);
		horizontalButton.setEnabled(enable);
		regressionButton.setEnabled(enable);
		tangentButton.setEnabled(enable);
		textRectButton.setEnabled(enable);
		klineSelectButton.setEnabled(enable);
		polelineSelectButton.setEnabled(enable);
		periodToggle311.setEnabled(enable);
		periodToggle310.setEnabled(enable);
		periodToggle302.setEnabled(enable);
		periodToggle303.setEnabled(enable);
		periodToggle304.setEnabled(enable);
		periodToggle305.setEnabled(enable);
		periodToggle309.setEnabled(enable);
		periodToggle301.setEnabled(enable);
		periodToggle306.setEnabled(enable);
		periodToggle313.setEnabled(enable);
		periodToggle314.setEnabled(enable);
		analyzeRegionButton.setEnabled(enable);
		templateButton.setEnabled(enable);
		ordinateButton.setEnabled(enable);
		goldenSectionButton.setEnabled(enable);
		fibonacciLineButton.setEnabled(enable);
		
		if(cycleMenu != null)
			this.cycleMenu.setEnabled(enable);
		
		if(guidesMenu != null)
			this.guidesMenu.setEnabled(enable);
		
	}

	/**
	 * Static, so all bars share one lock; it serializes the lazy build while each instance still
	 * keeps its own toolBar.
	 */
	private static Object toolBarLock = new Object();

    /**
     * 獲取折線圖工具欄
     * @return 折線圖工具欄
     */
    public final CommandBar getCommandBar()
    {
    	// Checking and building under the lock makes a concurrent caller wait and then receive the
    	// finished bar instead of building a second one; buildToolBar runs while the lock is held.
    	synchronized(toolBarLock)
    	{
    	if(toolBar == null)
    	{
	    	// The bar's initial side, mode, index and orientation are passed to it unchanged; it
	    	// is floatable and is not a menu bar.
	    	toolBar = new MainFrameDockableBar("chartbar");
	    	toolBar.setTitle(Lang.DockableBarName_ChartToolBar);
	        toolBar.setInitSide(1);
			toolBar.setInitMode(2);
			toolBar.setInitIndex(2);
			toolBar.setOrientation(0);
			toolBar.setMenuBar(false);
			toolBar.setFloatable(true);
	    	this.buildToolBar();
		}	
        return toolBar;
    		    	
    	}
    }
    

	/**
	 * Walks the instrument tree depth first. A leaf becomes a menu item only if it is a
	 * DefaultMutableTreeNode holding a SearchItem whose instrument OrigDataCaptain reports as
	 * existing; any other leaf is skipped silently. The root adds its children straight into
	 * parentMenu, and every other inner node gets a submenu titled by its user object. For root,
	 * then group G, then leaves X and Y, newChartMenu gets submenu G holding items for X and Y.
	 */
	private void addInstrumentItems(JMenu parentMenu,TreeNode node)
	{
		if(node.isLeaf() )
		{
			if(!(node instanceof DefaultMutableTreeNode))
				return;
			DefaultMutableTreeNode mutableNode = (DefaultMutableTreeNode)node;
			Object item = mutableNode.getUserObject();
			if(!(item instanceof SearchItem))
				return;
			
			SearchItem searchItem = (SearchItem)item;
			
			if(!OrigDataCaptain.getInstance().isExistInstrument(searchItem.getInfo().getInstrument() ))
				return ;
			String label = GlobeParamSet.getInstrumentTag(searchItem.getInfo().getInstrument());
			JMenuItem menuItem = new JMenuItem(label);
			parentMenu.add(menuItem);
			menuItem.addActionListener(new InstrumentMenuItemListener(this,searchItem ));
		}
		else
		{
			if(!(node instanceof DefaultMutableTreeNode))
				return;
			
			//create a menu
			 JMenu chartMenu = parentMenu;
			
			if(!((DefaultMutableTreeNode)node).isRoot())
				 chartMenu =  new JMenu(((DefaultMutableTreeNode)node).getUserObject() + "");
			
			// The submenu is attached before its children are visited, so a group whose leaves are
			// all filtered out still shows up as an empty submenu.
			if(chartMenu != parentMenu)
				parentMenu.add(chartMenu);
			
			int children = node.getChildCount();
			for(int i = 0; i < children; i ++)
				addInstrumentItems(chartMenu,node.getChildAt(i));
			
		}
	}

	/**
	 * Sends a button's selected state to the current chart as its nail state.
	 */
	public static class NailAction extends AbstractAction
	{
		final ChartToolBar toolBar;

		public NailAction(ChartToolBar bar)
		{
			this.toolBar = bar;
			this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Nail));
			this.putValue(Action.SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Nail)));
		}
		
		@Override
		public void actionPerformed(ActionEvent event)
		{
			// The event source is cast to AbstractButton, so this action only works when attached
			// to a button; the button's selected state after the click becomes the new nail state.
			AbstractButton crossLineActionButton = (AbstractButton) event.getSource();
            boolean isSelected = crossLineActionButton.isSelected();
            
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			// With no chart set, the click is ignored.
			if (canvasAreaContainer != null)canvasAreaContainer.changeNailState(isSelected);
		}
	}
}
