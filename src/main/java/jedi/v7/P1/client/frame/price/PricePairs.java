/*
 * Builds one Swing price tile for a single instrument: a header, a mid panel, sell and buy
 * buttons, and a bottom panel of click-trade controls, all inside a gradient container. Quotes
 * arrive through recQuoteData, which passes each one to the four receivers in quoteRecVec and then
 * queues a refresh on the event thread. A buy or sell goes through clickTrade_Buy or
 * clickTrade_Sell, which disable the commit controls, show a waiting panel and start a task.
 * Results return through dealWithResult and can be shown in a non-modal dialog by
 * switchToTradeResultPanel. The constructor must build components before updateColor and freshUI
 * run, since both use them without null checks.
 */
package jedi.v7.P1.client.frame.price;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.ColorUpdateListener;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.AbstractTradeResultPanel;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.GradientPanel;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.P1.client.frame.component.TradeResultPanel;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.OrderResult;
import unnamed.OrderReport;

public class PricePairs extends JPanel implements
		ColorUpdateListener, QuoteDataReceiver, ProfitLossStyleListener,
		FreshUIInterface {
	String instrument;
	
	/**
	 * Receivers that recQuoteData notifies, in insertion order: header, midPanel, buyButton,
	 * sellButton. destory empties it, so later quotes reach none of them.
	 */
	private Vector quoteRecVec = new Vector();

	PricePairsHeader header;

	private PricePairsMidPanel midPanel;

	private PricePairsButton buyButton;

	private PricePairsButton sellButton;

	private GradientPanel bottomContainer;
	
	private MouseListener popupMenuListener;
	private MouseMotionListener dragChartListener;
	
	private PopupMenuContributor optionsCustomizer;
	private JPanel container;

	PricePairsBottomPanel pairsBottomPanel;
	
	/**
	 * Only setClickTrade and isClickTrade use this flag; it is held apart from the check box in
	 * pairsBottomPanel.
	 */
	private boolean clickTrade;

	String messageID;

	public PricePairs(String instrument, PopupMenuContributor optionsCustomizer) {
		this.instrument = instrument;
		this.optionsCustomizer = optionsCustomizer;
		initComponent();
		updateColor();
		freshUI();
		
		// popupMenuListener is created inside initComponent, so these registrations must come
		// after it; buttonContainer is given the same listener there.
		header.addMouseListener(popupMenuListener);
		buyButton.addMouseListener(popupMenuListener);
		sellButton.addMouseListener(popupMenuListener);
		midPanel.addMouseListener(popupMenuListener);
		
		// Runs last because initDragSource walks only the children that exist when it is called.
		initDragSource();
	}
	
	public void setClickTrade(boolean clickTrade){
		if (this.clickTrade == clickTrade) return;
		
		this.clickTrade = clickTrade;
	}
	
	public boolean isClickTrade(){
		return clickTrade;
	}
	
	//初始化拖放功能
	private void initDragSource(){
		DragSource dragSource = DragSource.getDefaultDragSource();

		initDragSource(dragSource, this);
	}
	
	/**
	 * Attaches a recognizer to comp and recurses into its children, except for JButtons and
	 * PricePairsBottomPanel. Those get a recognizer themselves, but their children get none. Each
	 * recognizer gets its own DragGestureHandler bound to this tile.
	 */
	private void initDragSource(DragSource dragSource, Component comp){
		createDragGestureRecognizer(dragSource, comp);
		
		if (comp instanceof Container && !(comp instanceof JButton) && !(comp instanceof PricePairsBottomPanel)){
			Container container = (Container)comp;
			Component[] comps = container.getComponents();
			// A container with no children ends this branch of the recursion here.
			if (comps == null || comps.length <= 0) return;
			
			for (int i = 0; i < comps.length; i++) {
				initDragSource(dragSource, comps[i]);
			}
		}
	}

	private void createDragGestureRecognizer(DragSource dragSource, Component comp){
		dragSource.createDefaultDragGestureRecognizer(comp, DnDConstants.ACTION_COPY_OR_MOVE, new DragGestureHandler(this));
	}
	
	public String getInstrument() {
		return instrument;
	}

	/**
	 * Nesting: this tile holds container; container holds header (north) and bottomContainer
	 * (centre). bottomContainer holds pricePanel, which stacks midPanel, buttonContainer, a fixed
	 * 1-pixel strut and pairsBottomPanel.
	 */
	private void initComponent() {
		this.setLayout(new BorderLayout());
		this.container = new JPanel(new BorderLayout());
		container.setOpaque(false);
		
		popupMenuListener = new PopupMenuListener(this);
		
		header = new PricePairsHeader(instrument, optionsCustomizer);
		header.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		
		bottomContainer = new GradientPanel(SwingConstants.HORIZONTAL);
		bottomContainer.setLayout(new JideBoxLayout(bottomContainer,
				JideBoxLayout.X_AXIS));
		bottomContainer.setStartColor(ClientColor.Color_PricePairs_Startbg);
		bottomContainer.setMidColor(ClientColor.Color_PricePairs_Midbg);
		bottomContainer.setEndColor(ClientColor.Color_PricePairs_Endbg);

		JPanel pricePanel = new JPanel();
		pricePanel.setLayout(new JideBoxLayout(pricePanel, JideBoxLayout.Y_AXIS, 1));
		pricePanel.setOpaque(false);

		pricePanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 2, 3));
		// 视图组件
		midPanel = new PricePairsMidPanel(instrument);
		buyButton = new PricePairsButton(instrument, true);
		buyButton.addActionListener(new BuyActionListener(this));
		
		sellButton = new PricePairsButton(instrument, false);
		sellButton.addActionListener(new SellActionListener(this));
		
		// recQuoteData notifies the receivers in this order.
		quoteRecVec.add(header);
		quoteRecVec.add(midPanel);
		quoteRecVec.add(buyButton);
		quoteRecVec.add(sellButton);
		
		// updateColor, called right after this method, replaces this bevel border with a line
		// border.
		this.setBorder(BorderFactory.createRaisedBevelBorder());
		
		JPanel buttonContainer = new JPanel();
		buttonContainer.setOpaque(false);
		buttonContainer.setLayout(new JideBoxLayout(buttonContainer, JideBoxLayout.X_AXIS, 3));
		
		buttonContainer.addMouseListener(popupMenuListener);
		// Sell is added before buy, so it sits on the left.
		buttonContainer.add(sellButton);
		buttonContainer.add(buyButton);
		
		pricePanel.add(midPanel);
		pricePanel.add(buttonContainer);
		pricePanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		// pairs bottom panel
		pairsBottomPanel = new PricePairsBottomPanel(instrument);
		pairsBottomPanel.setOpaque(false);
		
		pricePanel.add(pairsBottomPanel);
		bottomContainer.add(pricePanel);

		container.add(header, BorderLayout.NORTH);
		container.add(bottomContainer);
		
		add(container);
	}

	/**
	 * Always records a recent trade. It goes further only when QuoteCache holds a quote for the
	 * instrument. Then it disables the commit controls and builds a waiting panel, which registers
	 * a result listener. It queues ShowBuyWaitingTask on the event thread and starts BuyTask with
	 * that quote. With no cached quote, nothing else happens and the controls stay enabled.
	 */
	final void clickTrade_Buy(double buyUnits, int mainType) {
		JEDIUIUtil.addRecentTradeRecord(instrument, new Date(), false);
		
		QuoteData data = QuoteCache.getQuoteData(instrument);
		if (data != null) {
			setEnableCommitComponents(false);
			JPanel waitingPanel = createWaitingPanel();
			
			SwingUtilities.invokeLater(new ShowBuyWaitingTask(this, waitingPanel));
			
			BuyTask buyTask = new BuyTask(this, data, buyUnits, mainType, waitingPanel);
			buyTask.start();
		} 
	}
	
	/**
	 * Mirrors clickTrade_Buy. SellTask takes units before the quote, whereas BuyTask takes the
	 * quote first.
	 */
	final void clickTrade_Sell(double sellUnits, int mainType) {
		JEDIUIUtil.addRecentTradeRecord(instrument, new Date(), false);

		QuoteData data = QuoteCache.getQuoteData(instrument);
		if (data != null) {
			setEnableCommitComponents(false);
			JPanel waitingPanel = createWaitingPanel();
			
			SwingUtilities.invokeLater(new ShowSellWaitingTask(this, waitingPanel));
			
			SellTask sellTask = new SellTask(this, sellUnits, data, mainType, waitingPanel);
			sellTask.start();
		}
	}
	
	/**
	 * The prompt label and progress icon sit in the centre, with a Cancel button to the east. Each
	 * call also adds a new TradeResultListener to the API proxy. The panel's ancestor listener
	 * gets a reference to that TradeResultListener.
	 */
	private JPanel createWaitingPanel(){
		JPanel waitingPanel = new JPanel(new BorderLayout(5, 3));

		JPanel promptPanel = new JPanel();
		promptPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 0));

		JLabel lblSendingOrder = new JLabel(Lang.Description_HasSendToMkt,
				JLabel.CENTER);
		promptPanel.add(lblSendingOrder);

		JLabel iconLabel = new JLabel();
		iconLabel.setIcon(IconImageFactory
				.getImageIcon(ClientImage.Icon_login_progress));
		promptPanel.add(iconLabel);

		GradientButton button = new GradientButton(Lang.CommLabel_Cancel);
		JEDIUIUtil.initJEDIButtonColor(button);
		button.setLabelMargin(new Insets(0, 3, 0, 3));
		button.addActionListener(new CancelButtonListener(this, button,
				waitingPanel));
		// The button starts hidden; TradeResultListener and CancelButtonListener both hold a
		// reference to it.
		button.setVisible(false);

		waitingPanel.add(promptPanel);
		waitingPanel.add(button, BorderLayout.EAST);

		TradeResultListener listener = new TradeResultListener(this, button, iconLabel, waitingPanel);
		APIDataChangeListenerProxy.getInstance().addListener(listener);
		
		waitingPanel.addAncestorListener(new WaitingPanelAncestorListener(this, listener));

		return waitingPanel;
	}
	
	protected final void dealWithResult(OrderResult orderResult, int mainType) {
		// ShowResultTask runs later on the event thread, so a background task can call this
		// method.
		SwingUtilities.invokeLater(new ShowResultTask(this, orderResult, mainType));
	}
	
	/**
	 * Shows the result panel in a non-modal dialog owned by the tile's window, centred on it and
	 * disposed on close. Nothing is shown if tradeData is neither an OrderResult nor an
	 * OrderReport. Nothing is shown either if the window ancestor is not a JFrame or a JDialog,
	 * which includes a null ancestor before the tile is shown.
	 */
	public final void switchToTradeResultPanel(Object tradeData, int mainType){
		AbstractTradeResultPanel container = createTradeResultPanel(tradeData, mainType);
		if (container != null) {
			Window window = SwingUtilities.getWindowAncestor(this);
			JDialog dialog = null;
			if (window instanceof JFrame) {
				dialog = new JDialog((JFrame) window, false);
			} else if (window instanceof JDialog) {
				dialog = new JDialog((JDialog) window, false);
			}

			if (dialog != null) {
				dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				dialog.getContentPane().add(container);

				JEDIUIUtil.setContainerLimpidity(container);
				dialog.pack();
				JEDIUIUtil.locateOwnerCenter(dialog);
				dialog.setVisible(true);
			}
		}
	}
	
	protected final AbstractTradeResultPanel createTradeResultPanel(Object tradeData, int mainType){
		if (tradeData instanceof OrderResult) 	return new TradeResultPanel((OrderResult)tradeData, mainType);
		else if(tradeData instanceof OrderReport) return new TradeResultPanel((OrderReport)tradeData, mainType);
		return null;
	}

	public final void showError(String title, String errorInfo) {
		// Delegates directly, so it runs on the caller's thread.
		showErrorInDispatcherThread(title, errorInfo);
	}
	
	public final void showErrorInDispatcherThread(String title, String errorInfo){
		try {
			setEnableCommitComponents(false);
			// The title is matched case-insensitively, and a null title falls to the plain dialog.
			// Only "ERR_TradeDisabled" gets the trade-disabled icon.
			if (title != null && title.equalsIgnoreCase("ERR_TradeDisabled")){
				JOptionPane.showMessageDialog(this, errorInfo,
						Lang.DialogTitle_ErrorInfo,
						JOptionPane.ERROR_MESSAGE,
						IconImageFactory.getImageIcon(ClientImage.Icon_Message_TradeDisabled));
			} else {
				JOptionPane.showMessageDialog(this, errorInfo,
						Lang.DialogTitle_ErrorInfo,
						JOptionPane.ERROR_MESSAGE);
			}
			// showMessageDialog blocks until the dialog is dismissed, so the controls stay
			// disabled while the error is visible.
			setEnableCommitComponents(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void recQuoteData(QuoteData quoteData) {
		// Receivers are called synchronously on the calling thread; only the refresh is deferred
		// to the event thread.
		for (Iterator iter = quoteRecVec.iterator(); iter.hasNext();) {
			QuoteDataReceiver recv = (QuoteDataReceiver) iter.next();
			recv.recQuoteData(quoteData);
		}
		SwingUtilities.invokeLater(new RefreshQuoteTask(this));
	}

	public void freshUI() {
		// 根据INSTRUMENT是否启动，来设定是否enable TradeButton
		if (CommDataUtil.isTradable(InstrumentRegistry.getInstance().getInstrument3(instrument))) {
			buyButton.setEnabled(true);
			sellButton.setEnabled(true);
		} else {
			buyButton.setEnabled(false);
			sellButton.setEnabled(false);
		}
		
		header.freshUI();
	}

	public void profitLossStyleChanged(int style) {
		if (midPanel != null){
			midPanel.profitLossStyleChanged(style);
		}
		if (header != null){
			header.profitLossStyleChanged(style);
		}
	}
	
	public int getProfitLossStyle(){
		// Has no null check, unlike profitLossStyleChanged.
		return midPanel.getProfitLossStyle();
	}
	
	private void setBorderColor(Color color){
		this.setBorder(BorderFactory.createLineBorder(color));
	}

	public void updateColor() {
		if (header != null){
			header.updateColor();
		}
		if (midPanel != null) {
			midPanel.updateColor();
		}
		if (buyButton != null) {
			buyButton.updateColor();
		}
		if (sellButton != null) {
			sellButton.updateColor();
		}
		if (bottomContainer != null) {
			bottomContainer.setStartColor(ClientColor.Color_PricePairs_Startbg);
			bottomContainer.setMidColor(ClientColor.Color_PricePairs_Midbg);
			bottomContainer.setEndColor(ClientColor.Color_PricePairs_Endbg);
		}

		// container and this tile's own border are set without null checks. The outer line border
		// replaces the bevel border from initComponent.
		container.setBorder(BorderFactory.createLineBorder(ClientColor.Color_PricePairsBorder_Inner));
		setBorderColor(ClientColor.Color_PricePairsBorder);
	}
	
	/**
	 * Removes the popup listener from the four components registered in the constructor. It then
	 * destroys the bottom panel's price-move-gap component and empties the quote receivers.
	 */
	public void destory(){
		if (header != null){
			header.removeMouseListener(popupMenuListener);
		}
		if (buyButton != null){
			buyButton.removeMouseListener(popupMenuListener);
		}
		if (sellButton != null){
			sellButton.removeMouseListener(popupMenuListener);
		}
		if (midPanel != null){
			midPanel.removeMouseListener(popupMenuListener);
		}
		
		if(pairsBottomPanel!=null)
		{
			pairsBottomPanel.destroy();
		}
		quoteRecVec.clear();
	}

	protected void setEnableCommitComponents(boolean enabled){
		// PricePairsBottomPanel.setEnabled also recomputes its spinner and gap-input state.
		pairsBottomPanel.setEnabled(enabled);
		buyButton.setEnabled(enabled);
		sellButton.setEnabled(enabled);
	}
	
	/**
	 * Same as the two-argument form, without the trade-disabled icon case.
	 */
	public final void showErrorInDispatcherThread(String errorInfo){
		try {
			setEnableCommitComponents(false);
			JOptionPane.showMessageDialog(this, errorInfo,
					Lang.DialogTitle_ErrorInfo,
					JOptionPane.ERROR_MESSAGE);
			setEnableCommitComponents(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
