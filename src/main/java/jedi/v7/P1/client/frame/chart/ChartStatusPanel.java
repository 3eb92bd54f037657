/*
 * Drives the status strip under a chart. It shows either open/high/low/close, the change and the
 * bar time for a cycle chart, or bid/ask and the tick time for a tick chart, next to a price
 * button and sell/buy trade buttons. Widgets are built once in the constructor.
 * bindToCavnasAreaContainer later attaches the panel to one chart container, switches the display
 * mode and fills in the current record. changeDataLabelValue rewrites the value labels for a given
 * history record, and freshUI sets whether trading is enabled from the bound chart's instrument.
 * Quotes received through recQuoteData go straight on to the two trade buttons.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.tools.DateFormats;

import com.jidesoft.action.CommandBar;
import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.FreshUIHandler;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ChartDataTypeListener;

/**
 * Registered with FreshUIHandler at construction so that freshUI can re-check trade availability;
 * as a QuoteDataReceiver it only forwards quotes.
 */
public class ChartStatusPanel extends JPanel implements QuoteDataReceiver, FreshUIInterface {

	/**
	 * Chart container currently shown; null while unbound. Replaced only through
	 * bindToCavnasAreaContainer, and changeDataLabelValue and freshUI treat null as "nothing to
	 * show".
	 */
	CanvasAreaContainer areaContainer;

	// 卖价,买价
	private JLabel askLabel, bidLabel, askValueLabel, bidValueLabel;
	
	// 时间
	private JLabel tikTimeNameLabel, tikTimeLabel;

	private JLabel openPriceLabel, closePriceLabel, highPriceLabel, lowPriceLabel;
	private JLabel hisDataRFLabel, hisDataRFRangeLabel;
	private JLabel openPriceValueLabel, closePriceValueLabel, highPriceValueLabel, lowPriceValueLabel;
	private JLabel hisDataRFValueLabel, hisDataRFRangeValueLabel;
	private JLabel hisTimeLabel,hisTimeNameLabel;
	
	/**
	 * One instance kept for the panel's lifetime, so the same object that was added to a container
	 * can later be removed from it when rebinding.
	 */
	private DataUnitRangeListener dataUnitRangeListener = new DataUnitRangeListener(this);
	
	private ChartDataTypeListener dataTypeListener = new DataTypeListener(this);
	
	private JideButton priceButton;

	/**
	 * Package-private so helper listener classes built with this panel can reach them.
	 */
	ChartTradeButton buyTradeButton, sellTradeButton;

	private CommandBar commandBar;
	
    private final String fSingle = "\ufffd\ufffd";
    private final String rSingle = "\ufffd\ufffd";

	/**
	 * Order matters: initComponent creates commandBar and every label before they are added or
	 * toggled. enableLabels(false) and hideAllLabel then override the cycle-mode visibility set
	 * during init, so a fresh panel shows only a disabled price button until it is bound.
	 */
	public ChartStatusPanel() {
		initComponent();
		this.setLayout(new BorderLayout());

		add(this.commandBar);

		enableLabels(false);
		hideAllLabel();
		
		FreshUIHandler.addFreshUIInterface(this);
	}

	/**
	 * Both buttons share one TradeButtonListener; the boolean passed to ChartTradeButton is true
	 * for buy and false for sell.
	 */
	private void initBuySellTradeButton() {
		buyTradeButton = new ChartTradeButton(true);
		buyTradeButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		sellTradeButton = new ChartTradeButton(false);
		sellTradeButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		TradeButtonListener tradeListener = new TradeButtonListener(this);
		buyTradeButton.addActionListener(tradeListener);
		sellTradeButton.addActionListener(tradeListener);
	}

