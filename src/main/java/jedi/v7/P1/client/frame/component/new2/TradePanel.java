/*
 * Builds a Swing click-trade panel for one instrument, with an account chooser, a trade-unit
 * spinner, sell and buy price buttons, stop and limit distance spinners with price forecasts, an
 * optional force-open checkbox and a required-margin line. The constructor assembles everything
 * through initComponent, and the build order matters because later builders read components made
 * earlier: the account box comes before the unit spinner, and the guarantee checkbox comes before
 * the stop spinner. Quote updates arrive through recQuoteData. When commit components are enabled
 * and the symbol matches, it re-reads the cached quote into the two price buttons and queues
 * forecast and margin refreshes on the event thread. Stop and limit prices are derived from the
 * cached quote, the account-adjusted ask and a whole number of points taken from the spinners.
 */
package jedi.v7.P1.client.frame.component.new2;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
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
import jedi.v7.P1.client.frame.component.AbstractErrMsgPanel;
import jedi.v7.P1.client.frame.component.ComboBoxSpinner;
import jedi.v7.P1.client.frame.component.DefaultErrorMsgPanel;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.IFForecastLabel;
import jedi.v7.P1.client.frame.component.TradePanelFather;
import jedi.v7.P1.client.frame.component.ValueRangeSpinner;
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
import unnamed.InstRelationConfig;
import unnamed.PriceCalculator;
import unnamed.PriceMoveGap;

/**
 * Receives quote, volume and click-trade callbacks. Volume callbacks are not handled here; they
 * are relayed to the price buttons held in quoteReceiverVec.
 */
public class TradePanel extends TradePanelFather
implements ClickTradeListener, QuoteDataReceiver, VolumnListener
{
	/**
	 * initComponent builds and wires every component. Then origForceState is re-read from the
	 * checkbox it seeded, because the field initializer already ran before this body.
	 * refreshComponenEnable touches stopSpinner, so it must come after initComponent.
	 */
	public TradePanel(String instrument)
	{
		this.instrument = instrument;
		initComponent();
		this.origForceState = this.forceOpenBox.isSelected();
		refreshComponenEnable();
	}

	/**
	 * Sets the spinner to CommDataUtil's click-trade units for the current account.
	 * initTradeUnitSpinner calls this before attaching its change listener, so that first value
	 * never reaches UnitSpinnerChangeListener.
	 */
	final void resetTradeUnitsSpinnerValue()
	{
		float maxUnits = CommDataUtil.getClickTradeUnits(getSelectedAccount(), instrument);
		this.tradeUnitSpinner.setValue(Float.valueOf(maxUnits));
	}
	
	/**
	 * Calls initAccountComboBox, so accountBox must already exist. The prototype value sizes the
	 * combo to eight characters rather than to its longest account ID. The name and buy/sell
	 * labels are always created, so they are non-null even when bsPanel is left out.
	 */
	private JPanel createAccountPanel()
	{   
		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);
		
		JPanel p = new JPanel();
		p.setOpaque(false);
		p.setLayout(new JideBoxLayout(p, 0, 5));
		p.add(new JLabel(Lang.CommLabel_Account), "fix");
		
		this.initAccountComboBox();
		this.accountBox.setPrototypeDisplayValue("AAAAAAAA");
		
		this.bsPanel = new JPanel();
		instrNameLabel = new JLabel();
		this.buyPriceLabel = new JLabel();
		this.sellPriceLabel = new JLabel();
		bsPanel.add(instrNameLabel);
		bsPanel.add(buyPriceLabel);
		bsPanel.add(new JLabel("/"), "fix");
		bsPanel.add(sellPriceLabel);
		bsPanel.setOpaque(false);
		
		p.add(this.accountBox, "fix");
		// the buy/sell price labels are only shown for instruments listed in the relation config
		if (InstRelationConfig.contains(InstrumentRegistry.getInstance().getInstrument3(instrument).getInstrument())) {
			p.add(bsPanel);
		}
		
		p.setBorder(BorderFactory.createEmptyBorder(1,10,1,0));

		panel.add(p);
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return panel;
	}

	/**
	 * This row stays hidden until onMktOrderHasSendToMarket matches. The cancel button's
	 * visibility follows Configuration.isCancelClickTrade(), and SubmitActionListener receives
	 * both this panel and the button.
	 */
	private JPanel createSendToMktPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		panel.setOpaque(false);
		
		JLabel label = new JLabel(Lang.Description_HasSendToMkt, SwingConstants.RIGHT);
		GradientButton btCancel = new GradientButton(Lang.CommLabel_Cancel);
		btCancel.setVisible(Configuration.isCancelClickTrade());
		JEDIUIUtil.initJEDIButtonColor(btCancel);
		
		btCancel.addActionListener(new SubmitActionListener(this,btCancel));
		panel.add(label);
		panel.add(btCancel);
		return panel;
	}
	/**
	 * Account IDs are boxed as Long and sorted numerically before insertion. JComboBox selects the
	 * first item added to an empty box, so the smallest ID becomes the initial selection; for
	 * example, accounts 305, 12 and 77 select 12. The item listener is attached after filling, so
	 * filling fires no account change. With no accounts the box stays empty and getSelectedAccount
	 * returns -1.
	 */
	private void initAccountComboBox() {
		AccountStore[] accountStores = AccountCache.getInstance().getAccountStores();
		ArrayList list2 = new ArrayList();
		for (int i = 0; i < accountStores.length; i++) {
			list2.add(Long.valueOf(accountStores[i].getAccountID()));
		}

		Collections.sort(list2);
		Iterator iter = list2.iterator();
		while (iter.hasNext()) {
			this.accountBox.addItem(iter.next());
		}

		this.accountBox.addItemListener(new AccountChangeListener(this));
	}

	/**
	 * Switches the symbol, pushes the new symbol's cached quote to the price buttons and reloads
	 * the price move gap config. The currency field, unit range label and spinners built at
	 * construction are not rebuilt by this method.
	 */
	public void setInstrument(String instrument) {
		this.instrument = instrument;
		resetQuoteData();
		getPriceMoveGap().setConfig(ConfigManager2.getInstance().getPriceMoveGapConfig(instrument));
	}

	private JPanel createPricePanel() {
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel, 1));

		InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		
		JPanel parPanel1 = new JPanel();
		parPanel1.setOpaque(false);
		parPanel1.setLayout(new JideBoxLayout(parPanel1,
				JideBoxLayout.X_AXIS, 5));

		parPanel1.add(Box.createHorizontalStrut(10), "fix");
		// The first call to getTradeBasicParamPanel is where tradeUnitSpinner gets created.
		parPanel1.add(getTradeBasicParamPanel(), "fix");
		parPanel1.add(Box.createHorizontalStrut(5), "fix");
		parPanel1.add(createPriceButtonPanel());
		parPanel1.add(Box.createHorizontalStrut(3), "fix");
			
		panel.add(Box.createVerticalStrut(3), "fix");
		panel.add(parPanel1);
		panel.add(Box.createVerticalStrut(3), "fix");
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return panel;
	}

