/*
 * Builds a two-row panel of stop and limit price spinners for editing an open position, in the
 * position's own instrument. The constructor looks up the price helper, the instrument and any
 * linked order, then builds the stop row above the limit row, then pushes the cached quote through
 * recQuoteData. Each baseline starts from the bid for a buy or the converted ask for a sell,
 * shifted by the instrument's safe gap in points. Later quotes for the same instrument move both
 * baselines on the event dispatch thread, and the price getters return the spinner values
 * unchanged.
 */
package jedi.v7.P1.client.frame.component.new2;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.ValueRangeSpinner;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;

import unnamed.AccountCache;
import unnamed.PriceCalculator;

public class LimitStopPriceSetPanel_4mainInst extends LimitStopPriceSetFatherPanel {
	
	private JCheckBox cb;
	
	private ValueRangeSpinner stopSpinner;
	private ValueRangeSpinner limitSpinner;
	private PriceSnapshotBuilder util;
	private Instrument instru;
	private TOrders4CFD orderCFD;
	
	private JLabel limitLabel;
	
	private JLabel stopLabel;
	private static final long serialVersionUID = 1068744106984337339L;
	
	/**
	 * initComponents has to run before recQuoteData, which writes to both spinners and so needs
	 * them built.
	 */
	LimitStopPriceSetPanel_4mainInst(TTrade4CFD openPosition) {
		super(openPosition);
		initComponents();
		QuoteCache.initialize();
		recQuoteData(QuoteCache.getQuote(openPosition.getInstrument()));
		this.refreshComponenEnable();
	}
	
	/**
	 * Only the stop spinner is disabled when PriceCalculator.checkTradable(false) returns false;
	 * the limit spinner is left as built.
	 */
	private void refreshComponenEnable(){
		CommDataUtil.getDefaultAccount();
		if(!PriceCalculator.checkTradable(false)){
			this.stopSpinner.setEnabled(false);
		}
	}
	
