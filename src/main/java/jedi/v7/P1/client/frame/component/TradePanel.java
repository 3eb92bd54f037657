/*
 * Builds a Swing panel for click trading one instrument: an account selector, a trade-unit spinner
 * with price-move-gap controls, two price buttons, stop and limit spinners with forecast labels,
 * an optional force-open checkbox, a required-margin label and a hidden "sent to market" strip.
 * The instrument field is read by nearly every builder and calculator, so it must be set before
 * initComponent runs. Quote updates enter through recQuoteData, which re-reads QuoteCache, pushes
 * that quote to the two price buttons and queues refresh and margin tasks on the event thread.
 * Stop and limit minimum distances come from instrument settings combined with the current ask-bid
 * spread in points. The TradePanel* listener and task objects are each handed this panel.
 */
package jedi.v7.P1.client.frame.component;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.ClickTradeListener;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientFont;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.PricePairButtonLabel;
import jedi.v7.P1.client.frame.price.PricePairsButton;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.frame.price.VolumnListener;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.station.comm.ui.layout.CellLayout;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;

import unnamed.AccountCache;
import unnamed.ConfigManager2;
import unnamed.PriceCalculator;
import unnamed.PriceMoveGap;

/**
 * Acts as the receiver for quote, volume and click-trade notifications and relays them to its
 * price buttons or to tasks queued on the Swing event thread.
 */
