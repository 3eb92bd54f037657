/*
 * Paints the current bid or ask as a filled, bordered text label with a short tick line beside the
 * chart's vertical axis. setQuote marks the position dirty, refresh formats the price text and
 * sets origin.x, and updatePosition maps the price through the chart's axis range to a pixel row
 * in origin.y. paint draws only when that origin lies inside the chart's size rectangle, and the
 * drawing code treats y = 0 as the price row.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.NumberFormatter;

import java.awt.Graphics;
import java.awt.Rectangle;

/** 在图表纵轴旁以带边框的文本标签显示当前报价.
 * 
 * */
public final class QuoteLabelPainter extends ActiveComponent {
	/** 最近的一次的行情,用于指定绘制位置. */
	private QuoteData quote;
	/** 报价所在的纵坐标. */
	private int yPos = -1;
	private ChartPanel2 chart;
	/** 显示的报价文本. */
	private String text = "";
	/** 指示纵坐标是否需要重新计算. */
	private boolean dirty = true;
	@SuppressWarnings("unused")
	private static int labelOffset = 2;

	private QuoteLabelProperty labelProperty = new QuoteLabelProperty();

	public QuoteLabelPainter(ChartPanel2 chart) {
		this.chart = chart;
	}

	/** 返回报价标签外观属性的副本. */
	public final QuoteLabelProperty getLabelProperty() {
		// Returns a clone, while setLabelProperty stores the given object itself, so later changes
		// to that object affect painting.
		return (QuoteLabelProperty) labelProperty.clone();
	}

	/** 更新该报价标签的外观属性. */
	public final void setLabelProperty(QuoteLabelProperty labelProperty) {
		this.labelProperty = labelProperty;
	}

	@Override
	public final void paint(Graphics g) {
		if (text == null)
			return;

		Graphics g2 = g;

		Rectangle chartBounds = new Rectangle(chart.getSize());
		boolean isVisible = chartBounds.contains(origin);//反射了y轴上的可视性

		if (isVisible) {
			paintLine(g2);
			paintBackground(g2);
			paintBorder(g2);
			paintText(g2);
		}
	}

	@Override
	public final void updatePosition() {
		// Because of the quote check, yPos keeps its last value while no quote is set.
		if (dirty && quote != null)
			updateY();
	}

	@SuppressWarnings("unused")
	private void updateText() {
		if (quote == null)
			return;
		text = NumberFormatter.format(chart.getChartData().getDataTypeParam().isBid()
				? quote.getBid()
				: quote.getAsk(), chart.getPriceFormat());
		origin.x = 7;
	}

	/** 设定报价数据,报价变化时标记纵坐标需重新计算. */
	public final void setQuote(QuoteData quote) {
		// A stored null counts as a change even when null is passed again, so the position is
		// marked dirty.
		if (this.quote == null || !this.quote.equals(quote)) {
			this.quote = quote;
			dirty = true;
		}
	}

	/** 依当前报价重新计算纵坐标,无报价时为-1. */
	private void updateY() {
		if (dirty) {
			if (quote != null) {
				//找到绘制报价的纵坐标.
				boolean isBid = chart.getChartData().getDataTypeParam().isBid();
				AxisRange axis = chart.getAxisRange();
				// Uses the bid when the chart's data type is bid, else the ask, scaled between the
				// axis maximum and minimum onto 0 to the chart height.
				yPos = ChartGeometry.scaleToPixel(isBid ? quote.getBid() : quote.getAsk(),
						axis.getMax(), axis.getMin(), 0, chart.getSize().height);
			} else {
				yPos = -1;
			}
			origin.y = yPos;
			dirty = false;
		}
	}

	@SuppressWarnings("unused")
	private void paintLabel(Graphics g) {
		Rectangle chartBounds = new Rectangle(chart.getSize());
		boolean isVisible = chartBounds.contains(origin);//反射了y轴上的可视性

		Graphics g2 = g;
		if (isVisible) {
			paintLine(g2);
			paintBackground(g);
			paintBorder(g2);
			paintText(g2);
		}
	}

	private void paintLine(Graphics g) {
		g.setColor(this.labelProperty.getQuoteLineColor());
		// The tick runs from x = -7 to x = 5 on the price row and ends where the label box begins.
		g.drawLine(-7, 0, 5, 0);
	}

	/** 绘制标签背景. */
	@Override
	protected final void paintBackground(Graphics g) {
		g.setColor(labelProperty.getQuoteLabelbgColor() == null
				? WrtcColor.Color_Ordinate_QuoteLabel_bg
				: labelProperty.getQuoteLabelbgColor());
		int pad = g.getFontMetrics().stringWidth(text);
		int theight = g.getFontMetrics().getHeight();
		// The box is as wide as the text and one font height tall, centred on the row: with height
		// 16 it spans y = -8 to 8.
		g.fillRect(5, 0 - theight / 2, pad, theight);
	}

	private void paintBorder(Graphics g) {
		g.setColor(labelProperty.getQuoteLabelBorderColor());
		int pad = g.getFontMetrics().stringWidth(text);
		int theight = g.getFontMetrics().getHeight();
		g.drawRect(5, 0 - theight / 2, pad, theight);
	}

	private void paintText(Graphics g) {
		g.setColor(labelProperty.getQuoteTextColor());
		int theight = g.getFontMetrics().getHeight();
		// The baseline sits at a quarter of the font height, so height 16 puts it at y = 4 and
		// roughly centres the text in the box.
		g.drawString(text, 4, theight / 4);
	}

	@Override
	public final boolean isVisible() {
		return (chart.isReady() && visible);
	}

	@Override
	public final void refresh() {
		// Only an enabled chart marks the position dirty, but the text is reformatted either way
		// with the chart's price format.
		if (chart.isEnabled())
			dirty = true;
		if (quote == null)
			return;
		text = NumberFormatter.format(chart.getChartData().getDataTypeParam().isBid()
				? quote.getBid()
				: quote.getAsk(), chart.getPriceFormat());
		origin.x = 7;
	}

	@Override
	public final void updateClientColor() {
		if (labelProperty == null)
			labelProperty = new QuoteLabelProperty();
		labelProperty.setQuoteLabelBorderColor(WrtcColor.Color_Ordinate_QuoteLabel_border);
		labelProperty.setQuoteLabelbgColor(WrtcColor.Color_Ordinate_QuoteLabel_bg);
		labelProperty.setQuoteLineColor(WrtcColor.Color_Chart_QuoteLine);
		labelProperty.setQuoteTextColor(WrtcColor.Color_Ordinate_QuoteLabel_text);
	}

	@Override
	public final void changeLookAndFeel(String className) {
		updateClientColor();
	}

	@SuppressWarnings("unused")
	private void noop() {}

	@SuppressWarnings("unused")
	private static void noopStatic() {}
}
