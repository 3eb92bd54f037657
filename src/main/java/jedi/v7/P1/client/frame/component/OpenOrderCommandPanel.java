/*
 * Builds and runs a Swing form for placing a pending open order on one instrument: account,
 * sell/buy direction, an open-price spinner formatted to the instrument's precision, trade units,
 * expiry, an attached stop/limit section, required margin, and commit/cancel buttons. Quotes
 * arrive through recQuoteData, which moves to the event thread and then refreshes the bid/ask
 * labels, checks the open price against a safe gap around the market, classifies it as limit or
 * stop, and recomputes margin. That classification in isLimitNotStop feeds getLimitPrice and
 * getStopPrice, which refreshReqMargin uses. A client setting picks which attached-order section
 * is built, so only one of the two stop/limit spinner pairs exists and the other stays null.
 */
package jedi.v7.P1.client.frame.component;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultFormatterFactory;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.SwingTaskSequenceUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;

import unnamed.AccountCache;
import unnamed.ClientConfigLoader;
import unnamed.OrderTypeConfig;
import unnamed.PriceCalculator;
import unnamed.TradeConfigManager;

/**
 * Receives pushed quotes through QuoteDataReceiver and updates its clock label through freshUI
 * from FreshUIInterface.
 */
public class OpenOrderCommandPanel extends TradePanelFather implements QuoteDataReceiver, FreshUIInterface {
	 //交易品种
	 String instrument;
	
	 private JRadioButton sellButton;                    //卖出按钮
	 
	 JRadioButton buyButton;                     //买入按钮
	
	 //账户下拉框
	JComboBox accountBox;                           //账户列表
    
    JLabel buyPriceField;  //买入标签
    
    JLabel sellPriceField;  //卖出标签
    
    //交易类型：限价/止价
    private JTextField typeField;
    
    private  JTextField  currencyField;
    
    /* 价格夹 ,根据选择的品种，动态的调整其多少位小数点*/
    JSpinner priceSpinner;
    
    /* 交易单位 */
    ComboBoxSpinner tradeUnitSpinner;
    
    private JLabel tradeUnitLabel;
    
    //当前时间
    private JLabel currentTimeLabel;
    
    private JRadioButton beforeCancelButton;
    
    JRadioButton cancelTimeButton;
    
    //选择日期
    JDatePicker cancelDatePicker;
    
	/**
	 * Built only by createIFPanel, which runs when ClientConfigLoader.isClosePositionConfirm() is
	 * true; they hold a distance in points from the open price.
	 */
	ValueRangeSpinner stopSpinner;
	ValueRangeSpinner limitSpinner;
	
	/**
	 * Built only by createNewIfPanel, the other branch of the same setting; they hold absolute
	 * prices and are re-based by onDataChange.
	 */
	ValueRangeSpinner _stopSpinner;
	ValueRangeSpinner _limitSpinner;
	
	
	private JLabel stopForecastLabel;
	
    private JLabel limitForecastLabel;

    private JCheckBox ensureStopCheckBox;
 
	private JLabel  ensureGapLabel;
	
	private JLabel  stopLabel;
	private JLabel  limitLabel;
	
	private JLabel reqMarginField;
	
	private  JLabel typeLabel;
	
	//用来保证Tabke的提交前的禁用操作
	private Vector commitCompVec = new Vector();
	
	//提交按钮
	private GradientButton commitButton;
	
	//用来本次交易品种的基本信息
	private Instrument inst;
	
	/**
	 * Returned by isOpenPriceValid for unparseable text and treated by the stop and limit
	 * spinners' isValueValid as an out-of-range value.
	 */
	public static final int VALUE_NONE = -1;
	
    /**
     * Total decimal places (digits plus extra digits), which sets the price spinner's step, its
     * display pattern and the new-style spinners' fraction.
     */
    int digits = 0;
    
    private JLabel stopDireLabel;
    private JLabel showStopPriceLabel;
    private JLabel limitDireLabel;
    private JLabel showLimitPriceLabel;
	
	
	
	 //构造函数
	 public OpenOrderCommandPanel(String instrument){
		//设置当前的默认交易的品种
		this.instrument = instrument;
		
		// The registry lookup must succeed here, because digits and every later panel builder read
		// from the resolved instrument.
		inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
	    digits = inst.getExtraDigit() + inst.getDigits();
		 //初始化各种组件
		initComponent();
		
		 // Runs after initComponent so the stop spinners already exist; it can only disable them,
		 // never turn them back on.
		 refreshStopOrderCloseComponenEnable();
	 }
	
	 /**
	  * Disables whichever stop spinner pair exists when PriceCalculator.isStopOrderEnabled(true)
	  * is false; the null checks are needed because only one pair is ever built.
	  */
	 private void refreshStopOrderOpenComponenEnable(){
			 CommDataUtil.getDefaultAccount();
			 boolean isEnableAccount = PriceCalculator.isStopOrderEnabled(true);
		
			 if(!isEnableAccount){
				 if(stopSpinner!=null){
				         stopSpinner.setEnabled(false);
				 }
				 if(_stopSpinner!=null){
					 _stopSpinner.setEnabled(false); 
				 }
			 }
		}
		 
	 /**
	  * Same as refreshStopOrderOpenComponenEnable but asks PriceCalculator with false; the
	  * constructor calls this variant.
	  */
	 private void refreshStopOrderCloseComponenEnable(){
			 CommDataUtil.getDefaultAccount();
			 boolean isEnableAccount = PriceCalculator.isStopOrderEnabled(false);
			 
			 if(!isEnableAccount){
				 if(stopSpinner!=null){
				         stopSpinner.setEnabled(false);
				 }if(_stopSpinner!=null){
					 _stopSpinner.setEnabled(false); 
				 }
			 }
		}
	 
	 
	  /**
	   * inst and digits must be updated before updatePriceSpinnerData, since the new step and
	   * display pattern are derived from digits.
	   */
	  public void setInstrument(String instrument) {
	    	this.instrument = instrument;
	    	
	    	inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
	        digits = inst.getExtraDigit() + inst.getDigits();
	    	
	    	//设置报价
	    	recQuoteData(QuoteCache.getQuote(instrument));
	    	updatePriceSpinnerData();
	}
	 