@SuppressWarnings("serial")
public class TradePanel extends TradePanelFather implements ClickTradeListener, QuoteDataReceiver,
		VolumnListener {

	/**
	 * Created lazily by getTradeBasicParamPanel, using the minimum and maximum lots of whichever
	 * account is selected at that moment.
	 */
	ComboBoxSpinner tradeUnitSpinner;

	/**
	 * Created on first use by getPriceMoveGap and reconfigured by setInstrument.
	 */
	private PriceMoveGap priceMoveGap;

	private JLabel tradeUnitLabel;

	private JTextField currencyField;

	/**
	 * Values are distances in points from the current price; getStopPrice and getLimitPrice return
	 * 0 when the spinner is disabled or its value rounds to 0 or less.
	 */
	ValueRangeSpinner stopSpinner;
	ValueRangeSpinner limitSpinner;

	/**
	 * Holds Long account IDs in ascending order; getSelectedAccount relies on the items being
	 * Long.
	 */
	JComboBox accountBox;

	JCheckBox ensureStopCheckBox;

	private JLabel ensureGapLabel;

	private JLabel stopLabel;
	private JLabel limitLabel;

	private IFForecastLabel stopForecastLabel;
	private IFForecastLabel limitForecastLabel;

	JLabel reqMarginField;

	JCheckBox forceOpenBox;

	/**
	 * Holds the two price buttons. Each element is cast to QuoteDataReceiver in resetQuoteData and
	 * to VolumnListener in the volume callbacks, so anything added here must implement both.
	 */
	private Vector quoteReceiverVec = new Vector();

	String instrument;

	/**
	 * Field initializers run after super() and before the constructor body, so initComponent sees
	 * this value. When the force-open option is hidden it is true; otherwise it comes from the
	 * trade configuration.
	 */
	boolean origForceState = DBClientConfig.isShowForceOpenPosition() ? Configuration
			.getTradeConfig().isOpenNew() : true;

	/**
	 * onMktOrderHasSendToMarket compares incoming ids against this value; while it is null, no
	 * notice matches.
	 */
	String ipHashID;

	/**
	 * Keeps the message id from the last notice that matched ipHashID.
	 */
	String messageID;

	private JPanel sendToMktPanel;
	private JPanel tradeBasicParamPanel;

	/**
	 * The instrument is assigned before initComponent because the builders look it up.
	 * origForceState is then re-read from the checkbox so that it reflects the state actually
	 * shown.
	 */
	public TradePanel(String inst) {
		super();
		instrument = inst;
		initComponent();
		origForceState = forceOpenBox.isSelected();
	}

	/**
	 * Only the price-button quotes, the queued refresh and margin tasks, and the move-gap
	 * configuration follow the new instrument here.
	 */
	public void setInstrument(String instrument) {
		this.instrument = instrument;
		resetQuoteData();
		getPriceMoveGap().setConfig(
				ConfigManager2.getInstance().getMoveGapConfig(instrument));
	}

	/**
	 * Stacks the sub-panels vertically with 3-pixel gaps. Order matters: the account box is filled
	 * first because the trade-unit spinner reads the selected account. The ensure-stop checkbox is
	 * also created before the stop spinner, because that spinner calls isGuarateed.
	 */
	private void initComponent() {
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
		this.setBackground(ClientColor.Color_TableScroll_bg);

		forceOpenBox = new JCheckBox(Lang.CommLabel_ForceOpen);
		forceOpenBox.setOpaque(false);
		// When the option is hidden, the box stays selected so isOpenNew reports true.
		if (DBClientConfig.isShowForceOpenPosition()) {
			forceOpenBox.setSelected(origForceState);
		} else {
			forceOpenBox.setSelected(true);
		}

		accountBox = new JComboBox();
		accountBox.setOpaque(false);

		this.add(Box.createVerticalStrut(2), JideBoxLayout.FIX);

		add(createAccountPanel(), JideBoxLayout.FIX);

		add(createPricePanel(), JideBoxLayout.FIX);

		add(createLimitStopPanel(), JideBoxLayout.FIX);
		// Built even when hidden, because building it attaches the force-state listener to
		// forceOpenBox.
		JPanel jpanel = this.forceOpenPanel();
		if (DBClientConfig.isShowForceOpenPosition()) {
			add(jpanel, JideBoxLayout.FIX);
		}
		add(this.createReqPanel(), JideBoxLayout.FIX);

		// The base class may return no error panel, hence the null check.
		errMsgPanel = getErrorMsgPanel();
		if (errMsgPanel != null) {
			add(errMsgPanel, JideBoxLayout.FIX);
		}

		// The only FLEXIBLE item: it takes up spare height, which keeps sendToMktPanel pinned to
		// the bottom.
		add(Box.createVerticalStrut(2), JideBoxLayout.FLEXIBLE);
		sendToMktPanel = createSendToMktPanel();
		sendToMktPanel.setVisible(false);
		add(sendToMktPanel, JideBoxLayout.FIX);

		// Seeds the price buttons with the registry quote; recQuoteData ignores it while commit
		// components are disabled.
		if (instrument != null) {
			QuoteData data = InstrumentRegistry.getInstance().getQuote(
					instrument);
			recQuoteData(data);
		}

		this.addAncestorListener(new TradePanelAncestorListener(this));
	}

	/**
	 * Builds the move-gap helper on first call, so code that runs before or after initComponent
	 * gets the same instance.
	 */
	private PriceMoveGap getPriceMoveGap() {
		if (priceMoveGap == null) {
			priceMoveGap = new PriceMoveGap(ConfigManager2.getInstance()
					.getMoveGapConfig(instrument));
		}
		return priceMoveGap;
	}

	/**
	 * Sets the spinner to the click-trade units preset for the selected account and instrument;
	 * the account is -1 when none is selected.
	 */
	final void resetTradeUnitsSpinnerValue() {
		long acc = getSelectedAccount();
		float value = CommDataUtil.getClickTradeUnits(acc, instrument);
		tradeUnitSpinner.setValue(value);
	}

	/**
	 * The prototype value fixes the combo box width at about eight characters, whatever account
	 * IDs it holds.
	 */
	private JPanel createAccountPanel() {
		JPanel jpanel = new JPanel(new BorderLayout());
		jpanel.setOpaque(false);
		JPanel temp = new JPanel();
		temp.setOpaque(false);
		temp.setLayout(new JideBoxLayout(temp, JideBoxLayout.X_AXIS, 5));
		JLabel jlabel = new JLabel(Lang.CommLabel_Account);
		temp.add(jlabel, JideBoxLayout.FIX);
		initAccountComboBox();
		accountBox.setPrototypeDisplayValue("AAAAAAAA");
		temp.add(accountBox, JideBoxLayout.FIX);
		temp.setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 0));
		jpanel.add(temp);
		jpanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return jpanel;
	}

	/**
	 * Stays hidden until onMktOrderHasSendToMarket matches. Its cancel button shows only when
	 * Configuration allows cancelling click trades.
	 */
	private JPanel createSendToMktPanel() {
		JPanel jpanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		jpanel.setOpaque(false);

		JLabel alreadySendLabel = new JLabel(Lang.Description_HasSendToMkt,
				SwingConstants.RIGHT);

		GradientButton cancelOrderButton = new GradientButton(
				Lang.CommLabel_Cancel);
		cancelOrderButton.setVisible(Configuration.isCancelClickTrade());
		JEDIUIUtil.initJEDIButtonColor(cancelOrderButton);
		cancelOrderButton
				.addActionListener(new TradePanelCommitButtonListener(this,
						cancelOrderButton));

		jpanel.add(alreadySendLabel);
		jpanel.add(cancelOrderButton);

		return jpanel;
	}

	/**
	 * Collects account IDs as boxed Longs, sorts them ascending and adds them in that order.
	 * Adding the first item makes a JComboBox select it, so getSelectedAccount works right after
	 * this. The item listener is attached last so that auto-selection does not fire it. With no
	 * accounts the box stays empty and the selected account is -1.
	 */
	private void initAccountComboBox() {

		AccountStore[] arr = AccountCache.getInstance().getAccountStores();

		List list = new ArrayList();
		for (int i = 0; i < arr.length; i++) {
			long id = arr[i].getAccountID();
			list.add(id);
		}
		Collections.sort(list);
		long[] accIds = new long[list.size()];
		for (int i = 0; i < accIds.length; i++) {
			accIds[i] = (Long) list.get(i);
		}

		for (int i = 0; i < accIds.length; i++) {
			accountBox.addItem(accIds[i]);
		}

		accountBox.addItemListener(new TradePanelAccountChangeListener(this));
	}

	/**
	 * Lays out, left to right: a 10-pixel indent, the trade parameter grid, a 5-pixel gap, the
	 * price buttons and a 3-pixel margin, with 3-pixel struts above and below.
	 */
	private JPanel createPricePanel() {
		JPanel jpanel = new JPanel();
		jpanel.setOpaque(false);
		jpanel.setLayout(new JideBoxLayout(jpanel, JideBoxLayout.Y_AXIS));

		InstrumentRegistry.getInstance().getInstrument3(instrument);
		JPanel jpanel2 = new JPanel();
		jpanel2.setOpaque(false);
		jpanel2.setLayout(new JideBoxLayout(jpanel2, JideBoxLayout.X_AXIS, 5));

		jpanel2.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		jpanel2.add(getTradeBasicParamPanel(), JideBoxLayout.FIX);
		jpanel2.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		jpanel2.add(this.createPriceButtonPanel());
		jpanel2.add(Box.createHorizontalStrut(3), JideBoxLayout.FIX);

		jpanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		jpanel.add(jpanel2);
		jpanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

		jpanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return jpanel;
	}

	/**
	 * Builds the grid once and then returns the cached panel. The units label wraps the account's
	 * formatted minimum and maximum lots as "(min--max)". The currency field is read-only and
	 * shows the instrument's currency name.
	 */
	private JPanel getTradeBasicParamPanel() {
		if (tradeBasicParamPanel == null) {
			initTradeUnitSpinner();
			Instrument ins = InstrumentRegistry.getInstance().getInstrument3(
					instrument);
			long accountId = getSelectedAccount();

			tradeBasicParamPanel = new JPanel();
			tradeBasicParamPanel.setOpaque(false);
			tradeBasicParamPanel.setLayout(new CellLayout(1, 1, new int[] { 22,
					22, 22, 22 }, new int[] { 50, 80 }, 3, 3));

			JLabel jlabel = new JLabel(Lang.CommLabel_TradeUnits,
					SwingConstants.RIGHT);
			JLabel jlabel2 = new JLabel(Lang.CommLabel_Currency,
					SwingConstants.RIGHT);

			tradeUnitLabel = new JLabel("("
					+ CommDataUtil.formatMinLots(accountId, instrument) + "--"
					+ CommDataUtil.formatMaxLots(accountId, instrument) + ")");

			currencyField = new JTextField(ins.getCurrencyName());
			currencyField.setColumns(8);
			currencyField.setEditable(false);

			JPanel jp1 = new JPanel();
			jp1.setOpaque(false);
			jp1.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
			jp1.add(getPriceMoveGap().getUpPanel());


			tradeBasicParamPanel.add(jlabel, CellLayout.cell(0, 0));
			tradeBasicParamPanel.add(tradeUnitSpinner, CellLayout.cell(0, 1));
			tradeBasicParamPanel.add(tradeUnitLabel, CellLayout.cell(1, 1));
			tradeBasicParamPanel.add(jlabel2, CellLayout.cell(2, 0));
			tradeBasicParamPanel.add(currencyField, CellLayout.cell(2, 1));

			tradeBasicParamPanel.add(jp1, CellLayout.cell(3, 0));
			tradeBasicParamPanel.add(getPriceMoveGap().getDownPanel(),
					CellLayout.cell(3, 1));
		}

		return tradeBasicParamPanel;
	}

	/**
	 * Returns -1 when nothing is selected or the selection is not a Long, for example when the box
	 * is empty.
	 */
	final long getSelectedAccount() {
		Object accountObj = accountBox.getSelectedItem();
		long account = -1;
		if (accountObj instanceof Long) {
			account = (Long) accountObj;
		}
		return account;
	}

	/**
	 * Defers the margin recalculation to the Swing event thread, so callers on other threads can
	 * use it.
	 */
	final void refreshReqMargin() {
		SwingUtilities.invokeLater(new TradePanelMarginUpdateTask(this));
	}

	/**
	 * Bounds the spinner by the selected account's minimum and maximum lots, then applies the
	 * preset value. The change listener is added after that, so the preset does not reach it.
	 */
	private void initTradeUnitSpinner() {

		long acc = getSelectedAccount();
		double maxLots = CommDataUtil.getMaxLots(acc, instrument);
		double minLots = CommDataUtil.getMinLots(acc, instrument);

		tradeUnitSpinner = new ComboBoxSpinner(15,
				CommDataUtil.getPresetTradeUnits(), 1, (float) minLots,
				(float) maxLots, (float) minLots);
		resetTradeUnitsSpinnerValue();
		tradeUnitSpinner.addChangeListener(new TradePanelUnitsChangeListener(
				this));
	}

	/**
	 * Seeded with the current stop safe gap, or 0 if no quote is cached yet. Both overrides
	 * refresh the stop forecast and print any exception rather than let it escape the spinner
	 * callback.
	 */
	private void initStopSpinner() {
		QuoteData quote = QuoteCache.getQuote(instrument);
		int stopSafeGap = quote == null ? 0 : calcStopSafeGap(quote,
				getSelectedAccount(), isGuarateed());

		stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop,
				stopSafeGap, 1.0, 0, false) {
			@Override
			protected void valueUpdateAction() {
				try {
					refreshStopForeCast();
				} catch (Exception pe) {
					pe.printStackTrace();
				}

			}

			@Override
			protected void toggleEnableAction() {
				try {
					refreshStopForeCast();
				} catch (Exception pe) {
					pe.printStackTrace();
				}
			}
		};

		stopSpinner
				.addValueUpdateListener(new TradePanelStopForecastCallback(this));
	}

	/**
	 * Mirrors initStopSpinner, but seeds with the limit safe gap and refreshes the limit forecast.
	 */
	private void initLimitSpinner() {
		QuoteData quote = QuoteCache.getQuote(instrument);
		int stopSafeGap = quote == null ? 0 : calcLimitSafeGap(quote,
				getSelectedAccount());
		limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit, stopSafeGap,
				1.0, 0, false) {
			@Override
			protected void valueUpdateAction() {
				try {
					refreshLimitForeCast();
				} catch (Exception pe) {
					pe.printStackTrace();
				}

			}

			@Override
			protected void toggleEnableAction() {
				try {
					refreshLimitForeCast();
				} catch (Exception pe) {
					pe.printStackTrace();
				}
			}
		};

		limitSpinner
				.addValueUpdateListener(new TradePanelLimitForecastCallback(
						this));
	}

	/**
	 * When guaranteed, shows the extra charge, e.g. a charge point of 5 gives "(<label>+/-5)".
	 * Both forecasts are then recomputed, since the stop minimum depends on the guarantee choice.
	 */
	final void resetGuarateed() {
		Instrument instr = InstrumentRegistry.getInstance().getInstrument3(
				instrument);
		if (isGuarateed()) {
			int chargePoint = instr.getGuaranteeStopChargePoint();

			ensureGapLabel.setText("(" + Lang.CommLabel_ExtraDiffPrice + "+/-"
					+ chargePoint + ")");
		} else {
			ensureGapLabel.setText("");
		}

		try {
			refreshStopLimitForeCast();
		} catch (Exception pe) {
			pe.printStackTrace();
		}
	}

	/**
	 * Passes the cached quote for the current instrument, possibly null, to each button. An
	 * exception stops the loop silently, but the refresh and margin tasks are still queued.
	 */
	private void resetQuoteData() {

		try {
			for (Iterator i = quoteReceiverVec.iterator(); i.hasNext();) {
				QuoteDataReceiver receiver = (QuoteDataReceiver) i.next();
				receiver.recQuoteData(QuoteCache.getQuote(instrument));
			}
		} catch (Exception e) {
		}
		SwingUtilities.invokeLater(new TradePanelRefreshTask(this));
		this.refreshReqMargin();
	}

	/**
	 * Refreshes stop before limit; an exception from the stop refresh skips the limit refresh.
	 */
	final void refreshStopLimitForeCast() throws ParseException {
		refreshStopForeCast();
		refreshLimitForeCast();
	}

	/**
	 * The open-order safe gap minus the spread in points, floored at 0. For example, a safe gap of
	 * 10 with a spread of 3 gives 7, and a spread of 12 gives 0.
	 */
	private static int calcLimitSafeGap(QuoteData quote, long accountId) {
		int safeGap = 0;
		Instrument ins = InstrumentRegistry.getInstance().getInstrument3(
				quote.getInstrument());
		safeGap = ins.getSafeGap4OpenOrder() - getQuoteGap(quote, accountId);
		return Math.max(safeGap, 0);
	}

	/**
	 * Adds the spread to a base that is either the guaranteed-stop minimum gap or the open-order
	 * safe gap. For example, a base of 10 with a spread of 3 gives 13.
	 */
	static int calcStopSafeGap(QuoteData quote, long accountId,
			boolean useEnsurePrice) {
		Instrument ins = InstrumentRegistry.getInstance().getInstrument3(
				quote.getInstrument());
		int basePoint = useEnsurePrice ? ins.getGuaranteeStopMinPriceGap() : ins
				.getSafeGap4OpenOrder();
		return basePoint + getQuoteGap(quote, accountId);
	}

	/**
	 * The minimum label shows four spaces when no quote is cached. Prices are forecast only when
	 * the spinner is enabled and isValueValid returns 0; the label then shows the buy price
	 * followed by the sell price.
	 */
	final void refreshLimitForeCast() throws ParseException {
		QuoteData quote = QuoteCache.getQuote(instrument);
		limitLabel.setText("(" + Lang.CommLabel_LowLevel
				+ (quote == null ? "    " : calcLimitSafeGap(quote,
						getSelectedAccount())) + ")");

		if (limitSpinner.isSpinnerEnabled()
				&& limitSpinner.isValueValid() == 0) {
			PriceSnapshotBuilder ps = InstrumentRegistry.getInstance()
					.getCurrency(instrument);
			limitForecastLabel.updatePriceInfo(
					ps.formatPrice(getLimitPrice(true)),
					ps.formatPrice(getLimitPrice(false)));
		} else {
			limitForecastLabel.clearPriceInfo();
		}
	}

	/**
	 * Uses the account-adjusted ask from PriceCalculator against the raw bid; returns 0 for a null
	 * quote.
	 */
	private static int getQuoteGap(QuoteData quote, long accountId) {
		int quoteGap = 0;

		if (quote != null) {
			double ask = PriceCalculator.calcPrice(quote.getAsk(), accountId,
					quote.getInstrument());

			double bid = quote.getBid();
			Instrument ins = InstrumentRegistry.getInstance().getInstrument3(
					quote.getInstrument());
			int digits = ins.getDigits();
			quoteGap = getGap(ask, bid, digits);
		}
		return quoteGap;
	}

	/**
	 * Converts the spread to points. For example, ask 1.23456 and bid 1.23436 with 5 digits give
	 * 0.0002 × 100000 = 20. Rounding absorbs floating error such as 19.9999.
	 */
	private static int getGap(double ask, double bid, int digits) {
		return (int) Math.round(Math.abs(ask - bid) * Math.pow(10, digits));
	}

	/**
	 * Same scheme as refreshLimitForeCast, with the minimum also depending on the guarantee
	 * checkbox.
	 */
	final void refreshStopForeCast() throws ParseException {
		QuoteData quote = QuoteCache.getQuote(instrument);
		stopLabel.setText("("
				+ Lang.CommLabel_LowLevel
				+ (quote == null ? "    " : calcStopSafeGap(quote,
						getSelectedAccount(), isGuarateed())) + ")");

		if (stopSpinner.isSpinnerEnabled()
				&& stopSpinner.isValueValid() == 0) {
			PriceSnapshotBuilder ps = InstrumentRegistry.getInstance()
					.getCurrency(instrument);
			stopForecastLabel.updatePriceInfo(
					ps.formatPrice(getStopPrice(true)),
					ps.formatPrice(getStopPrice(false)));
		} else {
			stopForecastLabel.clearPriceInfo();
		}
	}

	/**
	 * Creates two price buttons side by side, each styled the same way. Both are stored in
	 * quoteReceiverVec so quote pushes, volume updates and commit enabling reach them. Each button
	 * gets its own submit listener.
	 */
	private JPanel createPriceButtonPanel() {

		JPanel jpanel = new JPanel();
		jpanel.setOpaque(false);
		jpanel.setLayout(new JideBoxLayout(jpanel, JideBoxLayout.Y_AXIS));

		JPanel bidAskPanel = new JPanel();
		bidAskPanel.setOpaque(false);

		bidAskPanel.setLayout(new JideBoxLayout(bidAskPanel,
				JideBoxLayout.X_AXIS, 5));
		PricePairsButton bidPPButton = new PricePairsButton(instrument, false,
				true);
		bidPPButton
				.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
		PricePairButtonLabel bidPPLabel = bidPPButton.getPricePairButtonLabel();
		bidPPLabel
				.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
		bidPPLabel
				.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
		bidPPLabel
				.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
		bidPPButton.addActionListener(new TradePanelSubmitListener(this));
		quoteReceiverVec.add(bidPPButton);
		bidAskPanel.add(bidPPButton);

		PricePairsButton askPPButton = new PricePairsButton(instrument, true,
				true);
		askPPButton
				.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
		PricePairButtonLabel askPPLabel = askPPButton.getPricePairButtonLabel();
		askPPLabel
				.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
		askPPLabel
				.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
		askPPLabel
				.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
		askPPButton.addActionListener(new TradePanelAskSubmitListener(this));
		quoteReceiverVec.add(askPPButton);
		bidAskPanel.add(askPPButton);

		jpanel.add(bidAskPanel);

		jpanel.add(Box.createVerticalStrut(5));
		return jpanel;
	}

	/**
	 * Always true when the force-open option is hidden, since initComponent then selects the box.
	 */
	final boolean isOpenNew() {
		return forceOpenBox.isSelected();
	}

	final boolean isGuarateed() {
		return ensureStopCheckBox.isSelected();
	}

	/**
	 * Builds, top to bottom, a heading, the stop row, the guarantee row and the limit row, each
	 * spinner followed by its minimum label and forecast label.
	 */
	private JPanel createLimitStopPanel() {
		Instrument ins = InstrumentRegistry.getInstance().getInstrument3(
				instrument);
		JPanel jpanel = new JPanel();
		jpanel.setOpaque(false);
		jpanel.setLayout(new JideBoxLayout(jpanel, JideBoxLayout.Y_AXIS));

		// Overrides the tooltip font so tooltips on this box use the error-info font.
		ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop) {
			public JToolTip createToolTip() {
				JToolTip tip = super.createToolTip();
				tip.setFont(ClientFont.ErrorInfo);
				return tip;
			}
		};
		ensureStopCheckBox.setOpaque(false);
		ensureStopCheckBox
				.addChangeListener(new TradePanelStopCheckListener(this));

		JPanel jpanel2 = new JPanel();
		jpanel2.setOpaque(false);
		jpanel2.setLayout(new JideBoxLayout(jpanel2, JideBoxLayout.X_AXIS));
		jpanel2.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
		JLabel tradeUnitsLabel = new JLabel(Lang.CommLabel_StopLimit);
		jpanel2.add(tradeUnitsLabel);

		jpanel.add(jpanel2);

		JPanel jpanel5 = new JPanel();
		jpanel5.setOpaque(false);
		jpanel5.setLayout(new JideBoxLayout(jpanel5, JideBoxLayout.X_AXIS, 5));

		JPanel jpanel3 = new JPanel();
		jpanel3.setOpaque(false);
		jpanel3.setLayout(new JideBoxLayout(jpanel3, JideBoxLayout.Y_AXIS, 2));

		{
			JPanel panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));

			initStopSpinner();
			stopLabel = new JLabel();

			panel.add(stopSpinner, JideBoxLayout.FIX);
			panel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
			panel.add(new JLabel(Lang.CommLabel_DiffOpenPrice),
					JideBoxLayout.FIX);
			panel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
			panel.add(stopLabel);
			panel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
			{
				stopForecastLabel = new IFForecastLabel();

				panel.add(stopForecastLabel);
			}
			jpanel3.add(panel);
		}

		{
			JPanel panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 3));

			ensureStopCheckBox.addActionListener(new TradePanelGuaranteedListener(this));
			// Shown only for instruments flagged 1. Otherwise the box is hidden, disabled and
			// deselected so isGuarateed stays false, and only a 3-pixel strut takes its place; in
			// that branch ensureGapLabel is not created.
			if (ins.getCanUseGuaranteeStop() == 1) {
				ensureStopCheckBox.setVisible(true);
				ensureGapLabel = new JLabel();

				panel.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
				panel.add(ensureStopCheckBox, JideBoxLayout.FIX);
				panel.add(ensureGapLabel);

				jpanel3.add(panel);
			} else {
				ensureStopCheckBox.setVisible(false);
				ensureStopCheckBox.setEnabled(false);
				ensureStopCheckBox.setSelected(false);
				jpanel3.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
			}
		}

		{
			JPanel panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));
			initLimitSpinner();

			panel.add(limitSpinner, JideBoxLayout.FIX);
			panel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
			panel.add(new JLabel(Lang.CommLabel_DiffOpenPrice),
					JideBoxLayout.FIX);
			panel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
			limitLabel = new JLabel();

			panel.add(limitLabel);
			panel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
			{
				limitForecastLabel = new IFForecastLabel();
				panel.add(limitForecastLabel);
			}
			jpanel3.add(panel);
		}

		jpanel5.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		jpanel5.add(jpanel3);
		jpanel.add(jpanel5);
		jpanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

		jpanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return jpanel;
	}

	/**
	 * Holds a heading row and a row with the required-margin label, whose text the margin task
	 * fills in.
	 */
	private JPanel createReqPanel() {
		JPanel jpanel = new JPanel();
		jpanel.setOpaque(false);
		jpanel.setLayout(new JideBoxLayout(jpanel, JideBoxLayout.Y_AXIS));

		JPanel jpanel2 = new JPanel();
		jpanel2.setOpaque(false);
		jpanel2.setLayout(new JideBoxLayout(jpanel2, JideBoxLayout.X_AXIS));
		jpanel2.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
		JLabel tradeUnitsLabel = new JLabel(Lang.CommLabel_Req);
		jpanel2.add(tradeUnitsLabel);
		jpanel.add(jpanel2);

		JPanel jpanel6 = new JPanel();
		jpanel6.setOpaque(false);
		jpanel6.setLayout(new JideBoxLayout(jpanel6, JideBoxLayout.X_AXIS, 5));
		jpanel6.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		jpanel6.add(new JLabel(Lang.CommLabel_ReqMargin), JideBoxLayout.FIX);
		reqMarginField = new JLabel();


		reqMarginField.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		jpanel6.add(reqMarginField);

		jpanel.add(jpanel2);
		jpanel.add(jpanel6);
		jpanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

		jpanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return jpanel;
	}

	/**
	 * The 45-pixel strut indents the checkbox within its row.
	 */
	private JPanel forceOpenPanel() {

		JPanel jpanel = new JPanel();
		jpanel.setOpaque(false);
		jpanel.setLayout(new JideBoxLayout(jpanel, JideBoxLayout.X_AXIS));

		jpanel.add(Box.createHorizontalStrut(45), JideBoxLayout.FIX);
		forceOpenBox.addActionListener(new TradePanelForceStateListener(this));
		jpanel.add(forceOpenBox, JideBoxLayout.FIX);

		jpanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		return jpanel;
	}

	/**
	 * Acts only while commit components are enabled and the quote's instrument matches, ignoring
	 * case. The quote passed in is not used directly; resetQuoteData re-reads QuoteCache.
	 */
	public void recQuoteData(QuoteData quote) {
		if (isCommitComponentsEnabled() && quote != null) {
			if (quote.getInstrument().equalsIgnoreCase(instrument)) {
				resetQuoteData();
			}
		}
	}

	/**
	 * After re-enabling, pushes the registry quote so the buttons show current prices straight
	 * away.
	 */
	protected void setEnableCommitComponents(boolean enabled) {
		super.setEnableCommitComponents(enabled);
		getPriceMoveGap().setEnabled(enabled);
		if (isCommitComponentsEnabled()) {
			QuoteData data = InstrumentRegistry.getInstance().getQuote(
					instrument);
			recQuoteData(data);
		}
	}

	/**
	 * For a buy, the stop lies below the account-adjusted ask; for a sell, above the bid. For
	 * example, ask 1.2000, a stop of 20 and a point size of 0.0001 give 1.1980. Returns 0 when the
	 * spinner is disabled, no quote is cached or the rounded value is 0 or less.
	 */
	public double getStopPrice(boolean isBuyOrder) throws ParseException {
		double p = 0;
		QuoteData quote = QuoteCache.getQuote(instrument);
		if (stopSpinner.isSpinnerEnabled() && quote != null) {
			int stopValue = Math.round((float) stopSpinner.getValue());
			if (stopValue > 0) {
				PriceSnapshotBuilder ps = InstrumentRegistry.getInstance()
						.getCurrency(instrument);
				if (isBuyOrder) {
					double ask = PriceCalculator.calcPrice(quote.getAsk(),
							getSelectedAccount(), instrument);
					p = ask - stopValue * ps.getPointSize();
				} else {
					p = quote.getBid() + stopValue * ps.getPointSize();
				}
			}
		}
		return p;
	}

	/**
	 * The opposite direction from getStopPrice: above the ask for a buy, below the bid for a sell.
	 * For example, bid 1.2000, a limit of 15 and a point size of 0.0001 give a sell limit of
	 * 1.1985.
	 */
	public double getLimitPrice(boolean isBuyOrder) throws ParseException {
		double p = 0;
		QuoteData quote = QuoteCache.getQuote(instrument);
		if (limitSpinner.isSpinnerEnabled() && quote != null) {
			int limitPrice = Math.round((float) limitSpinner.getValue());
			if (limitPrice > 0) {
				PriceSnapshotBuilder ps = InstrumentRegistry.getInstance()
						.getCurrency(instrument);
				if (isBuyOrder) {
					double ask = PriceCalculator.calcPrice(quote.getAsk(),
							getSelectedAccount(), instrument);
					p = ask + limitPrice * ps.getPointSize();
				} else {
					p = quote.getBid() - limitPrice * ps.getPointSize();
				}
			}
		}
		return p;
	}

	protected AbstractErrMsgPanel createErrorMsgPanel() {
		return new DefaultErrorMsgPanel();
	}

	/**
	 * Gathers the price buttons and every input control; forceOpenBox is included only while it is
	 * enabled.
	 */
	protected JComponent[] getCommitComponents() {
		List list = new ArrayList();
		list.addAll(quoteReceiverVec);
		list.add(tradeUnitSpinner);
		list.add(accountBox);
		list.add(ensureStopCheckBox);
		list.add(stopSpinner);
		list.add(limitSpinner);
		if (forceOpenBox.isEnabled()) {
			list.add(forceOpenBox);
		}
		return (JComponent[]) list.toArray(new JComponent[0]);
	}

	/**
	 * Forwards to both buttons without checking the instrument.
	 */
	public void onNewAskVolumn(String inst, double newVolumn) {
		for (Iterator i = quoteReceiverVec.iterator(); i.hasNext();) {
			VolumnListener listener = (VolumnListener) i.next();
			listener.onNewAskVolumn(inst, newVolumn);
		}
	}

	public void onNewBidVolumn(String inst, double newVolumn) {
		for (Iterator i = quoteReceiverVec.iterator(); i.hasNext();) {
			VolumnListener listener = (VolumnListener) i.next();
			listener.onNewBidVolumn(inst, newVolumn);
		}
	}

	/**
	 * Reveals the sent-to-market strip and re-lays out the panel, but only for a notice whose
	 * ipHashID matches the one held here.
	 */
	public void onMktOrderHasSendToMarket(String ipHashID, String messageID) {


		if (ipHashID.equals(this.ipHashID)) {
			sendToMktPanel.setVisible(true);
			validate();
			validateTree();
			repaint();

			this.messageID = messageID;
		}
	}

	/**
	 * Matches the instrument exactly, unlike recQuoteData's case-insensitive check, and defers the
	 * units update to the event thread.
	 */
	public void clickTradeStateChanged(ClickTradeEvent event, int operation) {


		String inst = event.getInstrument();
		if (inst.equals(getInstrument())) {
			SwingUtilities.invokeLater(new TradePanelUnitsUpdateTask(this,
					operation, event));
		}
	}

	public String getInstrument() {

		return instrument;
	}

}
