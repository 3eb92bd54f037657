/*
 * Draws a horizontal line across the whole chart at the pixel row of the current bid or ask.
 * setQuote marks the row dirty, refresh marks it again while the chart is enabled, and
 * updatePosition then maps the price through the chart's visible range into origin.y. isVisible
 * checks the price against the axis range before paint draws anything.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * 在图表中以一条横线标记当前报价所对应的价格.
 * */
public final class QuoteLinePainter extends ActiveComponent {

	/** 最近的一次的行情,用于指定绘制位置. */
	private QuoteData quote;

	/** 上下文,用于判别价格范围 */
	private ChartCanvas chart;

	/** 指示纵坐标是否需要重新计算. */
	private boolean dirty = true;

	@SuppressWarnings("unused")
	private Stroke stroke;

	private QuoteLineProperty lineProperty = new QuoteLineProperty();

	public final QuoteLineProperty getLineProperty() {
		return (QuoteLineProperty) lineProperty.clone();
	}

	public final void setLineProperty(QuoteLineProperty lineProperty) {
		this.lineProperty = lineProperty;
	}

	public QuoteLinePainter(ChartCanvas chart) {
		this.chart = chart;
	}

	@Override
	public final void paint(Graphics g) {
		if (!this.isVisible())
			return;

		// Drawing on a copy of the graphics, disposed in finally, keeps the colour change from
		// reaching the caller's context.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setColor(lineProperty.getQuoteLineColor() == null
					? WrtcColor.Color_Chart_QuoteLine
					: lineProperty.getQuoteLineColor());
			// Offsetting by origin.x spans the full width: with origin.x 7 and width 300 the line
			// runs from -7 to 293.
			g2.drawLine(0 - origin.x, 0, chart.getSize().width - origin.x, 0);
		} finally {
			g2.dispose();
		}
	}

	public final void paintQuote(Graphics g) {
		draw(g);
	}

	@Override
	public final void updatePosition() {
		updateY();
	}

	/** 设定报价数据,报价变化时标记纵坐标需重新计算. */
	public final void setQuote(QuoteData quote) {
		if (this.quote == null || !this.quote.equals(quote)) {
			this.quote = quote;
			dirty = true;
		}
	}

	/** 依当前报价重新计算纵坐标. */
	private void updateY() {
		if (dirty) {
			AxisRange axis = null;
			// Without a visible range or a quote, origin.y keeps its old value yet dirty is still
			// cleared, so only another refresh or new quote triggers a recalculation.
			if ((axis = chart.getVisibleRange()) != null && quote != null) {
				//找到绘制报价的纵坐标.
				boolean isBid = chart.getChartParam().isBid();
				int y = ChartGeometry.scaleToPixel(isBid ? quote.getBid() : quote
						.getAsk(), axis.getMax(), axis.getMin(), 0, chart.getSize().height);
				origin.y = y;
			}
			dirty = false;
		}
	}

	/**
	 *是否可见主要由“是否在可显示的范围内”决定.即不大于max且不小于min */
	@Override
	public final boolean isVisible() {
		if (quote == null)
			return false;
		AxisRange chartRange = chart.getAxisRange();
		boolean isBid = chart.getChartParam().isBid();
		double price = isBid ? quote.getBid() : quote.getAsk();//报价
		// Both ends are inclusive: with range 1.0 to 2.0, a price of exactly 2.0 is drawn and 2.01
		// is not.
		boolean inside = price <= chartRange.getMax() && price >= chartRange.getMin();
		return (chart.isReady() && inside && visible);
	}

	@Override
	public final void refresh() {
		if (chart.isEnabled())
			dirty = true;
	}

	@Override
	public final void updateClientColor() {
		if (lineProperty == null)
			lineProperty = new QuoteLineProperty();
		lineProperty.setQuoteLineColor(WrtcColor.Color_Chart_QuoteLine);
	}

	@Override
	public final void changeLookAndFeel(String className) {}

	@SuppressWarnings("unused")
	private void reset() {}

	@SuppressWarnings("unused")
	private static void noop() {}
}