	 //当当前的交易品种改变时，要更改opentable里面的有效数字
	 private void updatePriceSpinnerData() {
		 // Step is 10 to the power of minus digits, built by repeated division; for digits 5 it
		 // becomes 0.00001, and for digits 0 it stays 1.
		 double step = 1;
		    for(int i = 0; i < digits; i ++){
		    	step = step/10;
		    }
		    //设置各种限制值
		    priceSpinner.setModel(new SpinnerNumberModel(1.0, 0.0d, Double.MAX_VALUE, step));
		    
		    QuoteCache.getInstance();
		    QuoteData q= QuoteCache.getQuote(instrument);
		    
			// For digits 3 the pattern becomes "#0.000", so the editor always shows exactly that
			// many decimals.
			StringBuffer pattern = new StringBuffer("#0");
			if(digits > 0){
				pattern.append(".");
				for(int i = 0;i < digits;i ++){
					pattern.append("0");
				}
			}
			// Stored in the shared textField field, which refreshOpenPriceBgByStop also colours.
			textField = ((JSpinner.NumberEditor)priceSpinner.getEditor());
			
			DecimalFormat format = new DecimalFormat(pattern.toString());
			NumberEditorFormatter formatter = new NumberEditorFormatter(
					(SpinnerNumberModel) priceSpinner.getModel(), format);
			DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
			textField.getTextField().setFormatterFactory(factory);

			    // Replacing the document drops listeners attached to the old one, which is why the
			    // price listener is removed and re-added just below.
			    textField.getTextField().setDocument(new NumberDocument(2, 100, digits));
			    
				//卖出的时候的现价的显示
				priceSpinner.setValue(q == null ? 0.0 : q.getBid());
				
				// Removing first keeps the single shared listener from being attached twice when
				// the document instance is the same.
				textField.getTextField().getDocument().removeDocumentListener(getDocumentListener());
				textField.getTextField().getDocument().addDocumentListener(getDocumentListener());
			 
				// Re-bases the new-style stop and limit spinners on the new open price for the
				// current direction; it returns at once in the confirm layout.
				onDataChange( buyButton.isSelected());
	}
	 /**
	  * Builds the form top to bottom; the account panel must come first because the price panel
	  * and trade-unit spinner read getSelectedAccount, which dereferences accountBox.
	  */
	 private void initComponent(){
		 // 设置UI
		 this.setOpaque(false);
		 this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
		 
		 this.add(Box.createVerticalStrut(2),JideBoxLayout.FIX);
		 
		JPanel accountPanel = createAccountPanel();
		this.add(accountPanel,JideBoxLayout.FIX);
		 
        JPanel priceCmdPanel = createPricePanel();
        this.add(priceCmdPanel,JideBoxLayout.FIX);
        
        JPanel validDatePanel= createValidDatePanel();
        this.add(validDatePanel,JideBoxLayout.FIX);
        
        // Only one attached-order section is created, so either stopSpinner/limitSpinner or
        // _stopSpinner/_limitSpinner stays null for the panel's lifetime.
        if(ClientConfigLoader.isClosePositionConfirm())
        {
        	JPanel ifPanel = createIFPanel();
        	this.add(ifPanel, JideBoxLayout.FIX);
		 }else
		 {
	        JPanel newIfPanel =  createNewIfPanel();
		    this.add(newIfPanel ,JideBoxLayout.FIX);
		 }
		 
		 
		JPanel reqPanel = createReqPanel(); 
		this.add(reqPanel,JideBoxLayout.FIX);
		
		 JPanel buttonPanel = createButtonPanel();
		 this.add(buttonPanel,JideBoxLayout.FIX);
		 
		 // The error panel comes from the base class and is added only when it returns one.
		 errMsgPanel = getErrorMsgPanel();
			if (errMsgPanel != null)
				this.add(errMsgPanel, JideBoxLayout.FIX);
		 
		 // The only flexible strut, so any extra height collects below the buttons rather than
		 // stretching the fixed panels.
		 this.add(Box.createVerticalStrut(2),JideBoxLayout.FLEXIBLE);
		 
			// recQuoteData alone may do nothing while the commit components are disabled, so
			// prices, order type and trade units are also reset directly here.
			if(instrument != null) {
				QuoteData q = InstrumentRegistry.getInstance().getQuote(instrument);
				recQuoteData(q);
				resetPriceField();
				refreshTypeField();
				resetTradeUnitSpinner();
				
                 // The ancestor listener is registered only when an instrument was given.
                 registerAncestorListener();
			}
	 }
	 
	 
	 	/**
	 	 * Builds the good-till-cancel versus expire-on-date choice; both radio buttons must exist
	 	 * before createCancelDatePanel, which adds cancelTimeButton and listens to it.
	 	 */
	 	private JPanel createOldPanel(){
		 JPanel oldPanel = new JPanel();
		 oldPanel.setLayout(new FlowLayout(FlowLayout.LEFT)); /* 左对齐 */
		 
		 oldPanel.add(Box.createHorizontalStrut(7)); /* 空白 */
		 
		 beforeCancelButton = new JRadioButton(Lang.CommLabel_BeforeCancel);
		 
		 cancelTimeButton = new JRadioButton("");
		 
		 ButtonGroup cancelButtonGroup = new ButtonGroup();
		 
		 cancelButtonGroup.add(beforeCancelButton);
		 
		 cancelButtonGroup.add(cancelTimeButton);
		 
		 // Selected before the date panel is built, so the date picker starts enabled when it
		 // reads this button's state.
		 cancelTimeButton.setSelected(true);
		 
		 JPanel cancelDatePanel = createCancelDatePanel(); 
		 
		 oldPanel.add(cancelDatePanel);
		 
		 oldPanel.add(Box.createHorizontalStrut(5),JideBoxLayout.FIX);

		 oldPanel.add(beforeCancelButton);
		 
		 return oldPanel;
		 
	 }

	 private void registerAncestorListener(){
		 // Hands this panel to OpenOrderAncestorListener, which reacts when the panel is added to
		 // or removed from a visible hierarchy.
		 this.addAncestorListener(new OpenOrderAncestorListener(this));
	 }

	 
	 	/**
	 	 * Returns a left-aligned panel holding only 10 pixels of horizontal spacing.
	 	 */
	 	private JPanel createDayPanel(){
		 JPanel oldPanel = new JPanel();
		 oldPanel.setLayout(new FlowLayout(FlowLayout.LEFT)); /* 左对齐 */
		 
		 oldPanel.add(Box.createHorizontalStrut(3)); /* 空白 */
		 
		 oldPanel.add(Box.createHorizontalStrut(7)); /* 空白 */
		
		 return oldPanel;
		 
	 }
		/**
		 * Returns a left-aligned panel holding only 10 pixels of horizontal spacing, the same as
		 * createDayPanel.
		 */
		private JPanel createWeekPanel(){
			 JPanel oldPanel = new JPanel();
			 oldPanel.setLayout(new FlowLayout(FlowLayout.LEFT)); /* 左对齐 */
			 
			 oldPanel.add(Box.createHorizontalStrut(3)); /* 空白 */
			 
			 oldPanel.add(Box.createHorizontalStrut(7)); /* 空白 */
			
			 return oldPanel;
			 
		 }
	 
	 //价格夹监听事件
	DocumentListener documentListener;
	
	/**
	 * Lazily creates one PriceDocumentListener so that the remove-then-add pair in
	 * updatePriceSpinnerData always targets the same instance.
	 */
	private DocumentListener getDocumentListener(){
		if(null == documentListener){
			
			documentListener = new PriceDocumentListener (this);
		}
		
		return documentListener;
	}
	
	
	   /**
		 * 初始化买卖价格夹
		 */
		private void initPriceSpinner() {
			// The local inst and digits shadow the fields but are resolved from the same
			// instrument, so they hold the same values the constructor computed.
			if (instrument != null) {
				Instrument inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
				int digits = inst.getExtraDigit() + inst.getDigits();
				
			    double step = 1;
				    for(int i = 0; i < digits; i ++){
				    	step = step/10;
				    }
				priceSpinner = new JSpinner(new SpinnerNumberModel(1.0, 0.0d, Double.MAX_VALUE, step));
				
				StringBuffer pattern = new StringBuffer("#0");
				if(digits > 0){
					pattern.append(".");
					for(int i = 0;i < digits;i ++){
						pattern.append("0");
					}
				}
				textField = ((JSpinner.NumberEditor)priceSpinner.getEditor());
				
				DecimalFormat format = new DecimalFormat(pattern.toString());
				NumberEditorFormatter formatter = new NumberEditorFormatter(
						(SpinnerNumberModel) priceSpinner.getModel(), format);
				DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
				textField.getTextField().setFormatterFactory(factory);

				// With zero decimal places the two-argument NumberDocument is used; otherwise the
				// decimal count is passed in as the third argument.
				if(inst.getExtraDigit()+inst.getDigits()==0){
					textField.getTextField().setDocument(new NumberDocument(1, 100));
				   }else{
					textField.getTextField().setDocument(new NumberDocument(2, 100, inst.getExtraDigit()+inst.getDigits()));
				   }
				
				textField.getTextField().getDocument().addDocumentListener(getDocumentListener());
				 textField.getTextField().setColumns(10);
				
				 //初始开仓价为卖价加上安全点差
				 double preStart = (inst.getSafeGap4OpenOrder() + 6)
						 * InstrumentRegistry.getInstance().getCurrency(instrument).getPointSize();
					// The start price is bid plus (safe gap + 6) points; with a gap of 10 and
					// point size 0.0001 that is bid + 0.0016, which lies outside the gap above the
					// bid, so the default sell order classifies as a limit. Without a quote the
					// spinner shows 0.0.
					QuoteData q = QuoteCache.getQuote(instrument);
				 
					priceSpinner.setValue(q == null ? 0.0 : q.getBid() + preStart);
					
			}
		}
		
		/**
		 * Parses the editor's visible text with the editor's own format instead of reading the
		 * model, so a typed but uncommitted price is seen; bad text raises ParseException.
		 */
		final double precalcOpenPrice() throws ParseException{
				JSpinner.NumberEditor Editor = ( JSpinner.NumberEditor)priceSpinner.getEditor();
				
				final DecimalFormat preFormat = Editor.getFormat() ;
				double openPrice = preFormat.parse(Editor.getTextField().getText()).doubleValue();
			
			return openPrice;
			
		}
		
		//验证报单的合理性,是否大于当前的限价或止价的点差
		final void refreshOpenPriceField()
		{
			// Invalid text is reverted; a price inside the safe gap turns the field red and
			// disables Commit; any other result paints it valid and lets the stop check decide.
			JSpinner.NumberEditor Editor = ( JSpinner.NumberEditor)priceSpinner.getEditor();
			
			int valid = this.isOpenPriceValid();
			switch (valid) {
			case VALUE_NONE:
				//将文本修改为最新
			    try{
			    // Reached only when parsing failed; commitEdit pushes the text into the model, and
			    // on failure the text is reset to the last good model value.
			    priceSpinner.commitEdit();
			    }catch (ParseException e){
					//Edit error, revert to last valid value.
					Editor.getTextField().setValue(priceSpinner.getValue());
				}
				break;
			case 0:
				break;
			case 1:
				Editor.getTextField().setBackground(ClientColor.Color_InputError);
				commitButton.setEnabled(false);
				// Returning here skips the valid colour and the stop check, so Commit stays
				// disabled until a later refresh finds the price outside the gap.
				return;
				
			default:
				return;
			}
				
			Editor.getTextField().setBackground(ClientColor.Color_InputValid);
		
			//判断开仓价的背景色
			refreshOpenPriceBgByStop();
		}
		
