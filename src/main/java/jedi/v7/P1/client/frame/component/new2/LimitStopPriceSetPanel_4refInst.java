/*
 * Builds the stop and limit spinner rows for an open position, with prices shown in a related
 * reference instrument. init fetches the InstRelation node for the position's instrument. Every
 * displayed price is converted with InstrumentRelationUtil.getRefInstrumentPrice, and
 * getLimitPrice and getStopPrice convert the entered value back with getMainInstrumentPrice.
 * Baselines are worked out from the main instrument's bid for a buy or converted ask for a sell,
 * offset by the safe gap, and are converted only after that. Quotes for the main instrument queue
 * RefPanelSpinnerTask on the event dispatch thread.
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
import jedi.v7.P1.client.util.InstrumentRelationUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;

import unnamed.AccountCache;
import unnamed.InstRelation;
import unnamed.InstRelationConfig;
import unnamed.PriceCalculator;

public class LimitStopPriceSetPanel_4refInst extends LimitStopPriceSetFatherPanel {
	
	private JCheckBox cb;
	
	ValueRangeSpinner stopSpinner;
	ValueRangeSpinner limitSpinner;
	private PriceSnapshotBuilder util;
	private Instrument instru;
	private TOrders4CFD orderCFD;
	
	private JLabel limitLabel;
	
	private JLabel stopLabel;
	
	double relationNode;
	
	/**
	 * The relation node is used in every conversion between main and reference prices. It is set
	 * in init before either row or baseline is computed.
	 */
	private InstRelation node;
	private static final long serialVersionUID = 1068744106984337339L;
	
	/**
	 * Unlike recQuoteData, the constructor does not push a cached quote, so the baselines stay at
	 * their build-time values until a quote arrives.
	 */
	LimitStopPriceSetPanel_4refInst(TTrade4CFD openPosition) {
		super(openPosition);
		initComponents();
		this.refreshComponenEnable();
	}
	
	private void refreshComponenEnable(){
		CommDataUtil.getDefaultAccount();
		if(!PriceCalculator.checkTradable(false)){
			this.stopSpinner.setEnabled(false);
		}
	}
	
	private void initComponents(){
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS));
		this.init();
		this.setOpaque(false);
		this.add(getStopPanel());
		this.add(getLimitPanel());
	}
	
	private void init(){
		util = InstrumentRegistry.getInstance().getCurrency(openPos.getInstrument());
		instru = InstrumentRegistry.getInstance().getInstrument3(openPos.getInstrument());
		orderCFD = AccountCache.getInstance().getOrder(openPos.getCorOrderID());
		// node has to be set before the row builders run, because they call the baseline getters,
		// which convert through it.
		node = InstRelationConfig.getRelation(openPos.getInstrument());
	}
	
	private JPanel getStopPanel(){
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));
		
		// The one-point offset is applied to the stop baseline after it has been converted to the
		// reference instrument.
		double cadidatePrice = isBuyNotSell()? this.getStopSpinnerPrice() - util.getPointSize():this.getStopSpinnerPrice() + util.getPointSize();
		double defaultStopP = cadidatePrice;
		if(cadidatePrice < 0){
			defaultStopP = 0;
		}
		// An existing order stop of at least 0.5^(digits+1) is converted to the reference
		// instrument and used as the start value; otherwise the clamped candidate is used. Any
		// exception during construction is printed.
		try{
		stopSpinner = new ValueRangeSpinner(Lang.CommLabel_StopPrice, orderCFD != null && orderCFD.getCurrentStopPrice() >= Math.pow(0.5, instru.getDigits()+1) ? 
				InstrumentRelationUtil.getRefInstrumentPrice(orderCFD.getCurrentStopPrice(), node):defaultStopP, 
				0, Double.MAX_VALUE, getStopSpinnerPrice(), this.util.getPointSize(), 0, 
				instru.getDigits() + instru.getExtraDigit(), isBuyNotSell()){

			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}
			@Override
			protected int getBaseLineLabelFraction() {
				return this.getFraction();
			}
			
		};
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// The spinner starts enabled only when the order's own stop, not the converted value,
		// passes the threshold.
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
		
		double can = isBuyNotSell()? this.getLimitSpinnerPrice()+util.getPointSize() : this.getLimitSpinnerPrice()-util.getPointSize();
		double defaultLimitP = can;
		try{
		// An existing order limit of at least 0.5^(digits+1) is converted and used as the start
		// value; otherwise the one-point candidate is used.
		limitSpinner = new ValueRangeSpinner(Lang.CommLabel_LimitPrice, orderCFD != null && orderCFD.getLimitPrice() >= Math.pow(0.5, instru.getDigits()+1) ? 
				InstrumentRelationUtil.getRefInstrumentPrice(orderCFD.getLimitPrice(), node) : defaultLimitP, 0, Double.MAX_VALUE, getLimitSpinnerPrice(), this.util.getPointSize(), 0, 
				instru.getDigits() + instru.getExtraDigit(), !isBuyNotSell()){
			private static final long serialVersionUID = 998896568209016514L;

			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}
			@Override
			protected int getBaseLineLabelFraction() {
				return this.getFraction();
			}
		};
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// The enabled state is decided from the order's unconverted limit price.
		limitSpinner.setSpinnerEnabled((orderCFD != null && orderCFD.getLimitPrice() >= Math.pow(0.5, instru.getDigits()+1)));
		limitSpinner.setBaseLineData(getLimitSpinnerPrice());
		limitSpinner.setRangeLabelVisible(true);
		panel.add(limitSpinner);
		
		return panel;
	}

	//被联动Limit价格
	public double getLimitSpinnerPrice(){
		// The safe-gap shift is computed in main-instrument prices and converted afterwards. If
		// the conversion throws, the error is printed and 0 is returned.
		double basicP = this.getMktPrice();
		int safeGap = instru.getSafeGap4OpenOrder();
		if(safeGap <= 0){
			safeGap = 0;
		}
		double fVal = basicP + (isBuyNotSell()?util.getPointSize()*safeGap:-(util.getPointSize()*safeGap));
		double res = 0;
		try{
			res = InstrumentRelationUtil.getRefInstrumentPrice(fVal, node);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return res;
	}
	//联动Stop价格
		public double getStopSpinnerPrice(){
			// The stop shift is the mirror of the limit one. If the conversion throws, the
			// unconverted main-instrument value is returned instead of 0.
			double basicP = this.getMktPrice();
			int safeGap = instru.getSafeGap4OpenOrder();
			if(safeGap <= 0){
				safeGap = 0;
			}
			double fVal = basicP + (isBuyNotSell()?-(util.getPointSize()*safeGap):+(util.getPointSize()*safeGap));
			try{
				fVal = InstrumentRelationUtil.getRefInstrumentPrice(fVal, node);
			}catch(Exception ex){
				ex.printStackTrace();
			}
			return fVal;
	}
	
	@Override
	public boolean isLimitSetted() {
		return this.limitSpinner.getEnableBox().isSelected();
	}

	@Override
	public boolean isStopsSetted() {
		return this.stopSpinner.getEnableBox().isSelected();
	}
	
	/**
	 * Only buySell == 1 counts as a buy.
	 */
	private boolean isBuyNotSell(){
		if(openPos.getBuySell() == 1){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * A buy uses the bid; a sell uses the ask converted by PriceCalculator.convertAskPrice.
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
		// The spinner holds a reference price, so it is converted back to the main instrument
		// before being returned. Any failure gives 0.
		double result = 0;
		try {
			result = InstrumentRelationUtil.getMainInstrumentPrice(this.limitSpinner.getValue(), node);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	@Override
	public double getStopPrice(){
		double result = 0;
		try {
			// The same back-conversion is applied to the stop value, with 0 on failure.
			result = InstrumentRelationUtil.getMainInstrumentPrice(this.stopSpinner.getValue(), node);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	@Override
	public int isLimitValueValid() {
		return this.limitSpinner.isValueValid();
	}

	@Override
	public int isStopValueValid() {
		return this.stopSpinner.isValueValid();
	}
	
	//当主品种变动是，引起参考品种的价格变化
	@Override
	public void recQuoteData(QuoteData quoteData) {
		if(quoteData == null){
			return;
		}
		// The instrument match here ignores case. The refresh is queued with invokeLater, so this
		// method returns without waiting for it.
		if(quoteData.getInstrument().equalsIgnoreCase(this.openPos.getInstrument())){
			SwingUtilities.invokeLater(new RefPanelSpinnerTask(this));
		}
	}
	
	

}
