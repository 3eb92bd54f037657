/*
 * Buy or sell button that shows the latest price of its instrument. recQuoteData ignores quotes
 * for any other instrument, computes the adjusted ask or the bid, and updates the label on the
 * Swing event thread.
 */
package jedi.v7.P1.client.frame.chart;

import com.jidesoft.swing.JideButton;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.quote.common.QuoteData;

import unnamed.PriceCalculator;

/**
 * 图表状态栏的买入/卖出按钮：显示图表产品的最新买入价(Ask，加上默认账户的点差)或卖出价(Bid)。
 */
public class ChartTradeButton extends JideButton
{
	private static final long serialVersionUID = 1L;

	private final boolean buy;

	private String instrument;

	public ChartTradeButton(boolean buy)
	{
		super(buy ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
		this.buy = buy;
		setButtonStyle(JideButton.TOOLBAR_STYLE);
	}

	public boolean isBuy()
	{
		return buy;
	}

	public String getInstrument()
	{
		return instrument;
	}

	/** 换产品：价格等下一笔报价 */
	public void setInstrument(String pInstrument)
	{
		instrument = pInstrument;
		setText(buy ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
	}

	public void recQuoteData(QuoteData quoteData)
	{
		// The instrument is read once into a local, so the check, the price and the later label
		// update all use the same value.
		final String name = instrument;
		if (name == null || quoteData == null || !name.equals(quoteData.getInstrument()))
			return;
		double price = buy ? PriceCalculator.adjustAsk(quoteData.getAsk(), CommDataUtil.getDefaultAccount(), name) : quoteData.getBid();
		final String text = (buy ? Lang.CommLabel_Buy : Lang.CommLabel_Sell) + " " + DecimalUtil.formatPrice(price, name);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// Rechecked because setInstrument may have switched the instrument before this
				// runs, which would otherwise show a stale price.
				if (name.equals(instrument))
					setText(text);
			}
		});
	}
}