	/**
	 * priceButton must exist before initStatusPanel, because initDataLabel adds it to commandBar,
	 * and setCycleNotTik must come last since it dereferences labels created there.
	 */
	private void initComponent() {
		initBuySellTradeButton();

		this.commandBar = new CommandBar();
		this.commandBar.setOrientation(SwingConstants.HORIZONTAL);
		this.commandBar.setMenuBar(false);
		this.commandBar.setFloatable(false);
		
		priceButton = new JideButton(IconImageFactory.getImageIcon(ClientImage.Icon_PriceFloatBlock));
		priceButton.setToolTipText(Lang.CommLabel_Action_FloatBlockPrice);
		priceButton.addActionListener(new FloatBlockPriceListener(this));
		
		initStatusPanel();
		
		setCycleNotTik(true);
	}

	/**
	 * Used for the unbound state: unlike setCycleNotTik it also hides the trade buttons, so the
	 * bar shows no price fields and no trading.
	 */
	private void hideAllLabel() {
		openPriceValueLabel.setVisible(false);
		closePriceValueLabel.setVisible(false);
		highPriceValueLabel.setVisible(false);
		lowPriceValueLabel.setVisible(false);
		hisTimeLabel.setVisible(false);
		hisTimeNameLabel.setVisible(false);

		openPriceLabel.setVisible(false);
		closePriceLabel.setVisible(false);
		highPriceLabel.setVisible(false);
		lowPriceLabel.setVisible(false);
		
		askLabel.setVisible(false);
		bidLabel.setVisible(false);
		askValueLabel.setVisible(false);
		bidValueLabel.setVisible(false);
		tikTimeNameLabel.setVisible(false);
		tikTimeLabel.setVisible(false);
		
		buyTradeButton.setVisible(false);
		sellTradeButton.setVisible(false);
	}

	/**
	 * Switches between the two modes. Example: isCycle false shows the ask, bid and tick-time
	 * pairs and hides the open/high/low/close values and bar time. Trade buttons become visible in
	 * both modes.
	 */
	final void setCycleNotTik(boolean isCycle) {
		openPriceValueLabel.setVisible(isCycle);
		closePriceValueLabel.setVisible(isCycle);
		highPriceValueLabel.setVisible(isCycle);
		lowPriceValueLabel.setVisible(isCycle);
		hisTimeLabel.setVisible(isCycle);
		hisTimeNameLabel.setVisible(isCycle);

		openPriceLabel.setVisible(isCycle);
		closePriceLabel.setVisible(isCycle);
		highPriceLabel.setVisible(isCycle);
		lowPriceLabel.setVisible(isCycle);
		
		askLabel.setVisible(!isCycle);
		bidLabel.setVisible(!isCycle);
		askValueLabel.setVisible(!isCycle);
		bidValueLabel.setVisible(!isCycle);
		tikTimeNameLabel.setVisible(!isCycle);
		tikTimeLabel.setVisible(!isCycle);
		
		buyTradeButton.setVisible(true);
		sellTradeButton.setVisible(true);
	}