		/**
		 * Decides Commit from the price type: a stop price needs
		 * PriceCalculator.isStopOrderEnabled(true), while limit or unclassified prices enable it;
		 * exceptions are only printed.
		 */
		private void refreshOpenPriceBgByStop()
		{
			//判断是哪种类型，开单是止是限
			try{
				int lmtStop = this.isLimitNotStop();
				
				if(lmtStop==0)	
				{
					commitButton.setEnabled(true);
				}else if(lmtStop==-1) //可能是止
				{
					 CommDataUtil.getDefaultAccount();
					 boolean isEnableAccount = PriceCalculator.isStopOrderEnabled(true);
					 if(isEnableAccount){
						 textField.getTextField().setBackground(ClientColor.Color_InputValid);
					         commitButton.setEnabled(true);
					 }else{
						 textField.getTextField().setBackground(ClientColor.Color_InputError);
					         commitButton.setEnabled(false);
					 }
					 
				}else{
					commitButton.setEnabled(true);
				} 
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		
		
		
		 /**
		  * The open-price spinner's editor, assigned in initPriceSpinner and reassigned in
		  * updatePriceSpinnerData.
		  */
		 JSpinner.NumberEditor textField;
		
		//判断是否合法：0 合法，1 在安全点差内，-1 无法解析
		final int isOpenPriceValid()
		{
				double openPrice;
				try {
				 openPrice = precalcOpenPrice();
				  } catch (Exception e)
				   {
					return -1;
				   }
				 
		     Instrument inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
						double safeGap =   inst.getSafeGap4OpenOrder()
								* InstrumentRegistry.getInstance().getCurrency(instrument).getPointSize();
				QuoteData q = QuoteCache.getQuote(instrument);
				
				if(q!=null)
				{
					if(isBuyNotSell())
					{
						double AskLimit = PriceCalculator.adjustAskPrice(q.getAsk(), getSelectedAccount(),instrument);
						// Both comparisons are strict, so a price lying exactly on the gap
						// boundary counts as inside the gap.
						if(openPrice>AskLimit+safeGap ||openPrice<AskLimit-safeGap )
							return 0;
						else
							return 1;
					}					
					else{
						double bidLimit = q.getBid();
					   if(openPrice>bidLimit+safeGap ||openPrice<bidLimit-safeGap )
					        return 0;
					   else
					        return 1;
					}
				}
				return 1;
		}
	
	
	/**
	 * The account list is filled by initAccountComboBox before the box is laid out.
	 */
	private JPanel createAccountPanel()
	{
		JPanel accountPanel 
                  = new JPanel(new BorderLayout());
		accountPanel .setOpaque(false);
		
		JPanel accountCmdPanel 
                  = new JPanel();
		accountCmdPanel.setOpaque(false);
		accountCmdPanel.setLayout(new JideBoxLayout(accountCmdPanel, JideBoxLayout.X_AXIS, 5));
		
		JLabel accountLabel 
                  = new JLabel(Lang.CommLabel_Account);
		accountCmdPanel.add(accountLabel,JideBoxLayout.FIX);
		
		//添加账户列表
		initAccountComboBox();
		//设置弹性宽度长度
		accountBox.setPrototypeDisplayValue("AAAAAAAA");
		accountCmdPanel.add(accountBox,JideBoxLayout.FIX);
		
		accountCmdPanel.setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 0));
	 
		accountPanel.add(accountCmdPanel);
		accountPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return accountPanel;
	}
	
	
	/********************************************************************************
	 * 
	 * 被选中订单概要命令区组件
	 */
	private JPanel createPricePanel(){
		// Builds two columns, labels on the left and fields on the right, whose rows must stay in
		// the same order: current price, direction, open price, type, trade units and currency.
		JPanel priceCommandPanel 
             = new JPanel();
		priceCommandPanel.setOpaque(false);
		priceCommandPanel.setLayout(new JideBoxLayout(priceCommandPanel, JideBoxLayout.Y_AXIS));
		
		JPanel priceSinglePanel 
                 = new JPanel();
		priceSinglePanel.setOpaque(false);
		priceSinglePanel.setLayout(new JideBoxLayout(priceSinglePanel, JideBoxLayout.X_AXIS, 6));
		JPanel labelSinglePanel = new JPanel();
		labelSinglePanel.setLayout(new JideBoxLayout(labelSinglePanel, JideBoxLayout.Y_AXIS, 3));
		
		JLabel instrumentLabel = new JLabel(Lang.CommLabel_CurrentPrice,SwingConstants.RIGHT);
		labelSinglePanel.add(instrumentLabel);
		
		JLabel directionLabel = new JLabel(Lang.CommLabel_Direction,SwingConstants.RIGHT);
	    directionLabel.setForeground(ClientColor.Color_InputPrompt);
		labelSinglePanel.add(directionLabel);
		
		JLabel amountLabel = new JLabel(Lang.CommLabel_OpenPrice,SwingConstants.RIGHT);
		amountLabel.setForeground(ClientColor.Color_InputPrompt);
		labelSinglePanel.add(amountLabel);
		
		labelSinglePanel.add(new JLabel(Lang.CommLabel_Type,SwingConstants.RIGHT));
		
		//Note TradeUnits
		JLabel tradeUnits = new JLabel(Lang.CommLabel_TradeUnits,SwingConstants.RIGHT);
		tradeUnits.setForeground(ClientColor.Color_InputPrompt);
        labelSinglePanel.add(tradeUnits);
		
		labelSinglePanel.add(new JLabel(Lang.CommLabel_Currency,SwingConstants.RIGHT));
		
		
		JPanel fieldSinglePanel = new JPanel();
		fieldSinglePanel.setOpaque(false);
		fieldSinglePanel.setLayout(new JideBoxLayout(fieldSinglePanel, JideBoxLayout.Y_AXIS, 5));
		
		fieldSinglePanel.add(Box.createVerticalStrut(1),JideBoxLayout.FIX);
		
		//Note JPanel inst
		JPanel instrumentPanel = new JPanel();
		instrumentPanel.setOpaque(false);
		instrumentPanel.setLayout(new JideBoxLayout(instrumentPanel, JideBoxLayout.X_AXIS));
		
		buyPriceField = new JLabel();
		buyPriceField.setOpaque(true);

		 sellPriceField = new JLabel();
		 sellPriceField.setOpaque(true);
		 
		 // The bid (sell) label is shown first and the ask (buy) label second, separated by a
		 // slash.
		 instrumentPanel.add(sellPriceField, JideBoxLayout.FIX);
		 instrumentPanel.add(new JLabel("/"), JideBoxLayout.FIX);
		instrumentPanel.add(buyPriceField, JideBoxLayout.FIX);
		
		fieldSinglePanel.add(instrumentPanel);
		
		
		
		   //Note Direction :
				JPanel priceUpDown = new JPanel();
				priceUpDown.setOpaque(false);
				priceUpDown.setLayout(new JideBoxLayout(priceUpDown, JideBoxLayout.X_AXIS));
				sellButton = new JRadioButton(Lang.CommLabel_Sell);
				sellButton.setOpaque(false);
				buyButton = new JRadioButton(Lang.CommLabel_Buy);
				buyButton.setOpaque(false);
				
				//买单/卖单监听事件
				sellButton.addActionListener(new SellSelectionListener(this));
			    buyButton.addActionListener(new BuySelectionListener(this));
				
                //将两个单选添加到一个组中
			    sellButton.setSelected(true);
				ButtonGroup group = new ButtonGroup();
				group.add(sellButton);
				group.add(buyButton);
				
				priceUpDown.add(sellButton, JideBoxLayout.FIX);
				priceUpDown.add(buyButton,JideBoxLayout.FIX);
				
				fieldSinglePanel.add(priceUpDown, JideBoxLayout.FIX);
				 
				JPanel priceSpinePanel =new JPanel();
				priceSpinePanel.setOpaque(false);
				priceSpinePanel.setLayout(new JideBoxLayout(priceSpinePanel,JideBoxLayout.X_AXIS));
				// The spinner must be built before it is added; without an instrument priceSpinner
				// would stay null.
				initPriceSpinner();
				priceSpinePanel.add(priceSpinner,JideBoxLayout.FIX);
				
				fieldSinglePanel.add(priceSpinePanel);
				
				
				
		 JPanel typePanel = new JPanel();
		 typePanel.setOpaque(false);
		 typePanel.setLayout(new JideBoxLayout(typePanel,JideBoxLayout.X_AXIS));
		 
		 typeField = new JTextField();
		 typeField.setEditable(false);
		 
		 typePanel.add(typeField, JideBoxLayout.FIX);
		 
		 // This blank, hidden label takes the type row's place when refreshTypeField hides
		 // typeField because no order type applies.
		 typeLabel = new JLabel(" ");
		 typeLabel.setVisible(false);
		 fieldSinglePanel.add(typeLabel);
		 
		 fieldSinglePanel.add(typePanel);
		
		 
		 
		 //Note Init volumeSpinner
		  JPanel tradeUnitsPanel = new JPanel();
		  tradeUnitsPanel.setOpaque(false);
		  tradeUnitsPanel.setLayout(new JideBoxLayout(tradeUnitsPanel, JideBoxLayout.X_AXIS));
		  
		  initTradeUnitSpinner();
		  tradeUnitsPanel.add(tradeUnitSpinner,JideBoxLayout.FIX);
		  
		  // The minimum-lot hint is computed once here from the account selected at build time.
		  long  selectedAccount = getSelectedAccount();
		  double minLots = CommDataUtil.getMinLots(selectedAccount, this.instrument);
		  tradeUnitLabel =new JLabel("("+Lang.CommLabel_TradeUnitsLowLevel+minLots+")");
		  tradeUnitsPanel.add(Box.createHorizontalStrut(10),JideBoxLayout.FIX);
		  tradeUnitsPanel.add(tradeUnitLabel, JideBoxLayout.FIX);
		  tradeUnitsPanel.add(Box.createHorizontalStrut(10));
		  
		  fieldSinglePanel.add(tradeUnitsPanel);
		  
		  //Note currency
		  JPanel currencyPanel = new JPanel();
		  currencyPanel.setOpaque(false);
		  currencyPanel.setLayout(new JideBoxLayout(currencyPanel, JideBoxLayout.X_AXIS));
		 
		  // This local shadows the instrument field, which is why the lookup key is written as
		  // this.instrument.
		  Instrument instrument = InstrumentRegistry.getInstance().getInstrument3(
					this.instrument);
			currencyField = new JTextField(instrument.getCurrencyName());
			currencyField.setColumns(8);
			currencyField.setEditable(false);
		  
		  
		  currencyPanel.add(currencyField,JideBoxLayout.FIX);
		  currencyPanel.add(Box.createHorizontalStrut(10));
		  
		  fieldSinglePanel.add(currencyPanel);
		
		priceSinglePanel.add(labelSinglePanel );
		priceSinglePanel.add(fieldSinglePanel );

		
		priceCommandPanel.add(Box.createVerticalStrut(3),JideBoxLayout.FIX);
		priceCommandPanel.add(priceSinglePanel);
		priceCommandPanel.add(Box.createVerticalStrut(3),JideBoxLayout.FIX);
		priceCommandPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		
		 JEDIUIUtil.setContainerLimpidity(labelSinglePanel);
		
		return priceCommandPanel;
	}
	
	
	/**
	 * The default volume is one whole lot rounded to the minimum step, clamped to the allowed
	 * range. With min 0.1, (int)(1/0.1) is 10, giving 1.0; with min 0.3 it is 3, giving 0.9; with
	 * max 0.5 it drops to 0.5. Instruments whose name contains MINI start at the minimum.
	 */
	private void initTradeUnitSpinner(){
		long  selectedAccount = getSelectedAccount();
		double  maxVolume = CommDataUtil.getMaxLots(selectedAccount,
				instrument); //最大手数 
		
		double  minVolume = CommDataUtil.getMinLots(selectedAccount, instrument);
		
		double  defaultVolume = 0;
		if(this.instrument.toUpperCase().indexOf("MINI")>=0){
			defaultVolume = minVolume;
		}else{
		    int intpreFix = (int)(1/minVolume);
		    
		    // If the minimum exceeds 1, the integer factor is 0 and the outer max lifts the
		    // default back up to the minimum.
		    defaultVolume = Math.max(minVolume, Math.min(intpreFix*minVolume, maxVolume));
		}
		
		 tradeUnitSpinner=new ComboBoxSpinner((float) defaultVolume,15,CommDataUtil.getPresetTradeUnits(),1,0.00f,(float) maxVolume,
				 (float) minVolume);
		// Any trade-unit change recomputes the required margin through ReqMarginChangeListener.
		tradeUnitSpinner.addChangeListener(new ReqMarginChangeListener(this));
	}
	
/**
 * Leaves both labels unchanged when no account is selected or no quote is cached.
 */
final void resetPriceField() {
		QuoteData q = QuoteCache.getQuote(instrument);
		
		if(getSelectedAccount()==-1 || q==null ){
			return; //暂时不显示
		}
	    
		// Despite its name, this value is the account-adjusted ask and is shown in the buy label;
		// the sell label shows the raw bid.
		final double  bidLimit=  PriceCalculator.adjustAskPrice(q.getAsk(),getSelectedAccount(),instrument);
		 buyPriceField.setText(InstrumentRegistry.getInstance().getCurrency(
						instrument).formatPrice(bidLimit));
		
		sellPriceField.setText(InstrumentRegistry.getInstance().getCurrency(
				 		    instrument).formatPrice(q.getBid()));
		
		 QuoteData quote = QuoteCache
			.getQuote(instrument);
		 
		 // Each label flashes with colours chosen from the quote captured here and then returns to
		 // its default colours through the second task.
		 SwingTaskSequenceUtil.flashComponent(buyPriceField, new BuyPriceColorTask(this,quote),new BuyPriceDefaultColorTask(this));
		 SwingTaskSequenceUtil.flashComponent(sellPriceField, new SellPriceColorTask(this,quote),new SellPriceDefaultColorTask(this));
	}
	



	
	/**
	 * Offsets the open price by the stop spinner's rounded point count: below for buy and above
	 * for sell. With open 1.2000, 30 points and point 0.0001, buy gives 1.1970 and sell 1.2030. A
	 * disabled spinner or a non-positive count gives 0.0.
	 */
	public double getStopPriceIFD(boolean buy) throws ParseException{
		
		double openPrice = precalcOpenPrice();
		
		PriceSnapshotBuilder cur = InstrumentRegistry.getInstance().getCurrency(this.instrument);
		
	  	double  basePrice = 0.0 ;
	  	int  volume;
	  		
	    if(stopSpinner.isSpinnerEnabled() && (volume = Math.round((float) this.stopSpinner.getValue())) > 0)
		{
	 		//止损小与当前之价： 
			if(buy){//BuyNotSell
				basePrice = openPrice-volume* cur.getPointSize();
			}else{
				basePrice = openPrice + volume* cur.getPointSize();
			} 
		}
		return basePrice;
		
	}
	