private JPanel tradeBasicParamPanel;

private JTextField currencyField;
private PriceMoveGap priceMoveGap;

/**
 * Built once and then cached. The first call creates tradeUnitSpinner and reads the selected
 * account, so accountBox must be filled first. The range label reads "(min--max)" from the
 * account's formatted min and max lots, for example "(0.1--50)" if the formatters return those
 * strings.
 */
private JPanel getTradeBasicParamPanel(){
	if(this.tradeBasicParamPanel==null){
		initTradeUnitSpinner();
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		long account = getSelectedAccount();
		this.tradeBasicParamPanel = new JPanel();
		this.tradeBasicParamPanel.setOpaque(false);
	
		CellLayout layout = new CellLayout(1, 1, new int[]{22,22,22,22}, new int[]{50, 80},3,3);
		this.tradeBasicParamPanel.setLayout(layout);
		
		JLabel tradeUnitsLabel = new JLabel(Lang.CommLabel_TradeUnits,SwingConstants.RIGHT);
		JLabel currencyLabel = new JLabel(Lang.CommLabel_Currency,SwingConstants.RIGHT);
		tradeUnitLabel = new JLabel("(" + CommDataUtil.formatMinLots(account, this.instrument) + "--" +
						CommDataUtil.formatMaxLots(account, this.instrument) + ")");

		this.currencyField = new JTextField(inst.getCurrencyName());
		this.currencyField.setColumns(8);
		this.currencyField.setEditable(false);
		JPanel pjpanel=new JPanel();
		pjpanel.setOpaque(false);
		pjpanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
		pjpanel.add(getPriceMoveGap().getTitleComponent());
		tradeBasicParamPanel.add(tradeUnitsLabel,CellLayout.cell(0,0));
		tradeBasicParamPanel.add(this.tradeUnitSpinner,CellLayout.cell(0,1));
		this.tradeBasicParamPanel.add(this.tradeUnitLabel,CellLayout.cell(1,1));
		this.tradeBasicParamPanel.add(currencyLabel,CellLayout.cell(2,0));
		this.tradeBasicParamPanel.add(this.currencyField,CellLayout.cell(2,1));
		this.tradeBasicParamPanel.add(pjpanel,CellLayout.cell(3,0));
		this.tradeBasicParamPanel.add(getPriceMoveGap().getValueComponent(),CellLayout.cell(3,1));
	}

	return this.tradeBasicParamPanel;
}

	/**
	 * Uses invokeLater, so RefreshMarginTask always runs on the Swing event thread, even when this
	 * is called from a quote or trade callback thread.
	 */
	final void refreshReqMargin()
	{
		SwingUtilities.invokeLater(new RefreshMarginTask(this));
	}

	/**
	 * Returns -1 when nothing is selected or the item is not a Long, as with an empty account
	 * list. Callers pass the result straight to CommDataUtil and PriceCalculator.
	 */
	final long getSelectedAccount()
	{
		Object item = this.accountBox.getSelectedItem();
		if ((item instanceof Long)) {
			long accountID = ((Long)item).longValue();
			return accountID;
		}
		return -1L;
	}

	/**
	 * Holds Long account IDs added by initAccountComboBox.
	 */
	JComboBox accountBox;
	private JLabel tradeUnitLabel;
	JCheckBox forceOpenBox;
	JCheckBox ensureStopCheckBox;
	ComboBoxSpinner tradeUnitSpinner;
	ValueRangeSpinner stopSpinner;
	ValueRangeSpinner limitSpinner;
	JLabel reqMarginField;
	private JLabel ensureGapLabel;
	private JLabel stopLabel;
	private IFForecastLabel stopForecastLabel;
	private JLabel limitLabel;
	private IFForecastLabel limitForecastLabel;
	/**
	 * Holds the sell and buy price buttons. The volume relays cast each element to VolumnListener
	 * and resetQuoteData casts it to QuoteDataReceiver, so each button must be both.
	 * getCommitComponents adds them all as JComponents.
	 */
	private Vector quoteReceiverVec = new Vector();
	String instrument;
	/**
	 * Field initializers run before the constructor body, so initComponent seeds forceOpenBox from
	 * this value. It is the trade config's open-new flag when force-open is shown, otherwise true.
	 */
	boolean origForceState = DBClientConfig.isShowForceOpenPosition() ? Configuration.getTradeConfig().isOpenNew() : true;

	/**
	 * onMktOrderHasSendToMarket compares ipHashID with its hash argument, and messageID stores the
	 * message ID from the matching call.
	 */
	String ipHashID;
	String messageID;
	private JPanel sendToMktPanel;
	JLabel buyPriceLabel;
	JLabel sellPriceLabel;
	JLabel instrNameLabel;
	private JPanel bsPanel;

	/**
	 * ComboBoxSpinner is given the preset trade units and the selected account's min and max lots
	 * as floats, with the min lot also in the last position. The value is then replaced by the
	 * click-trade units, and the change listener is attached last so neither setting fires it.
	 */
	private void initTradeUnitSpinner()
	{
		long accountId = getSelectedAccount();
		double maxUnits = CommDataUtil.getMaxLots(accountId, this.instrument);
		double minUnits = CommDataUtil.getMinLots(accountId, this.instrument);
		this.tradeUnitSpinner = new ComboBoxSpinner(15, CommDataUtil.getPresetTradeUnits(), 1, (float)minUnits,  (float)maxUnits , (float)minUnits);
		resetTradeUnitsSpinnerValue();
		this.tradeUnitSpinner.addChangeListener(new UnitSpinnerChangeListener(this));
	}

	/**
	 * With a cached quote, the starting stop distance is calcStopSafeGap. Without one, it falls
	 * back to the guarantee minimum gap or the open-order safe gap alone, without any spread. For
	 * example, a safe gap of 5 gives 5 with no quote and 8 with a 3-point spread. isGuarateed
	 * reads ensureStopCheckBox, so that box must exist first.
	 */
	private void initStopSpinner(){
		QuoteData quoteData = QuoteCache.getQuoteData(this.instrument);
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		int stopDistance = quoteData != null ? calcStopSafeGap(quoteData, getSelectedAccount(), isGuarateed())
				: (isGuarateed() ? inst.getGuaranteeStopMinPriceGap() : inst.getSafeGap4OpenOrder());
		this.stopSpinner = new TradePanelClosure6(this, Lang.TableHeader_Stop, stopDistance, 1.0, 0, false);
		this.stopSpinner.addValueUpdateListener(new StopForeCastListener(this));
	}

	/**
	 * Without a quote the distance is the open-order safe gap clamped at zero. With a quote it is
	 * calcLimitSafeGap, which subtracts the spread.
	 */
	private void initLimitSpinner() {
		QuoteData quoteData = QuoteCache.getQuoteData(this.instrument);
		int limitDistance = quoteData != null ? calcLimitSafeGap(quoteData, getSelectedAccount())
				: Math.max(InstrumentRegistry.getInstance().getInstrument3(this.instrument).getSafeGap4OpenOrder(), 0);

		this.limitSpinner = new TradePanelClosure8(this, Lang.CommLabel_Limit, limitDistance, 1.0, 0, false);
		this.limitSpinner.addValueUpdateListener(new LimitForeCastListener(this));
	}

	/**
	 * Relays to each element of quoteReceiverVec in insertion order: the sell button, then the buy
	 * button.
	 */
	@Override
	public void onNewAskVolumn(String instrument, double vol)
	{
		for (Iterator it = this.quoteReceiverVec.iterator(); it.hasNext(); ) {
			VolumnListener listener = (VolumnListener)it.next();
			listener.onNewAskVolumn(instrument, vol);
		}
	}

	@Override
	public void onNewBidVolumn(String instrument, double vol) {
		for (Iterator it = this.quoteReceiverVec.iterator(); it.hasNext(); ) {
			VolumnListener listener = (VolumnListener)it.next();
			listener.onNewBidVolumn(instrument, vol);
		}
	}

	/**
	 * The guarantee flag changes the minimum stop distance in calcStopSafeGap, so forecasts are
	 * refreshed after the label. For example, a charge point of 3 appends "+/-3" inside the
	 * brackets. Exceptions from the refresh are printed, not rethrown, and the label stays
	 * updated.
	 */
	final void resetGuarateed()
	{
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);

		if (isGuarateed()) {
			int guarantStopSafeGap = inst.getGuaranteeStopChargePoint();
			this.ensureGapLabel.setText("(" + Lang.CommLabel_ExtraDiffPrice + "+/-" + guarantStopSafeGap + ")");
		}
		else {
			this.ensureGapLabel.setText("");
		}
		try
		{
			refreshStopLimitForeCast();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	final boolean isGuarateed()
	{
		return this.ensureStopCheckBox.isSelected();
	}

	final boolean isOpenNew() {
		return this.forceOpenBox.isSelected();
	}

	/**
	 * Returns 0 when the stop spinner is disabled, no quote is cached or the gap rounds to zero or
	 * less. The spinner value is rounded to whole points. The ask side subtracts points from the
	 * account-adjusted ask, and the bid side adds points to the raw bid. For example, an adjusted
	 * ask of 1.2350 with 19.6 rounded to 20 and a point size of 0.0001 gives 1.2330, while a bid
	 * of 1.2340 gives 1.2360.
	 */
	public double getStopPrice(boolean ask) throws ParseException
	{
		double StopPrice = 0.0D;
		QuoteData quote = QuoteCache.getQuoteData(this.instrument);
		if ((this.stopSpinner.isSpinnerEnabled()) && (quote != null)) {
			float stopPriceGap = (float)this.stopSpinner.getValue();
			int roundStopPriceGap = Math.round(stopPriceGap);
			if (roundStopPriceGap > 0) {
				PriceSnapshotBuilder currency = InstrumentRegistry.getInstance().getCurrency(this.instrument);
				if (ask) {
					double askPrice = PriceCalculator.calcAskPrice(quote.getAsk(),getSelectedAccount(), instrument);
					StopPrice = askPrice- roundStopPriceGap* currency.getPointSize();
				} else{
					StopPrice = quote.getBid() + roundStopPriceGap * currency.getPointSize();
				}
			}
		}
		return StopPrice;
	}

	/**
	 * Mirrors getStopPrice with the signs reversed and the same zero cases. The ask side is the
	 * adjusted ask plus points, and the bid side is the bid minus points. For example, an adjusted
	 * ask of 1.2350 with 20 points of 0.0001 gives 1.2370, and a bid of 1.2340 gives 1.2320.
	 */
	public double getLimitPrice(boolean ask) throws ParseException
	{
		double limitPrice = 0.0D;
		QuoteData quote = QuoteCache.getQuoteData(this.instrument);
		
		if ((this.limitSpinner.isSpinnerEnabled()) && (quote != null)) {
			float priceGap = (float)this.limitSpinner.getValue();
			int roundPriceGap = Math.round(priceGap);
			if (roundPriceGap > 0) {
				PriceSnapshotBuilder currency = InstrumentRegistry.getInstance().getCurrency(this.instrument);
				if (ask){
					double askPrice = PriceCalculator.calcAskPrice(quote.getAsk(),getSelectedAccount(), instrument);
					limitPrice=askPrice + roundPriceGap * currency.getPointSize();
				}else{
					limitPrice = quote.getBid() - roundPriceGap * currency.getPointSize();
				}
			}
		}
		return limitPrice;
	}

	/**
	 * The minimum stop distance in points is the quote spread plus a safety gap. The gap is the
	 * guaranteed-stop minimum when guarant is set, otherwise the open-order safe gap. For example,
	 * a spread of 3 and a gap of 5 give 8.
	 */
	static int calcStopSafeGap(QuoteData quote, long account, boolean guarant){
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(quote.getInstrument());

		int secSafeGap = guarant ? inst.getGuaranteeStopMinPriceGap() : inst.getSafeGap4OpenOrder();
		int gap = getQuoteGap(quote, account);
		int minDistance = gap + secSafeGap;
		return minDistance;
	}

	/**
	 * Here the spread is subtracted from the open-order safe gap and the result is clamped at 0.
	 * For example, a safe gap of 5 with a spread of 3 gives 2, and with a spread of 7 gives 0.
	 */
	private static int calcLimitSafeGap(QuoteData quote, long account) {
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(quote.getInstrument());

		int secSafeGap = inst.getSafeGap4OpenOrder();
		int gap = getQuoteGap(quote, account);
		int minDistance = Math.max(secSafeGap - gap, 0);
		return minDistance;
	}

	/**
	 * The bracket shows the minimum distance, or four spaces when no quote is cached. Forecast
	 * prices are shown only when the spinner is enabled and isValueValid() returns 0; otherwise
	 * they are cleared. A ParseException from getStopPrice propagates to the caller.
	 */
	final void refreshStopForeCast() throws ParseException{
		QuoteData quoteData = QuoteCache.getQuoteData(this.instrument);
		this.stopLabel.setText("(" + Lang.CommLabel_LowLevel + (quoteData == null ? "    " : Integer.valueOf(calcStopSafeGap(quoteData, getSelectedAccount(), isGuarateed()))) + ")");
		if ((this.stopSpinner.isSpinnerEnabled()) && (this.stopSpinner.isValueValid() == 0))
		{
			PriceSnapshotBuilder pricece = InstrumentRegistry.getInstance().getCurrency(this.instrument);
			this.stopForecastLabel.updatePriceInfo(pricece.formatPrice(getStopPrice(true)), pricece.formatPrice(getStopPrice(false)));
		} else{
			this.stopForecastLabel.clearPriceInfo();
		}
	}

	/**
	 * Works like refreshStopForeCast for the limit side, using calcLimitSafeGap and getLimitPrice.
	 */
	final void refreshLimitForeCast() throws ParseException {
		QuoteData quoteData = QuoteCache.getQuoteData(this.instrument);
		this.limitLabel.setText("(" + Lang.CommLabel_LowLevel + (quoteData == null ? "    " : Integer.valueOf(calcLimitSafeGap(quoteData, getSelectedAccount()))) + ")");
		if ((this.limitSpinner.isSpinnerEnabled()) && (this.limitSpinner.isValueValid() == 0))
		{
			PriceSnapshotBuilder pricece = InstrumentRegistry.getInstance().getCurrency(this.instrument);
			this.limitForecastLabel.updatePriceInfo(pricece.formatPrice(getLimitPrice(true)), pricece.formatPrice(getLimitPrice(false)));
		} else{
			this.limitForecastLabel.clearPriceInfo();
		}
	}

	// spread between the account's ask and the bid, in points; 0 without a quote
	private static int getQuoteGap(QuoteData quote, long account) {
		if (quote != null) {
			double askPrice = PriceCalculator.calcAskPrice(quote.getAsk(), account, quote.getInstrument());
			Instrument inst = InstrumentRegistry.getInstance().getInstrument3(quote.getInstrument());
			return getGap(askPrice, quote.getBid(), inst.getDigits());
		}
		return 0;
	}

	/**
	 * Scales the absolute price difference by 10^digits and rounds it, so floating-point results
	 * such as 29.9999 become 30. For example, an ask of 1.23460 and a bid of 1.23430 with 5 digits
	 * give 0.00030 × 100000 = 30.
	 */
	private static int getGap(double ask, double bid, int digits) {
		return (int)Math.round(Math.abs(ask - bid) * Math.pow(10.0D, digits));
	}

	/**
	 * Components are added top to bottom in display order. forceOpenBox and accountBox are created
	 * first because createAccountPanel fills accountBox and forceOpenPanel attaches a listener to
	 * forceOpenBox.
	 */
	private void initComponent()
	{
		setLayout(new JideBoxLayout(this, 1, 3));
		setBackground(ClientColor.Color_TableScroll_bg);
		
		this.forceOpenBox = new JCheckBox(Lang.CommLabel_ForceOpen);
		this.forceOpenBox.setOpaque(false);
		this.forceOpenBox.setSelected(this.origForceState);
		this.accountBox = new JComboBox();
		this.accountBox.setOpaque(false);
		add(Box.createVerticalStrut(2), "fix");
		
		add(createAccountPanel(), "fix");
		// Must follow createAccountPanel, because the unit spinner built here reads the selected
		// account. createLimitStopPanel then builds ensureStopCheckBox before the stop spinner
		// that reads it.
		add(createPricePanel(), "fix");
		add(createLimitStopPanel(), "fix");
		// Built and wired even when the config hides it, so forceOpenBox always carries
		// SaveForceStateListener.
		final JPanel forceOpenPanel=forceOpenPanel();
		if (DBClientConfig.isShowForceOpenPosition()){
			add(forceOpenPanel, "fix");
		}
		add(createReqPanel(), "fix");

		// A null panel from the inherited getErrorMsgPanel just omits the error row.
		this.errMsgPanel = getErrorMsgPanel();
		if ((this.errMsgPanel != null)) {
			add(this.errMsgPanel, "fix");
		}
		// The flexible strut takes spare height, keeping the send-to-market row at the bottom.
		add(Box.createVerticalStrut(2), "flexible");
		this.sendToMktPanel = createSendToMktPanel();
		this.sendToMktPanel.setVisible(false);
		add(this.sendToMktPanel, "fix");

		// Loads the initial quote. recQuoteData drops it while commit components are disabled, and
		// setEnableCommitComponents reloads it on enable.
		if (this.instrument != null) {
			recQuoteData(InstrumentRegistry.getInstance().getQuote(this.instrument));
		}

	this.addAncestorListener(new TradePanelAncestorListener(this));
	}

	private JPanel createLimitStopPanel()
	{
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel,
				JideBoxLayout.Y_AXIS));

		// Created before initStopSpinner because the starting stop distance depends on
		// isGuarateed.
		this.ensureStopCheckBox = new TradePanelClosure13(this, Lang.CommLabel_EnsureStop);
		this.ensureStopCheckBox.setOpaque(false);
		this.ensureStopCheckBox.addChangeListener(new StopCheckChangeListener(this));

		JPanel pan45=new JPanel();
		pan45.setOpaque(false);
		pan45.setLayout(new JideBoxLayout(pan45,
				JideBoxLayout.X_AXIS));
		pan45.add(Box.createHorizontalStrut(7),"fix");
		pan45.add(new JLabel(Lang.CommLabel_StopLimit));
		panel.add(pan45);

		JPanel parPanel1 = new JPanel();
		parPanel1.setOpaque(false);
		parPanel1.setLayout(new JideBoxLayout(parPanel1,
				JideBoxLayout.X_AXIS, 5));

		JPanel p1 = new JPanel();
		p1.setOpaque(false);
		p1.setLayout(new JideBoxLayout(p1, 1, 2));
		
		JPanel p1_1 = new JPanel();
		p1_1.setOpaque(false);
		p1_1.setLayout(new JideBoxLayout(p1_1, 0));
		
		initStopSpinner();
		this.stopLabel = new JLabel();
		p1_1.add(this.stopSpinner, "fix");
		p1_1.add(Box.createHorizontalStrut(5),"fix");
		p1_1.add(new JLabel(Lang.CommLabel_DiffOpenPrice),"fix");
		p1_1.add(Box.createHorizontalStrut(5),"fix");
		p1_1.add(this.stopLabel);
		p1_1.add(Box.createHorizontalStrut(5),"fix");
		this.stopForecastLabel = new IFForecastLabel();
		p1_1.add(this.stopForecastLabel);
		p1.add(p1_1);

		JPanel guaranteePanel =new JPanel();
		guaranteePanel.setOpaque(false);
		guaranteePanel.setLayout(new JideBoxLayout(guaranteePanel,
				JideBoxLayout.X_AXIS, 3));
		this.ensureStopCheckBox.addActionListener(new ResetGuaranteeListener(this));
		// Only a value of exactly 1 enables guaranteed stops. Otherwise the box is hidden,
		// disabled and cleared so isGuarateed stays false, and ensureGapLabel is not created.
		boolean canUseGuaranteeStop = inst.getCanUseGuaranteeStop() == 1;
		if (canUseGuaranteeStop) {
			this.ensureStopCheckBox.setVisible(true);
			this.ensureGapLabel = new JLabel();
			guaranteePanel.add(Box.createHorizontalStrut(15),"fix");
			guaranteePanel.add(this.ensureStopCheckBox,"fix");
			guaranteePanel.add(this.ensureGapLabel);
			p1.add(guaranteePanel);
		} else {
			ensureStopCheckBox.setVisible(false);
			ensureStopCheckBox.setEnabled(false);
			ensureStopCheckBox.setSelected(false);
			p1.add(Box.createVerticalStrut(3),"fix");
		}
		
		JPanel p2 = new JPanel();
		p2.setOpaque(false);
		p2.setLayout(new JideBoxLayout(p2,
				JideBoxLayout.X_AXIS));
		
		initLimitSpinner();
		p2.add(this.limitSpinner, "fix");
		p2.add(Box.createHorizontalStrut(5),"fix");
		p2.add(new JLabel(Lang.CommLabel_DiffOpenPrice),"fix");
		p2.add(Box.createHorizontalStrut(5),"fix");
		this.limitLabel = new JLabel();
		p2.add(this.limitLabel);
		p2.add(Box.createHorizontalStrut(5),"fix");
		this.limitForecastLabel = new IFForecastLabel();
		p2.add(this.limitForecastLabel);
		p1.add(p2);
		
		parPanel1.add(Box.createHorizontalStrut(10), "fix");
		parPanel1.add(p1);
		
		panel.add(parPanel1);
		panel.add(Box.createVerticalStrut(3),"fix");
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return panel;
	}

	private JPanel createReqPanel()
	{
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		
		panel.setLayout(new JideBoxLayout(panel, 1));

		JPanel pan45=new JPanel();
		pan45.setOpaque(false);
		pan45.setLayout(new JideBoxLayout(pan45,
				JideBoxLayout.X_AXIS));
		pan45.add(Box.createHorizontalStrut(7),"fix");
		pan45.add(new JLabel(Lang.CommLabel_Req));
		panel.add(pan45);
		JPanel p1 = new JPanel();
		p1.setOpaque(false);
		p1.setLayout(new JideBoxLayout(p1, 0, 5));

		p1.add(Box.createHorizontalStrut(10),"fix");
		p1.add(new JLabel(Lang.CommLabel_ReqMargin), "fix");
		this.reqMarginField = new JLabel();
		this.reqMarginField.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		p1.add(this.reqMarginField);
		
		panel.add(pan45);
		panel.add(p1);
		panel.add(Box.createVerticalStrut(3),"fix");
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return panel;
	}

	/**
	 * Each button is both laid out and registered in quoteReceiverVec, and that registration is
	 * how quotes, volumes and commit enabling reach it. The sell button is added first, so it sits
	 * left of the buy button.
	 */
	private JPanel createPriceButtonPanel()
	{
		JPanel p = new JPanel();
		p.setOpaque(false);
		p.setLayout(new JideBoxLayout(p, 1));
		
		JPanel priceButtonPanel = new JPanel();
		priceButtonPanel.setOpaque(false);
		priceButtonPanel.setLayout(new JideBoxLayout(priceButtonPanel, 0, 5));

		PricePairsButton sellPriceButton = new PricePairsButton(this.instrument, false, true);
		sellPriceButton.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
		PricePairButtonLabel priceLabel = sellPriceButton.getPricePairButtonLabel();
		priceLabel.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
		priceLabel.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
		priceLabel.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
		sellPriceButton.addActionListener(new SellButtonListener(this, sellPriceButton));
		this.quoteReceiverVec.add(sellPriceButton);
		priceButtonPanel.add(sellPriceButton);

		PricePairsButton buyPriceButton = new PricePairsButton(this.instrument, true, true);
		buyPriceButton.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
		priceLabel = buyPriceButton.getPricePairButtonLabel();
		priceLabel.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
		priceLabel.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
		priceLabel.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);

		buyPriceButton.addActionListener(new BuyButtonListener(this, buyPriceButton));
		this.quoteReceiverVec.add(buyPriceButton);

		priceButtonPanel.add(buyPriceButton);
		p.add(priceButtonPanel);
		p.add(Box.createVerticalStrut(5));
		return p;
	}

	private JPanel forceOpenPanel(){
		JPanel p = new JPanel();
		p.setOpaque(false);
		p.setLayout(new JideBoxLayout(p, 0));
		p.add(Box.createHorizontalStrut(45),"fix");

		this.forceOpenBox.addActionListener(new SaveForceStateListener(this));

		p.add(this.forceOpenBox,"fix");
		p.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	return p;
	}

	/**
	 * The passed quote is only used to check the symbol, case-insensitively, and is skipped while
	 * commit components are disabled. resetQuoteData then re-reads QuoteCache rather than using
	 * this quote.
	 */
	@Override
	public void recQuoteData(QuoteData quote)
	{
		if ((isCommitComponentsEnabled()) && (quote != null)) {
			String symbol = quote.getInstrument();
			if (symbol.equalsIgnoreCase(this.instrument)) {
				resetQuoteData();
			}
		}
	}

	/**
	 * Acts only when hashID equals ipHashID. Showing the hidden row changes the panel's layout, so
	 * it is revalidated and repainted before messageID is stored.
	 */
	public void onMktOrderHasSendToMarket(String hashID, String messageID)
	{
		if (hashID.equals(this.ipHashID)) {
			this.sendToMktPanel.setVisible(true);
			validate();
			validateTree();
			repaint();

			this.messageID = messageID;
		}
	}

	/**
	 * Filters by symbol and hands the event and occurrency to TradeUnitUpdater on the Swing event
	 * thread.
	 */
	@Override
	public void clickTradeStateChanged(ClickTradeEvent event, int occurrency)
	{
		if (event.getInstrument().equals(getInstrument()))
			SwingUtilities.invokeLater(new TradeUnitUpdater(this, occurrency, event));
	}

	@Override
	public String getInstrument()
	{
		return this.instrument;
	}

	/**
	 * Disables the stop spinner when PriceCalculator.isStopAllowed(false) is false; otherwise
	 * nothing changes.
	 */
	private void refreshComponenEnable() {
		CommDataUtil.getDefaultAccount();

		if (!PriceCalculator.isStopAllowed(false)) {
			this.stopSpinner.setEnabled(false);
		}
	}

	@Override
	protected AbstractErrMsgPanel createErrorMsgPanel()
	{
		return new DefaultErrorMsgPanel();
	}

	/**
	 * forceOpenBox is included only while it is enabled. Every other control that submits a trade
	 * is always listed.
	 */
	@Override
	protected JComponent[] getCommitComponents()
	{
		ArrayList arrLst = new ArrayList();
		arrLst.addAll(this.quoteReceiverVec);
		arrLst.add(this.tradeUnitSpinner);
		arrLst.add(this.accountBox);
		arrLst.add(this.ensureStopCheckBox);
		arrLst.add(this.stopSpinner);
		arrLst.add(this.limitSpinner);
		if (this.forceOpenBox.isEnabled()) {
			arrLst.add(this.forceOpenBox);
		}
		return (JComponent[])arrLst.toArray(new JComponent[0]);
	}

	/**
	 * After the parent toggles the components, the price move gap follows. Re-enabling reloads the
	 * instrument's quote, because recQuoteData ignored quotes while disabled.
	 */
	@Override
	protected void setEnableCommitComponents(boolean enable)
	{
		super.setEnableCommitComponents(enable);
		getPriceMoveGap().setEnabled(enable);
		if (isCommitComponentsEnabled())
			recQuoteData(InstrumentRegistry.getInstance().getQuote(this.instrument));
	}

	/**
	 * Pushes the cached quote into each receiver. An exception from any receiver silently ends the
	 * loop, and the forecast and margin refreshes are still queued afterwards.
	 */
	private void resetQuoteData()
	{
		try
		{
			for (Iterator it = this.quoteReceiverVec.iterator(); it.hasNext(); ) {
				QuoteDataReceiver receiver = (QuoteDataReceiver)it.next();
				receiver.recQuoteData(QuoteCache.getQuoteData(this.instrument));
			}
		}
		catch (Exception ignored)
		{
		}

		SwingUtilities.invokeLater(new TradePanelForecastTask(this));
		refreshReqMargin();
	}

	/**
	 * Refreshes the stop side first. A ParseException there skips the limit refresh.
	 */
	final void refreshStopLimitForeCast() throws ParseException {
		refreshStopForeCast();
		refreshLimitForeCast();
	}
	/**
	 * Created on first use with the config for the current instrument. setInstrument later
	 * replaces only its config.
	 */
	private PriceMoveGap getPriceMoveGap(){
		if(priceMoveGap==null){
			priceMoveGap = new PriceMoveGap(ConfigManager2.getInstance().getPriceMoveGapConfig(instrument));
		}
		return priceMoveGap;
	}


}