	private void initComponents(){
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS));
		// init must come before either row is built, because getStopPanel and getLimitPanel read
		// util, instru and orderCFD.
		init();
		this.setOpaque(false);
		this.add(getStopPanel());
		this.add(getLimitPanel());
	}
	
	private void init(){
		util = InstrumentRegistry.getInstance().getCurrency(openPos.getInstrument());
		instru = InstrumentRegistry.getInstance().getInstrument3(openPos.getInstrument());
		orderCFD = AccountCache.getInstance().getOrder(openPos.getCorOrderID());
	}
	
	private JPanel getStopPanel(){
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));
		
		// The fallback stop sits one point past the stop baseline on the losing side. Example: a
		// buy with a baseline of 1.2000 and a point of 0.0001 gives 1.1999; a sell gives 1.2001.
		double cadidatePrice = isBuyNotSell()? this.getStopSpinnerPrice() - util.getPointSize():this.getStopSpinnerPrice() + util.getPointSize();
		double defaultStopP = cadidatePrice;
		// An existing order stop replaces the fallback only when it is at least 0.5^(digits+1).
		// With 4 digits that is 0.03125, so any smaller stored value counts as not set.
		if(orderCFD != null && orderCFD.getCurrentStopPrice() >= Math.pow(0.5, instru.getDigits()+1)){
			defaultStopP = orderCFD.getCurrentStopPrice();
		}
		// A negative default is clamped to 0, matching the zero minimum below.
		if(defaultStopP < 0){
			defaultStopP = 0;
		}
		
		stopSpinner = new ValueRangeSpinner(Lang.CommLabel_StopPrice, defaultStopP, 0, Double.MAX_VALUE, getStopSpinnerPrice(), this.util.getPointSize(), 0, 
				instru.getDigits() + instru.getExtraDigit(), isBuyNotSell()){

			// The minimum is held at 0 for both buy and sell positions.
			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}

			// The baseline label uses the same fraction as the spinner value.
			@Override
			protected int getBaseLineLabelFraction() {
				return this.getFraction();
			}
			
		};
		// The spinner starts enabled only when the linked order already has a stop at or above the
		// same threshold.
		stopSpinner.setSpinnerEnabled((orderCFD != null && orderCFD.getCurrentStopPrice() >= Math.pow(0.5, instru.getDigits()+1)));
		stopSpinner.setBaseLineData(getStopSpinnerPrice());
		stopSpinner.setRangeLabelVisible(true);
		panel.add(stopSpinner);
		
		return panel;
	}
	
	private JPanel getLimitPanel(){
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));
		
		// The fallback limit is one point past the limit baseline on the profitable side: above it
		// for a buy, below it for a sell. Note that the side flag passed is the inverse of the one
		// given to the stop spinner.
		double can = isBuyNotSell()?this.getLimitSpinnerPrice()+util.getPointSize():this.getLimitSpinnerPrice()-util.getPointSize();
		double defaultLimitP = can;
		if(orderCFD != null && orderCFD.getLimitPrice() >= Math.pow(0.5, instru.getDigits()+1)){
			defaultLimitP = orderCFD.getLimitPrice();
		}
		if(defaultLimitP < 0){
			defaultLimitP = 0;
		}
		
		limitSpinner= new ValueRangeSpinner(Lang.CommLabel_LimitPrice, defaultLimitP, 0, Double.MAX_VALUE, getLimitSpinnerPrice(), this.util.getPointSize(), 0, 
				instru.getDigits() + instru.getExtraDigit(), !isBuyNotSell()){
			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}
			@Override
			protected int getBaseLineLabelFraction() {
				return this.getFraction();
			}
		};
		// The spinner starts enabled only when the linked order already has a limit price at or
		// above 0.5^(digits+1).
		limitSpinner.setSpinnerEnabled((orderCFD != null && orderCFD.getLimitPrice() >= Math.pow(0.5, instru.getDigits()+1)));
		limitSpinner.setBaseLineData(getLimitSpinnerPrice());
		limitSpinner.setRangeLabelVisible(true);
		panel.add(limitSpinner);
		
		return panel;
	}

	//被联动Limit价格
	public double getLimitSpinnerPrice(){
		// The limit baseline is the market price plus safeGap points for a buy, or minus them for
		// a sell. A negative gap counts as 0, and a non-positive result returns 0. Example: a buy
		// at a bid of 1.2000 with a gap of 5 and a point of 0.0001 gives 1.2005.
		double basicP = this.getMktPrice();
		int safeGap = instru.getSafeGap4OpenOrder();
		if(safeGap <= 0){
			safeGap = 0;
		}
		double fVal = basicP + (isBuyNotSell()?util.getPointSize()*safeGap:-(util.getPointSize()*safeGap));
		if(fVal <= 0){
			return 0;
		}
		return fVal;
	}
	//联动Stop价格
		public double getStopSpinnerPrice(){
			// The stop baseline mirrors the limit one: gap points below the market for a buy,
			// above it for a sell. Example: a sell at a converted ask of 1.2002 with a gap of 5
			// points of 0.0001 gives 1.2007.
			double basicP = this.getMktPrice();
			int safeGap = instru.getSafeGap4OpenOrder();
			if(safeGap <= 0){
				safeGap = 0;
			}
			double fVal = basicP + (isBuyNotSell()?-(util.getPointSize()*safeGap):+(util.getPointSize()*safeGap));
			if(fVal <= 0){
				return 0;
			}
			return fVal;
	}
	
	@Override
	public boolean isLimitSetted() {
		// Whether a limit is set depends only on the spinner's enable check box, not on its value.
		return this.limitSpinner.getEnableBox().isSelected();
	}

	@Override
	public boolean isStopsSetted() {
		return this.stopSpinner.getEnableBox().isSelected();
	}
	
	/**
	 * Only buySell == 1 counts as a buy; every other value is treated as a sell.
	 */
	private boolean isBuyNotSell(){
		if(openPos.getBuySell() == 1){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * A buy is measured against the bid. A sell is measured against the ask after
	 * PriceCalculator.convertAskPrice adjusts it for this account and instrument.
	 */
	private double getMktPrice(){
		QuoteData qd = QuoteCache.getQuote(openPos.getInstrument());
		if(isBuyNotSell()){
			return qd.getBid();
		}else{
			return PriceCalculator.convertAskPrice(qd.getAsk(), openPos.getAccount(), openPos.getInstrument());
		}
	}

	//=======================================================================================================================================
	
	@Override
	public double getLimitPrice(){
		// Any exception from reading the spinner is printed, and 0 is returned.
		double result = 0;
		try {
			result = this.limitSpinner.getValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	@Override
	public double getStopPrice(){
		double result = 0;
		try {
			result = this.stopSpinner.getValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	@Override
	public void recQuoteData(QuoteData quoteData) {
		if(quoteData == null){
			return;
		}
		// Off the event dispatch thread, the update is handed to MainPanelQuoteTask through
		// invokeAndWait, which blocks the caller. This call then returns without touching the
		// spinners itself.
		if(SwingUtilities.isEventDispatchThread() == false){
			try {
				SwingUtilities.invokeAndWait(new MainPanelQuoteTask(this, quoteData));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		
		// Quotes for other instruments are ignored; a matching quote resets only the two
		// baselines.
		if(quoteData.getInstrument().equals(openPos.getInstrument())){
			this.limitSpinner.setBaseLineData(this.getLimitSpinnerPrice());
			this.stopSpinner.setBaseLineData(this.getStopSpinnerPrice());
		}
	}

	@Override
	public int isLimitValueValid() {
		return this.limitSpinner.isValueValid();
	}

	@Override
	public int isStopValueValid() {
		return this.stopSpinner.isValueValid();
	}
	
	

}