	  /**
	   * Returns -1 on any exception, which includes _stopSpinner being null in the confirm layout.
	   */
	  final double _getIFStopSpinnerValue(){
	    	try{
	    		 return Double.valueOf(_stopSpinner.getValue()).doubleValue();
	    	}catch(Exception e){
	    		return -1;
	    	}
	    }
	    
		/**
		 * Returns -1 on any exception, which includes _limitSpinner being null in the confirm
		 * layout.
		 */
		final double _getIFLimitSpinnerValue(){
			try{
				 return Double.valueOf(_limitSpinner.getValue()).doubleValue();
	    	}catch(Exception e){
	    		return -1;
	    	}
	    }

	/**
	 * Places the stop exactly one safe gap from the open price: below for buy and above for sell.
	 * With open 1.2000, gap 5 and point 0.0001, buy gives 1.1995 and sell 1.2005.
	 */
	public double _getStopPriceIFD(boolean buy) throws ParseException{
		
		double openPrice = precalcOpenPrice();
		
		PriceSnapshotBuilder cur = InstrumentRegistry.getInstance().getCurrency(this.instrument);
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		
		int safeGap =  inst.getSafeGap4OpenOrder();
	  	double  basePrice = 0.0 ;
	  		
 		//止损小与当前之价： 
		if(buy){//BuyNotSell
			basePrice = openPrice - safeGap* cur.getPointSize();
		}else{
			basePrice = openPrice + safeGap* cur.getPointSize();
		} 
		return basePrice;
		
	}
	
	/**
	 * The mirror of _getStopPriceIFD: one safe gap above the open price for buy and below it for
	 * sell.
	 */
	public double _getLimitPriceIFD(boolean buy) throws ParseException {
       double openPrice = precalcOpenPrice();
		
		
		PriceSnapshotBuilder cur = InstrumentRegistry.getInstance().getCurrency(this.instrument);
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		
		int safeGap =  inst.getSafeGap4OpenOrder();
	  	double  basePrice = 0.0 ;
	  		
		if(buy){//BuyNotSell
			basePrice = openPrice + safeGap* cur.getPointSize();
		}else{
			basePrice = openPrice - safeGap* cur.getPointSize();
		} 
		return basePrice;
	}
	
	/**
	 * Like getStopPriceIFD but in the profit direction: above the open price for buy and below it
	 * for sell, and 0.0 when the limit spinner is off or its rounded value is not positive.
	 */
	public double getLimitPriceIFD(boolean buy) throws ParseException {
		double openPrice = precalcOpenPrice();
		
        PriceSnapshotBuilder cur = InstrumentRegistry.getInstance().getCurrency(this.instrument);
		
	  	double  basePrice = 0.0 ;
	  	int  volume;
	  		
	    if(limitSpinner.isSpinnerEnabled() && (volume = Math.round((float) this.limitSpinner.getValue())) > 0)
		{
			if(buy){//BuyNotSell
				basePrice = openPrice + volume* cur.getPointSize();
			}else{
				basePrice = openPrice - volume* cur.getPointSize();
			} 
		}
		return basePrice;
	}
	
	
	/**
	 * Returns the parsed open price only when isLimitNotStop classifies it as a stop (-1),
	 * otherwise 0; the result depends only on that classification.
	 */
	final double getStopPrice(boolean bIsSell) throws ParseException {
		double openPrice = precalcOpenPrice();

		
		return (isLimitNotStop() == -1) ? openPrice : 0;

	}

	
	/**
	 * Returns the parsed open price only when it classifies as a limit (1), otherwise 0.
	 */
	final double getLimitPrice(boolean bIsSell) throws ParseException {

		double openPrice = precalcOpenPrice();

		return (isLimitNotStop() ==1) ? openPrice : 0;
	}

	

