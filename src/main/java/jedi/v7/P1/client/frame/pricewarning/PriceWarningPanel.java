/*
 * Hosts the price warning screen: a toggle button that shows or hides the configuration panel, the
 * sortable warning table, and a close button. The panel registers itself with the API data-change
 * proxy when it is built. Of the trade events it receives, it acts on only two: new quotes go to
 * the configuration panel, and reached warnings are added to the table model. When a warning is
 * reached, the enclosing window is made visible, the warning's table label is flashed by a
 * separate thread, and a notice dialog pops up. A TableRefreshThread is started for this panel as
 * soon as the model exists.
 */
package jedi.v7.P1.client.frame.pricewarning;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ColorUpdateListener;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.GradientToggleButton;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.util.ColumnChooserInstaller;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.TableColumnInitUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

public class PriceWarningPanel extends JPanel implements TradeEventListener,ColorUpdateListener{

	private MTP3ClientTable priceWarningTable;
	PriceWarningTableModel priceWarningTableModel;
	PriceWarningCfgPanel cfgPanel;
	GradientToggleButton displayButton;
	GradientButton closeButton;
	
	
	public void setInstrument(String instr){
		cfgPanel.setInstrument(instr);
	}

	/**
	 * Components are created before layout because layoutComponent adds cfgPanel and the table
	 * built in initComponent. Listener registration comes last, so events arrive only after the
	 * fields they use are set.
	 */
	public PriceWarningPanel(){
		this.initComponent();
		this.layoutComponent();
		this.setPreferredSize(new Dimension(600,500));
		(APIDataChangeListenerProxy.getInstance()).addListener(this);
	}

	private void initComponent(){
		this.initPriceWarningTable();
		this.initPriceWarningConfigPanel();
	}

	private void initPriceWarningConfigPanel() {
		cfgPanel = new PriceWarningCfgPanel();
		cfgPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		cfgPanel.addComponentListener(new ConfigPanelComponentListener(this));		

	}

	/**
	 * The model is built before the table wraps it in MTP3SortableTableModel, so view rows can
	 * differ from model rows. The refresh thread starts with this panel while priceWarningTable is
	 * still unassigned.
	 */
	private void initPriceWarningTable() {
		priceWarningTableModel = new PriceWarningTableModel();
		new TableRefreshThread(this).start();
		this.priceWarningTable = new PriceWarningTable(new MTP3SortableTableModel(priceWarningTableModel));
		TableColumnInitUtil.initFitTable(this.priceWarningTable);
	}

