package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.guides.GuidesPanel2;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.FormatUtil;

/**
 * A reference (index) line of an indicator, e.g. 30/70 of RSI: a horizontal line at a fixed indicator value
 * drawn across the indicator's canvas ({@link PriceComponent}) and its value label on the value axis
 * ({@link LineComponent}). Its value, colour and visibility are a {@link GuidesIndexProperty}.
 */
public final class IndexLine {
	private GuidesIndexProperty indexProperty;
	private final LineComponent lineComponent;
	private final PriceComponent priceComponent;
	private GuidePenParam pen;
	private BaseCanvas owner;

	public IndexLine(double value) {
		indexProperty = new GuidesIndexProperty(value);
		lineComponent = new LineComponent(this);
		priceComponent = new PriceComponent(this);
	}

	/** the pen whose canvas the line is drawn on (set when the pen takes the line) */
	public final void setPen(GuidePenParam pen) {
		this.pen = pen;
	}

	public final GuidePenParam getPen() {
		return pen;
	}

	/** the line is shown in an indicator panel */
	public final void attach(GuidesPanel2 panel) {
		this.owner = panel;
	}

	/** the line is shown on the main chart */
	public final void setOwner(ChartCanvas2 owner) {
		this.owner = owner;
	}

	public final BaseCanvas getOwner() {
		return owner;
	}

	public final GuidesIndexProperty getIndexProperty() {
		return indexProperty;
	}

	public final void setIndexProperty(GuidesIndexProperty property) {
		if (property != null)
			this.indexProperty = property;
	}

	/** the part drawn on the canvas (the horizontal line) */
	public final ComponentPart getCanvasComponent() {
		return priceComponent;
	}

	/** the part drawn on the value axis (the value label) */
	public final OverlayComponent getPanelComponent() {
		return lineComponent;
	}

	public final LineComponent getLineComponent() {
		return lineComponent;
	}

	public final PriceComponent getPriceComponent() {
		return priceComponent;
	}

	/** true when the line can be drawn: visible, its pen on a ready canvas */
	final boolean isShown() {
		return indexProperty.isVisible() && pen != null && pen.getHandler() != null
				&& pen.getHandler().getCanvas() != null && pen.getHandler().getCanvas().isReady();
	}

	/** the y pixel of the line's value on the pen's canvas */
	final int getY() {
		ChartCanvas canvas = pen.getHandler().getCanvas();
		AxisRange range = canvas.getVisibleRange();
		return ChartGeometry.scaleToPixel((float) indexProperty.getIndexValue(), range.getMax(), range.getMin(), 0,
				canvas.getSize().height);
	}

	final String getText() {
		return FormatUtil.format(indexProperty.getIndexValue(), 2);
	}
}