	/**
	 * 初始化止价框
	 */
	private void initStopSpinner() {
		// Reads the guarantee checkbox, so createIFPanel must create ensureStopCheckBox before
		// calling this method.
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		int defaultValue = isGuarateed()?inst.getGuaranteeStopMinPriceGap():inst.getSafeGap4OpenOrder();
		
		stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop, defaultValue,
				1.0, 0, false){
			// Only 0 counts as valid to the forecast code; the VALUE_NONE sentinel and values
			// above upValue both give 1, and values below downValue give -1.
			public int isValueValid() {
				double d = this.getValue();
					
			    if (d == VALUE_NONE)
					return 1;
				if (d < this.downValue) {
			
					return -1;
				} else if (d > this.upValue) {
					return 1;
				} else {
					
					return 0;
				}
			}
		};
		
				 // Each change of the stop distance triggers StopIFDRefresher with this panel.
				 stopSpinner.addValueUpdateListener(new StopIFDRefresher(this));
	}

	/**
	 * 初始化限价框
	 */
	private void initLimitSpinner() {
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(
				this.instrument);
		
		int defaultValue = inst.getSafeGap4OpenOrder();
			
		
		limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit, defaultValue,
				1.0, 0, false) {

			public int isValueValid() {
				double d = this.getValue();

				if (d == VALUE_NONE)
					return 1;
				if (d < this.downValue) {
					return -1;
				} else if (d > this.upValue) {
					return 1;
				} else {
					return 0;
				}
			}

		};

			 limitSpinner.addValueUpdateListener(new LimitIFDRefresher(this));
	}
		
		/**
		 * Refreshes both forecasts; either can throw ParseException when the open-price text does
		 * not parse.
		 */
		final void refreshStopLimitIFDForeCast()throws ParseException{
			refreshStopIFDForeCast();
			refreshLimitIFDForeCast();
			 
		}

	/**
	 * The forecast shows the stop price for both directions as "buy/sell" only when the distance
	 * is strictly greater than the minimum gap. With minimum 10 and value 10 the label is blank;
	 * with 11 it shows both prices.
	 */
	final void refreshStopIFDForeCast() throws ParseException{
			 QuoteData q = QuoteCache.getQuote(instrument);
			 
			 if(stopSpinner==null ){
					return;
			 }
			 
			 // Clears the forecast when the spinner is disabled, its value fails isValueValid, or
			 // no quote is cached.
			 if (!stopSpinner.isSpinnerEnabled() || stopSpinner.isValueValid() !=0 || q==null  ) {
					 stopForecastLabel.setText("");
					 return;
				}
 		 
			 PriceSnapshotBuilder cur = InstrumentRegistry.getInstance()
			 					 .getCurrency(q.getInstrument());
			 Instrument instIns =  InstrumentRegistry.getInstance().getInstrument3(
							this.instrument);
			 
			 int  defaultValue = this.isGuarateed()?instIns.getGuaranteeStopMinPriceGap():instIns.getSafeGap4OpenOrder();
			 
							
			 String  forecsi= (stopSpinner.getValue() > defaultValue)?
					 cur.formatPrice(getStopPriceIFD(true))+"/"+cur.formatPrice(getStopPriceIFD(false)):"" ;
			 
			 stopForecastLabel.setText(forecsi);
		}

	final void refreshLimitIFDForeCast()throws ParseException{
			QuoteData q = QuoteCache.getQuote(instrument);
			 
			
			if(limitSpinner==null ){
					return;
			 }
			
			if (!limitSpinner.isSpinnerEnabled() || limitSpinner.isValueValid() != 0 ||  q==null 
							) {
						 limitForecastLabel.setText("");
						 return;
					}
			 
			
			 Instrument instIns =  InstrumentRegistry.getInstance().getInstrument3(
						this.instrument);
			 PriceSnapshotBuilder cur = InstrumentRegistry.getInstance()
			 .getCurrency(q.getInstrument());
			 
			 int  defaultValue =instIns.getSafeGap4OpenOrder();
			 
			 
			 // Unlike the stop forecast, the limit distance is rounded before it is compared with
			 // the minimum.
			 String  forecsi= (Math.round(limitSpinner.getValue()) > defaultValue)?
					 cur.formatPrice(getLimitPriceIFD(true))+"/"+cur.formatPrice(getLimitPriceIFD(false)):"";
			 limitForecastLabel.setText(forecsi);
		}
	
	/**
	 * Dereferences ensureStopCheckBox without a null check, so it works only in the layout built
	 * by createIFPanel; isIFDGuarateed is the null-safe form.
	 */
	final boolean isGuarateed(){
		return this.ensureStopCheckBox.isSelected();
	}
	
	/**
	 * Shows the extra charge in points when the guarantee is on, updates the minimum shown beside
	 * the stop spinner, and then redoes both forecasts against the new minimum.
	 */
	final void resetGuarateed() throws ParseException{
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		if(this.ensureGapLabel !=null){
				if(isGuarateed()){
					this.ensureGapLabel.setText("("+Lang.CommLabel_ExtraDiffPrice+"+/-"+inst.getGuaranteeStopChargePoint()+")");
				}else{
					this.ensureGapLabel.setText("");
				}
		}
		
		int defaultSafeGap = isGuarateed()?inst.getGuaranteeStopMinPriceGap():inst.getSafeGap4OpenOrder();
		this.stopLabel.setText("("+Lang.CommLabel_LowLevel+defaultSafeGap+")");
		
		refreshStopLimitIFDForeCast();
	}
	
	
	/**
	 * 重置交易单位夹的范围和默认值
	 */
	final void resetTradeUnitSpinner(){
		long  selectedAccount = getSelectedAccount();
		
		if(selectedAccount==-1) return;
		
		double  maxVolume = CommDataUtil.getMaxLots(selectedAccount,
				instrument); //最大手数 
		
		double  minVolume = CommDataUtil.getMinLots(selectedAccount, instrument);
		
		double  defaultVolume = 0;
		if(this.instrument.toUpperCase().indexOf("MINI")>=0){
			defaultVolume = minVolume;
		}else{
		    int intpreFix = (int)(1/minVolume);
		    
		    defaultVolume = Math.max(minVolume, Math.min(intpreFix*minVolume, maxVolume));
		}
		
	    // The lower bound is 0 while the step is the minimum lot, so the spinner moves in
	    // minimum-lot increments.
	    tradeUnitSpinner.setValueRange(0.00f,(float)maxVolume);
	    tradeUnitSpinner.setMinStep((float)minVolume);
		tradeUnitSpinner.setValue((float) defaultVolume);
	}
		
	/**
	 * Uses the limit price when the open price classifies as a limit, otherwise the stop price; an
	 * unclassified price makes both 0, so the margin shows 0. Any exception leaves the previous
	 * text in place.
	 */
	final void refreshReqMargin(){
		try{
						 
		    //当前添加的手数
		    double  userDefineUnit = tradeUnitSpinner.getSelectedValue();
		  
		    Instrument inst = InstrumentRegistry.getInstance().getInstrument3(
					this.instrument);
		    BasicCurrency cur = TradeConfigManager.getInstance().getCurrency(inst.getCurrencyName());
		     
			double lmtPrice = getLimitPrice(this.isBuyNotSell());
			double stopPrice = getStopPrice(this.isBuyNotSell());
		
		     double openPrice = lmtPrice<0.0001?stopPrice:lmtPrice;
		     
		     double folTime = CommDataUtil.getOpenMarginPercentage(getSelectedAccount(),this.instrument);
		     
		     double cutRight = 0;
		     // Margin type 0 is units times amount per lot times price times percentage: 2 lots of
		     // 100000 at 1.2 with 0.01 gives 2400. Other types use units times percentage.
		     if(inst.getMarginType()==0)
		      cutRight = userDefineUnit*inst.getAmountPerLot()*openPrice*folTime;
		     else
		      cutRight = userDefineUnit*folTime;

		     String reqMargin = DecimalUtil.formatMoney(cutRight,inst.getCurrencyName());
		     reqMarginField.setText(reqMargin+" "+cur.getShortName());
		}catch(Exception e){
		}
	     
	}
	

	/**
	 * Check Input Msg
	 *
	 * @return
	 */
	public int checkInputMsg() {
		return 0;
	}

	/**
	 * Returns -1 when nothing is selected or the item is not a Long; callers use -1 to skip
	 * account-dependent work.
	 */
	final long getSelectedAccount(){
		Object num = accountBox.getSelectedItem();
		if(num instanceof Long){
		return ((Long)num).longValue();
		}else{
			return -1;
		}
		
	}
	/**
	 * The flag picks ask (true) or bid (false); any change below 0.00001, including no change or a
	 * drop, returns Color_Change_Rise and a larger increase returns Color_Change_Fall. Returns
	 * null when either quote is missing.
	 */
	final Color getPriceFieldBg(QuoteData oldQ,boolean yes) {

		if (oldQ == null)
			return null;

		 QuoteData q = QuoteCache.getQuote(instrument);
		 
			if (q != null && oldQ != null)
		 {
			if(yes){
				double change = q.getAsk()-oldQ.getAsk(); 
				if(change<0.00001)
				{
					return ClientColor.Color_Change_Rise;
				}else{
					return ClientColor.Color_Change_Fall;					
				}
			}else{					
				double change = q.getBid()-oldQ.getBid(); 
				if(change<0.00001)
				{
					return ClientColor.Color_Change_Rise;
				}else{
					return ClientColor.Color_Change_Fall;					
				}
			}
		}

		return null;
	}
	
	/**
	 * Same comparison as getPriceFieldBg, but it returns the QuoteRise_Fg and QuoteFall_Fg
	 * foreground colours.
	 */
	final Color getPriceFieldFg(QuoteData oldQ,boolean yes) {

		if (oldQ == null)
			return null;

		 QuoteData q = QuoteCache.getQuote(instrument);
		 
			if (q != null && oldQ != null)
		 {
			if(yes){
				double change = q.getAsk()-oldQ.getAsk(); 
				if(change<0.00001)
				{
					return ClientColor.QuoteRise_Fg;
				}else{
					return ClientColor.QuoteFall_Fg;					
				}
			}else{					
				double change = q.getBid()-oldQ.getBid(); 
				if(change<0.00001)
				{
					return ClientColor.QuoteRise_Fg;
				}else{
					return ClientColor.QuoteFall_Fg;					
				}
			}
		}

		return null;
	}
	//初始化账户Combox
	private void initAccountComboBox(){
			accountBox = new JComboBox();
			
			AccountStore[] ass = AccountCache.getInstance().getAccountStores();
			
			ArrayList<Long> accountList = new ArrayList<Long>();
			
			for(int i = 0;i<ass.length;i++){
				accountList.add(ass[i].getAccountID());
			}
			
			Collections.sort(accountList);//得到默认的升序对应的排序列表
			
			for(Iterator it = accountList.iterator(); it.hasNext();){
				accountBox.addItem(it.next());
			}
	
			// The listener is added after the items are filled, so building the list does not fire
			// account-change handling.
			accountBox.addItemListener(new AccountBoxItemListener(this));
	}
	
	/**
	 * Null-safe guarantee check that returns false when the checkbox was never created.
	 */
	final boolean isIFDGuarateed(){
		if(ensureStopCheckBox != null){
			return ensureStopCheckBox.isSelected();
		}
		return false;
	}
	
	final boolean isBuyNotSell(){
		if(buyButton.isSelected()){
			return true;
		}
		return false;
	}
	
	/**
	 * Only expire type O with the date button selected yields an expiry; types D, W, O with
	 * good-till-cancel, and unknown types all return null.
	 */
	final String getExpireTime() throws ParseException{
		if(OrderTypeConfig.getInstance().getExpireType().equalsIgnoreCase("O")){
			if(this.beforeCancelButton.isSelected()){
				return null;
			}else{			
				return TimeUtil.formatToDBTime(cancelDatePicker.getSelectedDate());
			}
		}else if(OrderTypeConfig.getInstance().getExpireType().equalsIgnoreCase("D")){
			return null;
		}else if(OrderTypeConfig.getInstance().getExpireType().equalsIgnoreCase("W")){
			return null;
		}
		
		return null;
	}
	
	
	/**
	 * 创建有效日期面板
	 */
	private JPanel createValidDatePanel(){
		JPanel validDatePanel = new JPanel();
		validDatePanel.setLayout(new JideBoxLayout(validDatePanel,JideBoxLayout.Y_AXIS,3));
		
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new JideBoxLayout(labelPanel,JideBoxLayout.X_AXIS,3));
		
		labelPanel.add(Box.createHorizontalStrut(7),JideBoxLayout.FIX); /* 空白 */
		
		currentTimeLabel = new JLabel(Lang.CommLabel_Current);
				
		JLabel tipsField = new JLabel();
		
		labelPanel.add(tipsField);
		labelPanel.add(Box.createHorizontalStrut(40));
		
		if(OrderTypeConfig.getInstance().getExpireType().equalsIgnoreCase("O")){
			labelPanel.add(currentTimeLabel);
			tipsField.setText(Lang.ValidPeriodTo);
		}
		
		validDatePanel.add(labelPanel);
		
		if(OrderTypeConfig.getInstance().getExpireType().equalsIgnoreCase("O")){
			JPanel  oldPanel =   createOldPanel();
			 validDatePanel.add(oldPanel);
		}else if(OrderTypeConfig.getInstance().getExpireType().equalsIgnoreCase("D")){
			tipsField.setText(Lang.LANG10037);
		}
	    else if(OrderTypeConfig.getInstance().getExpireType().equalsIgnoreCase("W")){
	    	tipsField.setText(Lang.LANG10038);
	    }else
	    {
	    	JPanel  oldPanel =   createOldPanel();
			 validDatePanel.add(oldPanel);
	    }
		
		validDatePanel.add(Box.createVerticalStrut(3),JideBoxLayout.FIX);
		JEDIUIUtil.setContainerLimpidity(validDatePanel);
		return validDatePanel;
	}
	
	
	/**
	 * Uses cancelTimeButton created in createOldPanel; the default expiry is tomorrow, one
	 * calendar day from the current time.
	 */
	private JPanel createCancelDatePanel(){
		JPanel cancelDatePanel = new JPanel();
		cancelDatePanel.setLayout(new JideBoxLayout(cancelDatePanel,JideBoxLayout.X_AXIS,3)); 
		
		cancelDatePanel.add(this.cancelTimeButton,JideBoxLayout.FIX);
		
		cancelDatePicker = new JDatePicker(DateFormat.SHORT);
		
		//默认撤销日期为明天
		Calendar cancelDate = Calendar.getInstance();
		cancelDate.setTime(new Date());
		cancelDate.add(Calendar.DATE, 1);
		
		try {
			cancelDatePicker.setSelectedDate(cancelDate.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		cancelDatePanel.add(cancelDatePicker,JideBoxLayout.FIX);
		cancelDatePanel.add(Box.createHorizontalStrut(5));
		
		cancelTimeButton.addChangeListener(new CancelDateEnableListener(this));
		
		//在组件禁用的情况下冻结
		cancelDatePicker.setEnabled(cancelTimeButton.isSelected());
		JEDIUIUtil.setContainerLimpidity(cancelDatePanel);
		return cancelDatePanel;
	}
	
	
	/**
	 * 创建止损方式面板
	 * 
	 * @return
	 */
	private JPanel createIFPanel() {
		 Instrument instIns =  InstrumentRegistry.getInstance().getInstrument3(
				this.instrument);
	
		 //创建整体面板
		 JPanel ifCommandPanel
                 = new JPanel();
		ifCommandPanel.setOpaque(false);
		ifCommandPanel
				.setLayout(new JideBoxLayout(ifCommandPanel, JideBoxLayout.Y_AXIS));
		
		ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
		ensureStopCheckBox.setOpaque(false);
		
		
		 JPanel ensureStopPanel= new JPanel();
		 ensureStopPanel.setOpaque(false);
		 ensureStopPanel.setLayout(new JideBoxLayout(ensureStopPanel,JideBoxLayout.X_AXIS));
		 
		 ensureStopPanel.add(Box.createHorizontalStrut(7),JideBoxLayout.FIX);
		 ensureStopPanel.add(new JLabel(Lang.CommLabel_IFOrder));
		 
		 ifCommandPanel.add(ensureStopPanel);
		 
		 JPanel openPriceConfirm = new JPanel();
		 openPriceConfirm.setOpaque(false);
		 openPriceConfirm.setLayout(new JideBoxLayout(openPriceConfirm,JideBoxLayout.X_AXIS,5));
		 
		JPanel ifPanel= new JPanel();
		ifPanel.setOpaque(false);
		ifPanel.setLayout(new JideBoxLayout(ifPanel,JideBoxLayout.Y_AXIS,2));
		   
		 JPanel stopPanel= new JPanel();
		 stopPanel.setOpaque(false);
		 stopPanel.setLayout(new JideBoxLayout(stopPanel,JideBoxLayout.X_AXIS));
		  
		 initStopSpinner();
		 
		 int defaultVaule = this.isGuarateed()?instIns.getGuaranteeStopMinPriceGap():instIns.getSafeGap4OpenOrder();
		 
		 stopLabel = new JLabel("("+Lang.CommLabel_LowLevel+defaultVaule+")");
		
		 stopPanel.add(stopSpinner,JideBoxLayout.FIX);
		 
		 stopPanel.add(Box.createHorizontalStrut(5),JideBoxLayout.FIX );
		 stopPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice),JideBoxLayout.FIX);
		 stopPanel.add(Box.createHorizontalStrut(5),JideBoxLayout.FIX );
		 stopPanel.add(stopLabel);
		 
		 stopForecastLabel =  new JLabel(); 
		 stopPanel.add(stopForecastLabel);
		 
		 ifPanel.add(stopPanel);
		 
		 JPanel ensurePanel = new JPanel();
		 ensurePanel.setOpaque(false);
		 ensurePanel.setLayout(new JideBoxLayout(ensurePanel,JideBoxLayout.X_AXIS,3));
		 
		 // Toggling the guarantee hands this panel to GuaranteedStopGapListener.
		 ensureStopCheckBox.addChangeListener(new  GuaranteedStopGapListener(this));
		 
		 boolean isGuarateedStop =( instIns.getCanUseGuaranteeStop()==1)?true:false;
		 if(isGuarateedStop)
		 {
			    ensureStopCheckBox.setVisible(true);

				ensureGapLabel =  new JLabel();
				
				ensurePanel.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
				ensurePanel.add(ensureStopCheckBox, JideBoxLayout.FIX);
				ensurePanel.add(ensureGapLabel);
				
				ifPanel.add(ensurePanel);
		 }else
		 {
			 ensureStopCheckBox.setVisible(false);
			 ensureStopCheckBox.setEnabled(false);
			 ensureStopCheckBox.setSelected(false);
			 ifPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		 }
		
		
	     JPanel limitPanel = new JPanel();
		 limitPanel.setOpaque(false);
		 limitPanel.setLayout(new JideBoxLayout(limitPanel,JideBoxLayout.X_AXIS));
		 
		 initLimitSpinner();
		 
		 limitPanel.add(limitSpinner,JideBoxLayout.FIX);
		 
		 limitPanel.add(Box.createHorizontalStrut(5),JideBoxLayout.FIX );
		 limitPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice),JideBoxLayout.FIX);
		 limitPanel.add(Box.createHorizontalStrut(5),JideBoxLayout.FIX );
		 
		 int  defaultValue1 = instIns.getSafeGap4OpenOrder() ;
		 
		 limitLabel = new JLabel("("+Lang.CommLabel_LowLevel+defaultValue1+")");
		 limitPanel.add(limitLabel);
		 limitPanel.add(Box.createHorizontalStrut(5),JideBoxLayout.FIX );
		 limitForecastLabel =  new JLabel();
		 limitPanel.add(limitForecastLabel);
	
		 ifPanel.add(limitPanel);
		
			openPriceConfirm.add(Box.createHorizontalStrut(10),JideBoxLayout.FIX);
			openPriceConfirm.add(ifPanel);
			ifCommandPanel.add(openPriceConfirm);
			ifCommandPanel.add(Box.createVerticalStrut(3),JideBoxLayout.FIX);  
		
		ifCommandPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		
		return ifCommandPanel;

	}
	
	/**
	 * Builds the required-margin area; reqMarginField is filled later by refreshReqMargin.
	 */
	private JPanel createReqPanel(){
		JPanel reqPanel = new JPanel();
		reqPanel.setLayout(new JideBoxLayout(reqPanel,JideBoxLayout.Y_AXIS));
		
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new JideBoxLayout(labelPanel,JideBoxLayout.X_AXIS));
		labelPanel.add(Box.createHorizontalStrut(7),JideBoxLayout.FIX); /* 空白 */
		labelPanel.add(new JLabel(Lang.CommLabel_Req));
		reqPanel.add(labelPanel);
		
		JPanel marginPanel = new JPanel();
		marginPanel.setLayout(new JideBoxLayout(marginPanel,JideBoxLayout.X_AXIS,5));
		marginPanel.add(Box.createHorizontalStrut(10),JideBoxLayout.FIX);
		marginPanel.add(new JLabel(Lang.CommLabel_ReqMargin),JideBoxLayout.FIX);
		
		reqMarginField = new JLabel();
		reqMarginField.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		marginPanel.add(reqMarginField);
		
		reqPanel.add(labelPanel);
		reqPanel.add(marginPanel);
		reqPanel.add(Box.createVerticalStrut(3),JideBoxLayout.FIX);
		reqPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		JEDIUIUtil.setContainerLimpidity(reqPanel);
		return reqPanel;
	}
	
	/**
	 * Only Commit goes into commitCompVec, so the base class's enable and disable through
	 * getCommitComponents affects it and leaves Cancel alone.
	 */
	private JPanel createButtonPanel(){
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,0));
		
		GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
		JEDIUIUtil.initJEDIButtonColor(cancelButton);
		
		commitButton = new GradientButton(Lang.CommLabel_Commit);
		JEDIUIUtil.initJEDIButtonColor(commitButton);
		commitCompVec.add(commitButton);
		
		cancelButton.addActionListener(new CancelButtonListener(this));
		commitButton.addActionListener(new CommitButtonListener(this));
		
		buttonPanel.add(cancelButton);
		buttonPanel.add(commitButton);
		JEDIUIUtil.setContainerLimpidity(buttonPanel);
		return buttonPanel;
	}
	
	/**
	 * A limit price shows the limit text. A stop price shows the stop text only when stop orders
	 * are enabled and otherwise swaps in the blank placeholder. An unclassified price shows the
	 * placeholder. Exceptions clear the text.
	 */
	final void refreshTypeField(){
		try{
			if(isLimitNotStop()==1){
				setTypeFieldVisiable(true);
				typeLabel.setVisible(false);
				typeField.setText(" "+Lang.CommLabel_Limit);
				return;
			}
			if(isLimitNotStop()==-1){
				CommDataUtil.getDefaultAccount();
				boolean isEnableAccount = PriceCalculator.isStopOrderEnabled(true);
				if(isEnableAccount){
					typeField.setText(" "+Lang.TableHeader_Stop);
					setTypeFieldVisiable(true);
					typeLabel.setVisible(false);
					return;
				}
				typeLabel.setVisible(true);
				typeField.setVisible(false);
				return;
			}
			typeLabel.setVisible(true);
			setTypeFieldVisiable(false);
		}catch(Exception e){
			e.printStackTrace();
			typeField.setText("");
		}
	}
	
	/**
	 * Calls setVisible only when the requested state differs from the current one.
	 */
	private void setTypeFieldVisiable(boolean visiable){
		boolean isVisible = typeField.isVisible();
		if(visiable){
			if(!isVisible){
				typeField.setVisible(visiable);
			}
		}else if(isVisible){
			typeField.setVisible(visiable);
		}
	}
	
	/**
	 * 判断开仓价的类型
	 * @return 1 限价，-1 止价，0 在安全点差内或无法判断
	 */
	private int isLimitNotStop() throws ParseException{
		if(isOpenPriceValid()!=0){
			return 0;
		}
		double openPrice = precalcOpenPrice();
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(this.instrument);
		PriceSnapshotBuilder cur = InstrumentRegistry.getInstance().getCurrency(this.instrument);
		QuoteData q = QuoteCache.getQuote(this.instrument);
		if(q==null){
			return 0;
		}
		double marketPrice = isBuyNotSell()?PriceCalculator.adjustAskPrice(q.getAsk(),getSelectedAccount(),this.instrument):q.getBid();
		int safeGap = inst.getSafeGap4OpenOrder();
		// A negative safe gap is treated as zero, so the band collapses to the market price
		// itself.
		if(safeGap<=0){
			safeGap = 0;
		}
		double upperPrice = marketPrice + safeGap*cur.getPointSize();
		double lowerPrice = marketPrice - safeGap*cur.getPointSize();
		if(openPrice<upperPrice && openPrice>lowerPrice){
			return 0;
		}
		int type;
		if(isBuyNotSell()){
			type = openPrice<marketPrice?1:-1;
		}else{
			type = openPrice>marketPrice?1:-1;
		}
		return type;
	}
	
	/**
	 * Off the event thread, invokeAndWait blocks the caller until QuoteDataUpdateTask has run on
	 * the event thread, and exceptions are only printed.
	 */
	@Override
	public void recQuoteData(QuoteData data){
		if(!SwingUtilities.isEventDispatchThread()){
			try{
				SwingUtilities.invokeAndWait(new QuoteDataUpdateTask(this,data));
			}catch(Exception e){
				e.printStackTrace();
			}
			return;
		}
		// Quotes are ignored while the commit components are disabled, when data is null, or when
		// they belong to another instrument; the price labels update first, then validation, type
		// and margin.
		if(isCommitComponentsEnabled() && data!=null && data.getInstrument().equals(instrument)){
			resetPriceField();
			refreshOpenPriceField();
			refreshTypeField();
			refreshReqMargin();
		}
	}
	
	@Override
	protected AbstractErrMsgPanel createErrorMsgPanel(){
		return new DefaultErrorMsgPanel();
	}
	
	/**
	 * The date picker is included only for expire type O with the date option selected, and the
	 * guarantee checkbox only when enabled, so a checkbox disabled in createIFPanel is left out.
	 */
	@Override
	protected JComponent[] getCommitComponents(){
		ArrayList list = new ArrayList();
		list.addAll(commitCompVec);
		list.add(sellButton);
		list.add(buyButton);
		list.add(accountBox);
		list.add(priceSpinner);
		list.add(tradeUnitSpinner);
		list.add(beforeCancelButton);
		list.add(cancelTimeButton);
		if(OrderTypeConfig.getInstance().getExpireType().equalsIgnoreCase("O") && cancelTimeButton.isSelected()){
			list.add(cancelDatePicker);
		}
		list.add(stopSpinner);
		list.add(limitSpinner);
		list.add(sellButton);
		if(ensureStopCheckBox!=null && ensureStopCheckBox.isEnabled()){
			list.add(ensureStopCheckBox);
		}
		return (JComponent[]) list.toArray(new JComponent[0]);
	}
	
	/**
	 * After re-enabling, the latest quote is replayed because recQuoteData drops quotes while the
	 * components are disabled.
	 */
	@Override
	protected void setEnableCommitComponents(boolean enabled){
		super.setEnableCommitComponents(enabled);
		if(isCommitComponentsEnabled() && instrument!=null){
			recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
		}
	}
	
	/**
	 * Updates the clock label even for expire types that never add it to the form.
	 */
	@Override
	public void freshUI(){
		currentTimeLabel.setText(Lang.CommLabel_Current+
				TimeUtil.formatToDBTime(new Date(System.currentTimeMillis())));
	}
	
	/**
	 * 
	 * 创建新式的IF面板
	 * @return
	 */
	private JPanel createNewIfPanel(){
		JPanel ifdPanel = new JPanel();
		ifdPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		ifdPanel.setOpaque(false);
		ifdPanel.setLayout(new JideBoxLayout(ifdPanel,JideBoxLayout.Y_AXIS));
		
		JPanel labelPanel = new JPanel();
		labelPanel.setOpaque(false);
		labelPanel.setLayout(new JideBoxLayout(labelPanel,JideBoxLayout.X_AXIS));
		
		labelPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX); /* 空白 */
		labelPanel.add(new JLabel(Lang.CommLabel_IFOrder));
		
		
		ifdPanel.add(labelPanel);
		
		_initStopSpinner();
		_initLimitSpinner();
		
		JPanel _stopPanel = _createStopPanel();
		ifdPanel.add(_stopPanel,JideBoxLayout.FIX);
				
		JPanel _limitPanel = _createLimitPanel();
		ifdPanel.add(_limitPanel,JideBoxLayout.FIX);
				
		return ifdPanel;
		
	}
	/**
	 * The first display assumes the default sell direction: the open price plus one safe gap, or 0
	 * when the open price cannot be parsed.
	 */
	private JPanel _createStopPanel(){
		JPanel _stopPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,5,3));
		_stopPanel.setOpaque(false);
		
		stopDireLabel = new JLabel(">");
		
		PriceSnapshotBuilder cur = InstrumentRegistry.getInstance().getCurrency(instrument);
		double  stopStart = 0;
		try {
			stopStart = _getStopPriceIFD(false);
		} catch (Exception e) {
			//开仓价无法解析时显示0
		}
		showStopPriceLabel = new JLabel(cur.formatPrice(stopStart));
		
	    _stopPanel.add(Box.createHorizontalStrut(5));
	    _stopPanel.add(_stopSpinner);
	    _stopPanel.add(stopDireLabel);
		_stopPanel.add(showStopPriceLabel);
		
		
		return _stopPanel;
	}
    /**
     * Mirrors _createStopPanel for the limit side: the open price minus one safe gap for the
     * default sell, or 0 when it cannot be parsed.
     */
    private JPanel _createLimitPanel(){
		JPanel _limitPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,5,3));
		_limitPanel.setOpaque(false);
		
		limitDireLabel = new JLabel("<");
		
		PriceSnapshotBuilder cur = InstrumentRegistry.getInstance().getCurrency(instrument);
		double  LimitStart = 0;
		try {
			LimitStart = _getLimitPriceIFD(false);
		} catch (Exception e) {
			//开仓价无法解析时显示0
		}
		
		
		showLimitPriceLabel = new JLabel(cur.formatPrice(LimitStart));

		 _limitPanel.add(Box.createHorizontalStrut(5));
		_limitPanel.add( _limitSpinner);
		_limitPanel.add(limitDireLabel);
		_limitPanel.add(showLimitPriceLabel);
		
		
		return _limitPanel;	
	}
    
    /**
     * Builds the smallest price increment as text: digits 4 gives "0.0001". Digits 0 leaves "0.",
     * which parses as 0.0, so the step is forced to 1.
     */
    private double  getStep() {
	    	   Instrument inst = InstrumentRegistry.getInstance().getInstrument3(instrument);	
	           int digits = inst.getExtraDigit()+inst.getDigits();
	           
	           StringBuffer buffer = new StringBuffer();
	    	    
	    	    buffer.append("0.");
	    	    for(int i = 0;i < digits;i ++){
	    	    	if(i == digits-1){
	    	    		buffer.append("1");
	    	    		break;
	    	    	}
	    	    	buffer.append("0");
	    	    }
	    	    
		    	double step = Double.parseDouble(buffer.toString());
		    	//如果是没有小数点位数的，直接等于1       	
		    	if(digits==0)
	            	step=1;
		    	return step;
	    }
	    
	    /**
	     * The flag is true for buy. With open 1.2000, gap 5, point 0.0001 and digits 4, a buy puts
	     * the stop base at 1.1995 with value 1.1994 and sign "<", and the limit base at 1.2005
	     * with value 1.2006 and sign ">"; a sell mirrors these.
	     */
	    final void onDataChange(boolean yes) {
	    	
	    	if(ClientConfigLoader.isClosePositionConfirm())
	   	   {
	   		   return;
	   	   }
	    	
	    	double d1;
			try {
				 d1 = _getStopPriceIFD(yes);
			} catch (Exception e) {
				 // An unparseable open price gives a stop base of 0.0 here, while the limit base
				 // below falls back to -1.0.
				 d1 = 0.0;
			}
			
			 double setVaule = (yes? d1-getStep(): d1+getStep());
			 
			 boolean lendType = yes;
			 //设置右边显示提示文本
			 PriceSnapshotBuilder cur = InstrumentRegistry.getInstance().getCurrency(this.instrument);
			 
			 try {
				if(showStopPriceLabel!=null)
				{
				    this.showStopPriceLabel.setText(cur.formatPrice(_getStopPriceIFD(yes)));
				}
			 } catch (Exception e) {
				e.printStackTrace();
			 }
			 
			// The fraction is set before the value so the new value is shown with the instrument's
			// precision.
			_stopSpinner.setFraction(this.digits);
			 
			 this.stopDireLabel.setText(yes==true?"<":">");
			 
			_stopSpinner.setValue(setVaule);
			_stopSpinner.setStep(getStep());
			_stopSpinner.setBaseLineData(d1);
			_stopSpinner.setLessThan(lendType);
			
			double limitBase;
			try {
				limitBase = _getLimitPriceIFD(yes);
			} catch (Exception e) {
				limitBase = -1.0;
			}
			
			double limitValue = (yes? limitBase+getStep(): limitBase-getStep());
			
			boolean limitLessThan = !yes;
			
			try {
				this.showLimitPriceLabel.setText(cur.formatPrice(_getLimitPriceIFD(yes)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			_limitSpinner.setFraction(this.digits);
			
			this.limitDireLabel.setText(yes==true?">":"<");
			
			_limitSpinner.setLessThan(limitLessThan);
			_limitSpinner.setValue(limitValue);
			_limitSpinner.setStep(getStep());
			_limitSpinner.setBaseLineData(limitBase);
	}
	
	  /**
	   * Built for the default sell direction: one step above the stop base, with 0 as the base
	   * when the open price cannot be parsed.
	   */
	  private void _initStopSpinner(){
		 double stopStart = -1 ;
		 try {
			 stopStart = _getStopPriceIFD(false);
		 } catch (Exception e) {
			 stopStart = 0;
		 }
		 
	   			this._stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop,
	   				 stopStart+this.getStep(),0.0d, Double.MAX_VALUE,stopStart, this.getStep() ,0,
   				inst.getDigits()+inst.getExtraDigit(),false);
	  }
	   
	   /**
	    * Built for the default sell direction: one step below the limit base, with -1 as the base
	    * when the open price cannot be parsed.
	    */
	   private void _initLimitSpinner(){
		   
		    double limitStart = 0 ;
			 try {
				    limitStart = _getLimitPriceIFD(false);
			 } catch (Exception e) {
				    limitStart  = -1;
			 }
			    
				 this._limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit,limitStart-this.getStep() ,0.0d, Double.MAX_VALUE,limitStart, this.getStep(),0,
		 				inst.getDigits()+inst.getExtraDigit(),true);
	   }
	   
	   
}
