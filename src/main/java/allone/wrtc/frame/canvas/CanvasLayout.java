package allone.wrtc.frame.canvas;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import allone.wrtc.frame.canvas.component.CrossLineLabel;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.ChartLabel;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.NumberFormatter;

/**
 * An ordinate (value axis) area beside a chart canvas: it shows the value range of its view's chart with
 * grid marks and their values, and the cross line's value as a label. The kind (left/right, common or
 * time-share) is its OrdinateType. Subclasses give the number pattern of the labels.
 */
public abstract class CanvasLayout extends CanvasBase {

	/** pixels wanted between two value marks. */
	private static final int MARK_SPACING = 40;

	protected OrdinateType ordinateType;

	/** the mouse was pressed in the area (dragging it zooms the bars). */
	protected boolean locked;

	private AxisRange valueRange = new AxisRange();

	private final CrossLineLabel crossLabel;

	private boolean mouseInside;

	public CanvasLayout(OrdinateType ordinateType) {
		super();
		this.ordinateType = ordinateType;
		this.crossLabel = new CrossLineLabel(this);
		this.crossLabel.setEnabled(true);
	}

	/** the chart canvas of the view this area belongs to. */
	public ChartCanvas getChartData() {
		return owner == null ? null : owner.getViewCanvas();
	}

	public AxisRange getAxisRange() {
		return getData();
	}

	/** the Swing component the area's view is painted on. */
	public java.awt.Component getComponent() {
		return owner == null ? null : owner.getHostComponent();
	}

	public final OrdinateType getOrdinateType() {
		return ordinateType;
	}

	public final void setLayoutType(OrdinateType type) {
		if (type != null && type != ordinateType) {
			this.ordinateType = type;
			this.ready = true;
		}
	}

	public final CrossLineLabel getCrossLineLabel() {
		return crossLabel;
	}

	// ---------------------------------------------------------------- data

	@Override
	public void bindData(AxisRange axisRange) {
		this.valueRange = axisRange == null ? new AxisRange() : axisRange;
	}

	@Override
	public AxisRange getData() {
		return (AxisRange) valueRange.clone();
	}

	@Override
	public void reloadData() {
		this.ready = true;
	}

	@Override
	public boolean isReady() {
		return owner != null && owner.isReady() && valueRange.isValid();
	}

	/** decimals of the values shown: the instrument's digits. */
	public int getPrecision() {
		String p = getPriceFormat();
		int dot = p.indexOf('.');
		return dot < 0 ? 0 : p.length() - dot - 1;
	}

	/** the number pattern of the labels (subclasses give it under one of these names). */
	public String getPriceFormat() {
		return formatLabel();
	}

	public String formatLabel() {
		return getFormatPattern();
	}

	public String getFormatPattern() {
		return getValuePattern();
	}

	public String getValuePattern() {
		return NumberFormatter.zeroPattern(2);
	}

	public boolean isTickVisible() {
		return ordinateType == OrdinateType.Right_Common || ordinateType == OrdinateType.Right_TimeShare;
	}

	/** the mouse is over this area's view. */
	@Override
	public boolean isActive() {
		return mouseInside && owner != null && owner.isDrawingCross();
	}

	public Dimension getCanvasSize() {
		return getSize();
	}

	public Point getOffset() {
		return getOrigin();
	}

	// ---------------------------------------------------------------- marks

	/** first mark value at or above min and the step between marks, for about one mark per 40 pixels. */
	protected final float[] getGridSteps(float min) {
		AxisRange r = valueRange;
		int h = Math.max(1, getSize().height);
		float span = r.getMax() - r.getMin();
		float raw = span / Math.max(1, h / MARK_SPACING);
		float step = raw <= 0 ? 1 : niceStep(raw);
		float first = (float) (Math.ceil(min / step) * step);
		return new float[] { first, step };
	}

	private static float niceStep(float raw) {
		double mag = Math.pow(10, Math.floor(Math.log10(raw)));
		double n = raw / mag;
		double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
		return (float) (nice * mag);
	}

	/** the value marks of the range: y pixel and text. */
	public ChartLabel[] getAnnotations() {
		ArrayList<ChartLabel> labels = new ArrayList<ChartLabel>();
		AxisRange r = valueRange;
		if (r == null || !r.isValid())
			return new ChartLabel[0];
		float[] steps = getGridSteps(r.getMin());
		String pattern = getPriceFormat();
		int h = getSize().height;
		for (float v = steps[0]; v <= r.getMax(); v += steps[1]) {
			int y = ChartGeometry.scaleToPixel(v, r.getMax(), r.getMin(), 0, h);
			if (y < 0 || y > h)
				continue;
			ChartLabel label = new ChartLabel(1);
			label.y = y;
			label.position = y;
			label.text = NumberFormatter.formatWithPattern(v, pattern);
			labels.add(label);
		}
		return labels.toArray(new ChartLabel[0]);
	}

	// ---------------------------------------------------------------- painting

	@Override
	public void paintExtras(Graphics g) {
		super.paintExtras(g);
		Dimension d = getSize();
		g.setColor(owner != null ? owner.getBackgroundColor() : WrtcColor.Color_Canvas_bg);
		g.fillRect(0, 0, d.width, d.height);
		g.setColor(WrtcColor.Color_HCoordinate_Axis);
		boolean right = isTickVisible();
		int axisX = right ? 0 : d.width - 1;
		g.drawLine(axisX, 0, axisX, d.height);
		FontMetrics fm = g.getFontMetrics();
		ChartLabel[] labels = getAnnotations();
		for (int i = 0; i < labels.length; i++) {
			ChartLabel l = labels[i];
			g.setColor(WrtcColor.Color_HCoordinate_ScaleLine);
			if (right)
				g.drawLine(0, l.y, 4, l.y);
			else
				g.drawLine(d.width - 5, l.y, d.width - 1, l.y);
			g.setColor(WrtcColor.Color_HCoordinate_Axis);
			int x = right ? 6 : d.width - 6 - fm.stringWidth(l.text);
			g.drawString(l.text, x, l.y + fm.getAscent() / 2);
		}
		paintComponents(g);
	}

	/** the cross line's value label over the marks. */
	protected final void paintOverlay(Graphics g) {
		if (crossLabel.isActive()) {
			crossLabel.refresh();
			Graphics g2 = g.create();
			try {
				g2.translate(crossLabel.getPosition().x, crossLabel.getPosition().y);
				crossLabel.draw(g2);
			} finally {
				g2.dispose();
			}
		}
	}

	@Override
	public void refresh() {
		refreshComponents();
	}

	@Override
	public void updatePosition() {
		updateComponents();
	}

	// ---------------------------------------------------------------- mouse

	@Override
	public void mouseMoved(MouseEvent e) {
		Point p = e.getPoint();
		if (owner != null) {
			Point o = owner.getViewCanvas() != null ? owner.getViewCanvas().getOrigin() : new Point();
			Dimension cd = owner.getViewCanvas() != null ? owner.getViewCanvas().getSize() : new Dimension();
			mouseInside = p.x >= o.x && p.x < o.x + cd.width && p.y >= 0 && p.y < cd.height;
		}
		crossLabel.mouseMoved(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		locked = true;
	}
}