	/**
	 * Captions come from WrtcLangCaptain (or Lang for the two change captions) with ":" appended.
	 * Value labels get fixed preferred sizes, 50 wide for prices and 120 for times, so their width
	 * does not depend on the text shown.
	 */
	private void initDataLabel() {
		openPriceLabel = new JLabel();
		openPriceLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_OpenPrice) + ":");
		highPriceLabel = new JLabel();
		highPriceLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_HighPrice) + ":");
		lowPriceLabel = new JLabel();
		lowPriceLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_LowPrice) + ":");
		closePriceLabel = new JLabel();
		closePriceLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_ClosePrice) + ":");
		
		askLabel = new JLabel();
		askLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_Ask) + ":");
		bidLabel = new JLabel();
		bidLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_Bid) + ":");

		hisTimeNameLabel = new JLabel();
		hisTimeNameLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_TimeName) + ":");
		
		hisDataRFLabel = new JLabel();
		hisDataRFLabel.setText(Lang.DataLabel_HisData_RF + ":");
		hisDataRFRangeLabel = new JLabel();
		hisDataRFRangeLabel.setText(Lang.DataLabel_HisData_RFRange + ":");
		
		tikTimeNameLabel = new JLabel();
		tikTimeNameLabel.setText(WrtcLangCaptain.getLangItem(WrtcLang.DataLabel_TimeName) + ":");
		
		hisDataRFRangeValueLabel = new JLabel();
		hisDataRFRangeValueLabel.setPreferredSize(new Dimension(60, 12));
		hisDataRFValueLabel = new JLabel();
		hisDataRFValueLabel.setPreferredSize(new Dimension(40, 12));

		openPriceValueLabel = new JLabel();
		openPriceValueLabel.setPreferredSize(new Dimension(50, 12));
		openPriceValueLabel = new JLabel();
		openPriceValueLabel.setPreferredSize(new Dimension(50, 12));
		closePriceValueLabel = new JLabel();
		closePriceValueLabel.setPreferredSize(new Dimension(50, 12));
		highPriceValueLabel = new JLabel();
		highPriceValueLabel.setPreferredSize(new Dimension(50, 12));
		lowPriceValueLabel = new JLabel();
		lowPriceValueLabel.setPreferredSize(new Dimension(50, 12));
		
		askValueLabel = new JLabel();
		askValueLabel.setPreferredSize(new Dimension(50, 12));
		bidValueLabel = new JLabel();
		bidValueLabel.setPreferredSize(new Dimension(50, 12));

		hisTimeLabel = new JLabel();
		hisTimeLabel.setPreferredSize(new Dimension(120, 12));
		
		tikTimeLabel = new JLabel();
		tikTimeLabel.setPreferredSize(new Dimension(120, 12));
		
		// Add order is the left-to-right order in the horizontal bar: price button, two 5px gaps,
		// OHLC, change and its range, bar time, bid, ask, tick time, sell, a 3px gap, then buy.
		commandBar.add(priceButton);

		commandBar.add(Box.createHorizontalStrut(5));
		
		commandBar.add(Box.createHorizontalStrut(5));

		commandBar.add(openPriceLabel);
		commandBar.add(openPriceValueLabel);

		commandBar.add(highPriceLabel);
		commandBar.add(highPriceValueLabel);

		commandBar.add(lowPriceLabel);
		commandBar.add(lowPriceValueLabel);

		commandBar.add(closePriceLabel);
		commandBar.add(closePriceValueLabel);

		commandBar.add(hisDataRFLabel);
		commandBar.add(hisDataRFValueLabel);
		commandBar.add(hisDataRFRangeLabel);
		commandBar.add(hisDataRFRangeValueLabel);
		
		commandBar.add(hisTimeNameLabel);
		commandBar.add(hisTimeLabel);
		
		commandBar.add(bidLabel);
		commandBar.add(bidValueLabel);
		commandBar.add(askLabel);
		commandBar.add(askValueLabel);

		commandBar.add(tikTimeNameLabel);
		commandBar.add(tikTimeLabel);

		commandBar.add(sellTradeButton);

		commandBar.add(Box.createHorizontalStrut(3));

		commandBar.add(buyTradeButton);
	}

	private void initStatusPanel() {
		initDataLabel();
	}

	/**
	 * Rewires listeners only when a different container is passed; passing the same one just
	 * re-runs freshUI. The history-unit listener moves from the old container to the new one, and
	 * the mode and instrument are taken from the new chart's data type.
	 */
	public void bindToCavnasAreaContainer(CanvasAreaContainer c) {
		if (this.areaContainer != c) {

			if (this.areaContainer != null) {

				this.areaContainer.removeHistoryDataUnitChangeListener(dataUnitRangeListener);
			}

			this.areaContainer = c;

			if (this.areaContainer != null) {
				this.areaContainer.addHistoryDataUnitChangeListener(dataUnitRangeListener);
				this.areaContainer.addHisDataTypeListener(dataTypeListener);
				
				// Without a chart data type the trade buttons get a null instrument and the panel
				// falls back to cycle mode.
				ChartDataTypeParam dataParam = areaContainer.getChartDataType();
				if (dataParam != null) {
					// cycle 300 is the tick chart
					setCycleNotTik(dataParam.getCycle() != 300);
					
					buyTradeButton.setInstrument(dataParam.getInstrument().getInstrument());
					sellTradeButton.setInstrument(dataParam.getInstrument().getInstrument());
				} else {
					buyTradeButton.setInstrument(null);
					sellTradeButton.setInstrument(null);
					
					setCycleNotTik(true);
				}
				
				enableLabels(true);
				HistoryData[] historyDatas = areaContainer.getHistoryDatas();
				int unit = areaContainer.getUnit();
				// Shows the record at the container's current unit only if that index exists; for
				// example unit 5 with 5 records is skipped, and so is a negative unit.
				if (unit >= 0 && historyDatas != null && historyDatas.length > unit) {
					changeDataLabelValue(historyDatas[unit]);
				}
			} else {
				enableLabels(false);
				hideAllLabel();
			}
		}
		
		// Called on every bind, including unbinding to null, so the trade buttons' enabled state
		// always matches the new container.
		freshUI();
	}

	/**
	 * Does not touch the trade buttons; their enabled state is decided only in freshUI.
	 */
	private void enableLabels(boolean enable) {
		
		priceButton.setEnabled(enable);
		
		openPriceLabel.setEnabled(enable);
		closePriceLabel.setEnabled(enable);
		highPriceLabel.setEnabled(enable);
		lowPriceLabel.setEnabled(enable);
		
		openPriceValueLabel.setEnabled(enable);
		closePriceValueLabel.setEnabled(enable);
		highPriceValueLabel.setEnabled(enable);
		lowPriceValueLabel.setEnabled(enable);
		
		tikTimeNameLabel.setEnabled(enable);
		hisTimeNameLabel.setEnabled(enable);
		
		askLabel.setEnabled(enable);
		bidLabel.setEnabled(enable);
		askValueLabel.setEnabled(enable);
		bidValueLabel.setEnabled(enable);
		tikTimeNameLabel.setEnabled(enable);
		tikTimeLabel.setEnabled(enable);
		
		tikTimeLabel.setEnabled(enable);
		hisTimeLabel.setEnabled(enable);
	}

	/**
	 * Does nothing while unbound. A CycleData record fills the OHLC and change fields, and a
	 * TikData record fills ask/bid. Any other record, including null (instanceof is false for
	 * null), clears the price and change values but leaves the time labels as they were.
	 */
	final void changeDataLabelValue(HistoryData data) {
		if (areaContainer != null) {
			ChartDataTypeParam chartDTP = areaContainer.getChartDataType();

			if (data instanceof CycleData) {
				CycleData cdata = (CycleData) data;
				// Prices are rounded to the instrument's digit count looked up by the record's
				// instrument name.
				Instrument instrument = OrigDataCaptain.getInstance().getInstrument(cdata.getInstrument());

				openPriceValueLabel.setText(DecimalUtil.formatDoubleParam(cdata.getOpenPrice(), instrument.getDigit()));
				closePriceValueLabel.setText(DecimalUtil.formatDoubleParam(cdata.getClosePrice(), instrument.getDigit()));
				highPriceValueLabel.setText(DecimalUtil.formatDoubleParam(cdata.getHighPrice(), instrument.getDigit()));
				lowPriceValueLabel.setText(DecimalUtil.formatDoubleParam(cdata.getLowPrice(), instrument.getDigit()));

				// The time text's format is chosen by the bound chart's cycle, not by the record.
				String dataTime = DateFormats.formatDate(new Date(cdata.getDataTime()), chartDTP.getCycle());
				hisTimeLabel.setText(dataTime);

				// Relative change of the bar. Example: open 1.2000, close 1.2012 gives 0.001,
				// above 0.00001, so both change labels get a leading "+". Flat bars, falling bars
				// and rises of 0.001% or less get no "+".
				double in = (cdata.getClosePrice() - cdata.getOpenPrice()) / cdata.getOpenPrice();
				if (in > 0.00001) {
					hisDataRFRangeValueLabel.setText("+" + DecimalUtil.formatUpDownFormat((cdata.getClosePrice() - cdata.getOpenPrice()) / cdata.getOpenPrice()));

					hisDataRFValueLabel.setText("+" + DecimalUtil.formatDoubleParam((cdata.getClosePrice() - cdata.getOpenPrice()), instrument.getDigit()));
				} else {
					hisDataRFRangeValueLabel.setText(DecimalUtil.formatUpDownFormat((cdata.getClosePrice() - cdata.getOpenPrice()) / cdata.getOpenPrice()));

					hisDataRFValueLabel.setText(DecimalUtil.formatDoubleParam((cdata.getClosePrice() - cdata.getOpenPrice()), instrument.getDigit()));
				}
				
				// Absolute change and its percentage of the open, prefixed with fSingle for a rise
				// of at least 0.000001 and with rSingle otherwise.
				float diffPrice = cdata.getClosePrice() - cdata.getOpenPrice();
				String diffPriceStr = DecimalUtil.formatDoubleParam(Math.abs(diffPrice), instrument.getDigit());
				String diffPercentStr = DecimalUtil.getProfitLossPercent(Math.abs(diffPrice) / cdata.getOpenPrice());
				if (diffPrice >= 0.000001) {
					diffPriceStr = fSingle + diffPriceStr;
					diffPercentStr = fSingle + diffPercentStr;
				} else {
					diffPriceStr = rSingle + diffPriceStr;
					diffPercentStr = rSingle + diffPercentStr;
				}

			} else if (data instanceof TikData) {
				TikData tdata = (TikData) data;
				
				// Ask and bid use the same digit rounding as the cycle prices, taken from the
				// tick's instrument.
				Instrument instrument = OrigDataCaptain.getInstance().getInstrument(tdata.getInstrument());
				askValueLabel.setText(DecimalUtil.formatDoubleParam(tdata.getAsk(), instrument.getDigit()));
				bidValueLabel.setText(DecimalUtil.formatDoubleParam(tdata.getBid(), instrument.getDigit()));

				String dataTime = DateFormats.formatDate(new Date(tdata.getDataTime()), chartDTP.getCycle());
				tikTimeLabel.setText(dataTime);

			} else {
				// Leaves the time labels untouched; only price and change values are blanked.
				openPriceValueLabel.setText("");
				closePriceValueLabel.setText("");
				highPriceValueLabel.setText("");
				lowPriceValueLabel.setText("");

				askValueLabel.setText("");
				bidValueLabel.setText("");

				hisDataRFValueLabel.setText("");
				hisDataRFRangeValueLabel.setText("");
			}
		}
	}

	/**
	 * Each trade button receives every quote itself; the panel keeps no quote state.
	 */
	public void recQuoteData(QuoteData quoteData) {
		buyTradeButton.recQuoteData(quoteData);
		sellTradeButton.recQuoteData(quoteData);
	}
	
	/**
	 * Trade buttons are enabled only when a container with a chart data type is bound and its
	 * instrument allows either normal or market trading according to CommDataUtil.
	 */
	public void freshUI(){
		//判断交易按钮是否可用
		ChartDataTypeParam chartDT = null;
		if(areaContainer != null){
			chartDT = areaContainer.getChartDataType();
		}
		if(chartDT == null){
			buyTradeButton.setEnabled(false);
			sellTradeButton.setEnabled(false);
		}else{
			// Looks up the trading instrument record by the chart instrument's name from
			// InstrumentRegistry.
			jedi.v7.comm.datastruct.DB.Instrument instrument3 = InstrumentRegistry.getInstance().getInstrument3(chartDT.getInstrument().getInstrument());
			boolean isTradable = CommDataUtil.isTradable(instrument3) ;
			boolean isMKTTradeable = CommDataUtil.isMKTTradeable(instrument3);
			
			if(isTradable || isMKTTradeable){
				buyTradeButton.setEnabled(true);
				sellTradeButton.setEnabled(true);
			}else{
				buyTradeButton.setEnabled(false);
				sellTradeButton.setEnabled(false);
			}
		}
	}
}
