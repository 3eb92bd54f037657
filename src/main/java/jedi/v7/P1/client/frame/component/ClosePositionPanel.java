/*
 * Shows one open CFD position in a bordered panel for closing it. The left side holds trade units,
 * a close-all box, direction, currency, floating P/L and ticket; the right side holds a single
 * closing price button above a price-move gap panel. Quotes enter through recQuoteData, are stored
 * in lastQuote and forwarded to the price button, and getMKTPrice reads that stored quote back. A
 * 500 ms Swing Timer wired to ClosePositionTimerListener starts in the constructor and runs until
 * destroy stops it. The inherited commit-component switch decides which controls are enabled and
 * whether incoming quotes are accepted.
 */
package jedi.v7.P1.client.frame.component;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.FlowLayout;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.ClickTradeListener;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientFont;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.openpos.OpenPositionListener;
import jedi.v7.P1.client.frame.price.PricePairsButton;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.InstrumentConfigManager;
import unnamed.PriceCalculator;
import unnamed.PriceMoveGap;
import unnamed.TradeConfigManager;

public class ClosePositionPanel extends TradePanelFather implements ClickTradeListener, OpenPositionListener,
		QuoteDataReceiver {
	private static final long serialVersionUID = 3041402658223371222L;
	/**
	 * The position being closed, read by the UI builders and handlers; the constructor assigns it
	 * before initComponent so every builder can use it.
	 */
	TTrade4CFD openPosition;
	private JTextField currencyField;
	private JTextField floatPLField;
	private JLabel typeField;
	ComboBoxSpinner tradeUnitSpinner;
	private PriceMoveGap priceMoveGap;
	private JLabel tradeUnitLabel;
	JCheckBox allCloseBox;
	/**
	 * Receivers that resetQuoteData passes each accepted quote to; it holds the closing price
	 * button made in createPriceButtonPanel.
	 */
	private Vector quoteReceiverVec = new Vector();
	/**
	 * Last quote accepted by recQuoteData; it stays null until a matching quote arrives while
	 * commit components are enabled, and getMKTPrice depends on it.
	 */
	private QuoteData lastQuote;
	/**
	 * Enabled price buttons that getCommitComponents returns together with the close-all box.
	 */
	private Vector commitCompVec = new Vector();
	private JPanel sendToMktPanel;
	/**
	 * Order id from the latest matching send-to-market notice, stored by
	 * onMktOrderHasSendToMarket.
	 */
	String messageID;
	/**
	 * Compared with the incoming hash in onMktOrderHasSendToMarket; only a notice carrying this
	 * value reveals the send-to-market row.
	 */
	String ipHashID;

	public ClosePositionPanel(TTrade4CFD openPosition) {
		this.openPosition = openPosition;
		initComponent();
		// A Swing Timer fires on the event thread every 500 ms and keeps repeating until destroy
		// stops it.
		timer = new Timer(500, new ClosePositionTimerListener(this));
		timer.start();
	}

	private void initComponent() {
		setOpaque(false);
		setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
		/*
		 * 行情区域，包括价格按钮
		 */
		add(createPricePanel(), JideBoxLayout.FIX);
		add(Box.createVerticalStrut(10));
		// The error panel is optional; when getErrorMsgPanel returns null, the layout simply
		// leaves it out.
		errMsgPanel = getErrorMsgPanel();
		if (errMsgPanel != null) {
			add(errMsgPanel, JideBoxLayout.FIX);
		}
		// This is the only flexible strut, so any extra height goes between the error area and the
		// send-to-market row.
		add(Box.createVerticalStrut(2), JideBoxLayout.FLEXIBLE);
		sendToMktPanel = createSendToMktPanel();
		// Hidden until onMktOrderHasSendToMarket sees a matching hash.
		sendToMktPanel.setVisible(false);
		add(sendToMktPanel, JideBoxLayout.FIX);
		// Seeds the price button with the registry's current quote so it shows a price before the
		// first live update; recQuoteData drops it if it is null or commit components are
		// disabled.
		this.recQuoteData(InstrumentRegistry.getInstance().getQuote(openPosition.getInstrument()));
		this.addAncestorListener(new ClosePositionAncestorListener(this));
	}

	/**
	 * Built lazily from the instrument's price-move setting and then reused, so every call returns
	 * the same object.
	 */
	private PriceMoveGap getPriceMoveGap() {
		if (priceMoveGap == null) {
			priceMoveGap = new PriceMoveGap(InstrumentConfigManager.getInstance().getPriceMoveSetting(
					openPosition.getInstrument()));
		}
		return priceMoveGap;
	}

	private JPanel createSendToMktPanel() {
		JPanel sendPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		sendPanel.setOpaque(false);
		JLabel descLabel = new JLabel(Lang.Description_HasSendToMkt, SwingConstants.RIGHT);
		final GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
		cancelButton.setVisible(Configuration.isCancelClickTrade());
		JEDIUIUtil.initJEDIButtonColor(cancelButton);
		cancelButton.addActionListener(new ClosePositionButtonListener(this, cancelButton));
		sendPanel.add(descLabel);
		sendPanel.add(cancelButton);
		return sendPanel;
	}

	private JPanel createPricePanel() {
		JPanel pricePanel = new JPanel();
		pricePanel.setOpaque(false);
		pricePanel.setLayout(new JideBoxLayout(pricePanel, JideBoxLayout.Y_AXIS));

		// Used here only for the currency name shown in currencyField.
		final Instrument instrument = InstrumentRegistry.getInstance().getInstrumentInfo(openPosition.getInstrument());

		JPanel rowPanel = new JPanel();
		rowPanel.setOpaque(false);
		rowPanel.setLayout(new JideBoxLayout(rowPanel, JideBoxLayout.X_AXIS, 10));

		JPanel labelPanel = new JPanel();
		labelPanel.setOpaque(false);
		labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.Y_AXIS, 3));
		JLabel operationLabel = new JLabel(Lang.CommLabel_TradeUnits, SwingConstants.RIGHT);
		operationLabel.setForeground(ClientColor.Color_InputPrompt);
		labelPanel.add(operationLabel);
		// The blank labels keep the label column level with the maximum-lots label and the
		// close-all box, which have no caption of their own.
		labelPanel.add(new JLabel(" "));
		labelPanel.add(Box.createVerticalStrut(4), JideBoxLayout.FIX);
		labelPanel.add(new JLabel(" "));
		labelPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		labelPanel.add(new JLabel(Lang.CommLabel_Direction, SwingConstants.RIGHT));
		labelPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		labelPanel.add(new JLabel(Lang.CommLabel_Currency, SwingConstants.RIGHT));
		labelPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		labelPanel.add(new JLabel(Lang.CommLabel_FloatPL, SwingConstants.RIGHT));
		labelPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		labelPanel.add(new JLabel(Lang.TableHeader_OrderID, SwingConstants.RIGHT));

		JPanel valuePanel = new JPanel();
		valuePanel.setOpaque(false);
		valuePanel.setLayout(new JideBoxLayout(valuePanel, JideBoxLayout.Y_AXIS, 3));

		JPanel unitPanel = new JPanel();
		unitPanel.setOpaque(false);
		unitPanel.setLayout(new JideBoxLayout(unitPanel, JideBoxLayout.X_AXIS));
		initTradeUnitSpinner();
		unitPanel.add(tradeUnitSpinner, JideBoxLayout.FIX);
		valuePanel.add(unitPanel);

		/*
		 * 最小手数无小数部分时按整数显示
		 */
		boolean holdFractinal = Math.round(CommDataUtil.getMinLots(openPosition.getAccount(), openPosition.getInstrument()) * 10) % 10 == 0;
		DecimalFormat df = DecimalUtil.createDecimalFormat(holdFractinal ? 0 : 1);
		tradeUnitLabel = new JLabel("(" + Lang.CommLabel_HighLevel + df.format(openPosition.getLots()) + ")");
		valuePanel.add(tradeUnitLabel);

		allCloseBox = new JCheckBox(Lang.CommLabel_CloseAllOrder);
		allCloseBox.setOpaque(false);
		allCloseBox.addChangeListener(new AllCloseStateListener(this));
		valuePanel.add(allCloseBox, JideBoxLayout.FIX);
		typeField = new JLabel();
		// 1 为买入，其余为卖出
		typeField.setText(openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
		valuePanel.add(typeField);

		JPanel currencyPanel = new JPanel();
		currencyPanel.setOpaque(false);
		currencyPanel.setLayout(new JideBoxLayout(currencyPanel, JideBoxLayout.X_AXIS));
		currencyField = new JTextField(instrument.getCurrencyName());
		currencyField.setColumns(8);
		currencyField.setEditable(false);
		currencyPanel.add(currencyField, JideBoxLayout.FIX);
		valuePanel.add(currencyPanel);

		JPanel floatPLPanel = new JPanel();
		floatPLPanel.setOpaque(false);
		floatPLPanel.setLayout(new JideBoxLayout(floatPLPanel, JideBoxLayout.X_AXIS));
		floatPLField = new JTextField();
		floatPLField.setColumns(15);
		floatPLField.setEditable(false);
		floatPLPanel.add(floatPLField, JideBoxLayout.FIX);
		valuePanel.add(floatPLPanel);
		valuePanel.add(new JLabel(openPosition.getTicket() + ""));

		rowPanel.add(Box.createHorizontalStrut(1), JideBoxLayout.FIX);
		rowPanel.add(labelPanel, JideBoxLayout.FIX);
		rowPanel.add(valuePanel, JideBoxLayout.FIX);
		rowPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		rowPanel.add(createPriceButtonPanel());
		rowPanel.add(Box.createHorizontalStrut(1), JideBoxLayout.FIX);
		// This runs after the change listener is attached, so AllCloseStateListener is notified of
		// the initial checked state.
		allCloseBox.setSelected(true);// 默认全部平仓打勾
		pricePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		pricePanel.add(rowPanel);
		pricePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		pricePanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return pricePanel;
	}
	
	

	final boolean isAllClose() {
		return allCloseBox.isSelected();
	}

	private JPanel createPriceButtonPanel() {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
		buttonPanel.setLayout(new JideBoxLayout(buttonPanel, JideBoxLayout.Y_AXIS, 5));
		JPanel pairPanel = new JPanel();
		pairPanel.setOpaque(false);
		pairPanel.setLayout(new JideBoxLayout(pairPanel, JideBoxLayout.X_AXIS, 5));
		// A long position (1) is closed by selling, so it gets the bid-side button; a short one
		// (0) gets the ask-side button; any other value adds no button at all.
		if (openPosition.getBuySell() == 1) {
			PricePairsButton sellPriceButton = new PricePairsButton(openPosition.getInstrument(), false);
			sellPriceButton.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
			sellPriceButton.getPricePairButtonLabel().setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
			sellPriceButton.getPricePairButtonLabel().setSubscriptLabelFont(
					ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
			sellPriceButton.getPricePairButtonLabel().setSuperscriptLabelFont(
					ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
			sellPriceButton.setPickLabelVisible(false);
			sellPriceButton.setDirectionIconVisible(false);
			sellPriceButton.setBuySellLabelText(Lang.PricePairs_Button_ClosePosition_Sell);
			sellPriceButton.addActionListener(new ClosePositionListener(this, sellPriceButton));
			// This repeats the branch condition, so the button ends up enabled and is therefore
			// also added to commitCompVec.
			sellPriceButton.setEnabled(openPosition.getBuySell() == 1);
			quoteReceiverVec.add(sellPriceButton);
			pairPanel.add(sellPriceButton);
			if (sellPriceButton.isEnabled()) {
				commitCompVec.add(sellPriceButton);
			}
		} else if (openPosition.getBuySell() == 0) {
			PricePairsButton buyPriceButton = new PricePairsButton(openPosition.getInstrument(), true);
			buyPriceButton.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
			buyPriceButton.getPricePairButtonLabel().setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
			buyPriceButton.getPricePairButtonLabel().setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
			buyPriceButton.getPricePairButtonLabel().setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
			buyPriceButton.setPickLabelVisible(false);
			buyPriceButton.setDirectionIconVisible(false);
			buyPriceButton.setBuySellLabelText(Lang.PricePairs_Button_ClosePosition_Buy);
			// The buy-side button uses ClosePositionRetryListener, while the sell side uses
			// ClosePositionListener.
			buyPriceButton.addActionListener(new ClosePositionRetryListener(this, buyPriceButton));
			buyPriceButton.setEnabled(openPosition.getBuySell() == 0);
			quoteReceiverVec.add(buyPriceButton);
			pairPanel.add(buyPriceButton);
			if (buyPriceButton.isEnabled()) {
				commitCompVec.add(buyPriceButton);
			}
		}
		buttonPanel.add(Box.createVerticalStrut(14), JideBoxLayout.FIX);
		buttonPanel.add(pairPanel, JideBoxLayout.FIX);
		buttonPanel.add(Box.createVerticalStrut(7), JideBoxLayout.FIX);
		buttonPanel.add(getPriceMoveGap().getPanel(), JideBoxLayout.FIX);
		buttonPanel.add(Box.createVerticalStrut(10));
		return buttonPanel;
	}

	/**
	 * Closing a long sells at the raw bid; closing a short buys at the ask after PriceCalculator
	 * adjusts it for the account. lastQuote must already be set, or this throws
	 * NullPointerException.
	 */
	final double getMKTPrice() {
		if (openPosition.getBuySell() == 1) {
			return lastQuote.getBid();
		} else {
			return PriceCalculator.adjustAskPrice(lastQuote.getAsk(), openPosition.getAccount(), openPosition.getInstrument());
		}
	}

	private void initTradeUnitSpinner() {
		double minLots = CommDataUtil.getMinLots(openPosition.getAccount(), openPosition.getInstrument());
		// The spinner starts at the full position size; the position lots plus 1E-5 and the
		// account's minimum lots are passed as floats.
		tradeUnitSpinner = new ComboBoxSpinner((float) openPosition.getLots(), 15, CommDataUtil.getPresetTradeUnits(),
				1, 0, (float) (openPosition.getLots() + 1E-5), (float) minLots);
	}

	@Override
	public void recQuoteData(QuoteData quoteData) {
		// A quote is dropped while commit components are disabled, when it is null, or when it is
		// for another instrument (compared case-insensitively); setEnableCommitComponents fetches
		// the latest quote again once re-enabled.
		if (isCommitComponentsEnabled() && quoteData != null && openPosition != null
				&& quoteData.getInstrument().equalsIgnoreCase(openPosition.getInstrument())) {
			this.lastQuote = quoteData;
			resetQuoteData();
		}
	}

	private void resetQuoteData() {
		Instrument instrument = InstrumentRegistry.getInstance().getInstrumentInfo(openPosition.getInstrument());
		TradeConfigManager cm = TradeConfigManager.getInstance();
		BasicCurrency basicCurrency = cm.getCurrency(instrument.getCurrencyName());
		for (Iterator iterator = quoteReceiverVec.iterator(); iterator.hasNext();) {
			QuoteDataReceiver quoteReceiver = (QuoteDataReceiver) iterator.next();
			// Every registered receiver gets the same stored quote.
			quoteReceiver.recQuoteData(lastQuote);
		}
	}

	final void onTimerInvoke() {
		// 定时更新浮动盈亏
		Instrument instrument = InstrumentRegistry.getInstance().getInstrumentInfo(openPosition.getInstrument());
		BasicCurrency basicCurrency = TradeConfigManager.getInstance().getCurrency(instrument.getCurrencyName());
		// Reads the position's floating P/L on each call, formats it for the instrument currency,
		// and appends a space and that currency's short name.
		floatPLField.setText(DecimalUtil.formatMoney(openPosition.get_floatPL(), instrument.getCurrencyName()) + " "
				+ basicCurrency.getShortName());
	}

	@Override
	public void openPositionChanged(long account) {
		// Changes for other accounts are ignored; the refresh is queued with invokeLater so it
		// runs on the event thread.
		if (account == openPosition.getAccount()) {
			SwingUtilities.invokeLater(new ClosePositionRefreshTask(this));
		}
	}

	/**
	 * 刷新手数上限标签，最小手数小数部分为0时按整数显示
	 */
	final void refreshTradeUnitsLabel() {
		boolean holdFractinal = Math.round(CommDataUtil.getMinLots(openPosition.getAccount(), openPosition.getInstrument()) * 10) % 10 == 0;
		DecimalFormat df = DecimalUtil.createDecimalFormat(holdFractinal ? 0 : 1);
		tradeUnitLabel.setText("(" + Lang.CommLabel_HighLevel + df.format(openPosition.getLots()) + ")");
	}

	@Override
	protected AbstractErrMsgPanel createErrorMsgPanel() {
		return new DefaultErrorMsgPanel();
	}

	@Override
	protected void setEnableCommitComponents(boolean enable) {
		// The parent call comes first, so the check below sees the switch after the parent has
		// applied it.
		super.setEnableCommitComponents(enable);
		if (isCommitComponentsEnabled() && openPosition != null) {
			this.recQuoteData(InstrumentRegistry.getInstance().getQuote(openPosition.getInstrument()));
		}

	}

	@Override
	protected JComponent[] getCommitComponents() {
		ArrayList list = new ArrayList();
		list.addAll(commitCompVec);
		list.add(allCloseBox);
		// The spinner is included only while partial close is chosen, so with close-all checked it
		// is left out of the returned set.
		if (!allCloseBox.isSelected()) {
			list.add(tradeUnitSpinner);
		}
		return (JComponent[]) list.toArray(new JComponent[0]);
	}

	public void onMktOrderHasSendToMarket(String hashIdentityCode, String orderId) {
		// Notices whose hash differs from ipHashID leave the panel unchanged.
		if (hashIdentityCode.equals(ipHashID)) {
			sendToMktPanel.setVisible(true);
			// Revalidating and repainting lets the newly shown row take its space in the layout at
			// once.
			validate();
			validateTree();
			repaint();
			this.messageID = orderId;
		}

	}

	@Override
	public void clickTradeStateChanged(ClickTradeEvent tickTradeEvent, int newState) {
	}

	@Override
	public String getInstrument() {
		return openPosition.getInstrument();
	}

	private Timer timer = null;

	/**
	 * Stops the repeating timer; without this call it keeps firing every 500 ms after the panel is
	 * discarded.
	 */
	public void destroy() {
		if (timer != null) {
			timer.stop();
		}
	}

}