	private void layoutComponent(){
		
		JPanel mainPanel = new JPanel();
		// The control bar and config panel are added as FIX so they keep their preferred height,
		// and the workspace takes the remaining vertical space.
		mainPanel.setLayout(new JideBoxLayout(mainPanel, JideBoxLayout.Y_AXIS, 3));
		
		JPanel controlPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));		
		displayButton = new GradientToggleButton(Lang.CommLabel_PriceWarningCfg);
		displayButton.setLabelMargin(new Insets(3, 4, 3, 4));
		displayButton.addActionListener(new DisplayButtonListener(this));
		controlPanel.add(displayButton);
		
		mainPanel.add(controlPanel,JideBoxLayout.FIX);
		mainPanel.add(this.cfgPanel,JideBoxLayout.FIX);
		mainPanel.add(this.createWorkSpace());
		
		setLayout(new BorderLayout());
		add(mainPanel);
		
		JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,3,3));
		closeButton = new GradientButton(Lang.CommLabel_Close);
		closeButton.setLabelMargin(new Insets(3, 4, 3, 4));
		closeButton.addActionListener(new CloseButtonListener(this));
		bottomPanel.add(this.closeButton);
		add(bottomPanel, BorderLayout.SOUTH);
		
	}


	protected JComponent createWorkSpace() {
		JPanel workArea = new JPanel(new BorderLayout());
	
		// Once the table sits in the scroll pane its parent is the viewport, so the colour set
		// below fills the area under the last row.
		JScrollPane scrollPane = new JScrollPane(this.priceWarningTable);
		workArea.add(scrollPane);
		this.priceWarningTable.getParent().setBackground(ClientColor.Color_TableScroll_bg);
		
		// The renderer is kept in a field because onPriceWarningReached asks it for a warning's
		// label to flash.
		this.tableRenderer = new PriceWarningTableCellRenderer();
		this.priceWarningTable.setDefaultCellRenderer(this.tableRenderer);
		ColumnChooserInstaller.installColumnChooser(this.priceWarningTable);
		
		return workArea;
	}
	
	public void onInstrumentAccountCfgChanged(long accountId, String instrumentType) {

	}

	public void onInstrumentChanged(String instrumentId) {

	}

	public void onInstrumentGroupCfgChanged(String userId,
			String instrumentGroup) {

	}

	public void onInstrumentTypeChanged(String instrumentType) {

	}

	public void onMessageReceive(MessageToAccount msg) {

	}

	public void onMoneyAccountChanged(Long accountId) {

	}

	public void onNewAskVolumn(String instrumentId, double volumn) {

	}

	public void onNewBidVolumn(String instrumentId, double volumn) {

	}

	public void onNewQuote(QuoteData arg0) {
		if(this.cfgPanel != null){
			this.cfgPanel.recQuoteData(arg0);
		}
	}

	public void onOrderChanged(Long orderId) {

	}

	public void onOrderTrade(Long orderId) {

	}

	/**
	 * Every incoming warning is added to the model and the columns are refitted. Only warnings
	 * with getIsPriceReach() == 1 trigger the window, flash and dialog alerts.
	 */
	public void onPriceWarningReached(PriceWarning info) {
		priceWarningTableModel.addPriceWarning(info);
		TableColumnInitUtil.initFitTable(this.priceWarningTable);
		if(info.getIsPriceReach() == 1){
			// Making the window ancestor visible brings a hidden price warning window back when an
			// alert fires.
			Window w = SwingUtilities.getWindowAncestor(PriceWarningPanel.this);
			if(w != null){
				w.setVisible(true);
			}
			
			if(this.tableRenderer != null){
				// The row is looked up in the model by guid. The label comes from the renderer's
				// per-guid cache, so the flash thread changes the same label the table paints for
				// this warning, and it receives the label's current colours.
				int row = this.priceWarningTableModel.getPriceWarningIndex(info.getGuid());
				JLabel l = null;
				l = this.tableRenderer.getRendererLabel(info.getGuid(), row, false);
				Color defColor_fc = l.getForeground();
				Color defColor_bc = l.getBackground(); 
				if(l != null){
					FlashRendererThread t = new  FlashRendererThread(PriceWarningPanel.this,l,info,defColor_fc,defColor_bc);
					t.start();
				}
			}
			
			PriceWarningReachedInfoDialog.showPriceWarningReachInfo(info);
		}

	}

	public void onRolloverChanged(String instrumentId) {

	}

	public void onSimpleNews(SimpleNewsNode node) {

	}

	public void onTradeChanged(Long tradeId) {

	}

	public void onTradeTypeChanged() {

	}
	
	private PriceWarningTableCellRenderer tableRenderer;

	public void updateColor() {
		JEDIUIUtil.initJEDIToggleButtonColor(displayButton);
		JEDIUIUtil.initJEDIButtonColor(closeButton);
		this.repaint();
	}

	/**
	 * Showing or hiding the config panel changes the box layout's heights, so the tree is
	 * validated and repainted and the table area resizes at once.
	 */
	public void showPriceWarningCfgPanel(boolean isVisible) {
		this.cfgPanel.setVisible(isVisible);
		this.validateTree();
		this.revalidate();
		this.repaint();	
	}

	public String getDiaplayInstrument() {
		return cfgPanel.getSelectedInstrument();
	}
	public void onMktOrderHasSendToMarket(String localId, String clientOrderId){
		
	}

	public void onAccountFundDepositChanged(long accountId) {
	
	}
}
