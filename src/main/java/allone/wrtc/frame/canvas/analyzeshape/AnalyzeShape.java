/*
 * Abstract base for the analysis shapes drawn over a chart canvas. Each shape owns one TextLabel
 * caption and a ShapeProPanel made in the constructor, and keeps selection, lock, order,
 * visibility and line style state. Mouse presses and clicks are turned from event coordinates into
 * canvas coordinates and hit-tested to set the selection, and a left double-click opens the
 * property panel. setCanvas has to be called before the mouse handlers or getLineColor run, since
 * they read the canvas. Many public methods are aliases that forward to a few core calls such as
 * draw, isActive, isSelected and getTypeName.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.component.CanvasComponent;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/**
 * 分析图抽象
 */
public abstract class AnalyzeShape extends CanvasComponent implements ShapeUpdater {

	private static int TYPE_ONE = 1;
	private static int TYPE_TWO = 2;
	private static int TYPE_THREE = 3;
	private static int FLAG_ONE = 1;
	private static int FLAG_TWO = 2;
	private static int FLAG_FOUR = 4;

	protected TextLabel label;

	/** the same text label under the names some tools use for it */
	protected final TextLabel component, textLabel;

	private ShapeProPanel propPanel;

	/** 操作模块 */
	protected OperateBlock operator;

	/** 元素被选中状态 */
	private boolean selected = false;

	private boolean enabled;

	/**
	 * 该曲线是否被锁定
	 */
	protected boolean locked = false;

	/** 元素的排序号 */
	protected int order = 1;

	/** 当前趋势面板的引用 */
	protected ChartCanvas canvas;

	/** 图形是否可移动 */
	protected boolean movable = true;

	private boolean visible = true;

	/** 图形是否可变化大小 */
	protected boolean resizable = true;

	/** 是否需要被重绘 */
	protected boolean needsRedraw = true;

	/** 默认线宽 */
	protected int lineWidth = 1;

	private Color lineColor;

	/** 形状ID */
	private int shapeType = 1;

	public AnalyzeShape() {
		this(1);

	}

	/**
	 * Makes the single TextLabel that label, component and textLabel all refer to, so edits
	 * through any of these names reach the same caption.
	 */
	private AnalyzeShape(int mode) {
		label = new TextLabel(this);
		component = textLabel = label;
		propPanel = new ShapeProPanel(this);
		origin = new Point(0, 0);
	}

	private int getShapeType() {
		return this.shapeType;
	}

	/**
	 * Also passes the flag to the label so its selection follows the shape's; mousePressed and
	 * mouseClicked set the field directly, without this step.
	 */
	@Override
	public final void setSelected(boolean selected) {
		this.selected = selected;
		label.setSelected(selected);
		
	}	

	@Override
	public final boolean isSelected() {
		return selected;
	}

	public String getText() {
		return this.label.getText();
	}

	public void setText(String text) {
		this.label.setText(text);

	}

	public Font getFont() {
		return this.label.getFont();
	}

	public void setFont(Font font) {
		this.label.setFont(font);
	}

	public final boolean isVisible() {
		return visible;
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/**
	 * Resolved lazily: with no color set, it takes the scale line color of the chart style when
	 * the base canvas is a ChartCanvas2 and caches it; for other canvases it stays null and null
	 * is returned.
	 */
	public final Color getLineColor() {
		if(lineColor==null){
			BaseCanvas base=this.canvas.getBaseCanvas();
			if(base instanceof ChartCanvas2){
				lineColor=((ChartCanvas2)base).getChartStyle().getScaleLineColor();
			}
		}
		return this.lineColor;
	}

	public final void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public final int getLineWidth() {
		return lineWidth;
	}

	public final void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	public abstract void refresh();
	
	public abstract String getTypeName();

	public abstract float getScale();

	public abstract Point2D closestPoint(Point p);

	public final int getOrder() {
		return this.order;

	}

	public final void setCanvas(ChartCanvas p) {
		this.canvas = p;
		this.origin = new Point(0, 0);
	}

	public abstract Icon getIcon();

	/**
	 * Event points are in the outer pane's coordinates, so the pane offset and canvas offset are
	 * subtracted before hit testing; with the event at (150,90), pane offset (10,5) and canvas
	 * offset (40,20), the tested point is (100,65). A click outside the shape clears the
	 * selection.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		Point p = e.getPoint();
		Point spOffsetP = this.canvas.getBaseCanvas().getPaneOffset();
		Point canvasOffset = this.canvas.getCanvasOffset();
		p.x -= spOffsetP.x + canvasOffset.x;
		p.y -= spOffsetP.y + canvasOffset.y;
		if (containsPoint(p)) {
			this.selected = true;
			if (e.getButton() == MouseEvent.BUTTON1) {
				if (e.getClickCount() == 2) {
					propPanel.doWork(this);
				}
			}
		} else {
			this.selected = false;
		}

	}

	public final void openProperties() {
		if (propPanel != null) {
			propPanel.doWork(this);
		}
	}

	/**
	 * Runs only when the property panel exists, then opens the static text editor on this shape.
	 */
	public final void openTextEditor() {
		if (this.propPanel != null) {
			TextEditPanel.doWork(this);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {
		Point p = e.getPoint();
		Point spOffsetP = this.canvas.getBaseCanvas().getPaneOffset();
		Point canvasOffset = this.canvas.getCanvasOffset();
		p.x -= spOffsetP.x + canvasOffset.x;
		p.y -= spOffsetP.y + canvasOffset.y;
		if (containsPoint(p)) {		
			this.selected = true;
		} else {
			this.selected = false;
		}
	}

	/**
	 * True only with a canvas set, the inherited active flag on and the canvas interactive.
	 */
	@Override
	public boolean isActive() {
		if (this.canvas == null) {
			return false;
		}
		if (this.active) {
			if (this.canvas.isInteractive()) {
				return true;
			}
		}
		return false;
	}

	public final ChartCanvas getCanvas() {
		return this.canvas;
	}

	public final boolean isResizable() {
		return this.resizable;
	}
	
    public final void setResizable(boolean resizable){
    	this.resizable=resizable;
    }

	public void setScale(float scale) {
	}

	public String getDescription() {
		return getTypeName();
	}

	/** true when the point hits the shape */
	public boolean hitTest(Point p) {
		// Goes to the inherited containsPoint, not this class's override, so containsPoint and
		// hitTest do not call each other in a loop; subclasses override hitTest to change hit
		// testing.
		return super.containsPoint(p);
	}

	@Override
	public boolean containsPoint(Point p) {
		return hitTest(p);
	}

	public String getName() {
		return getTypeName();
	}

	public String getLabel() {
		return getName();
	}

	/** paints the shape on its canvas */
	public void paintShape(Graphics g) {
		draw(g);
	}

	/** the canvas' size or range changed: the shape lays itself out again */
	public void refreshLayout() {
		// Runs the inherited layout update first, then the onRefresh hook, so the hook sees the
		// new layout.
		updateLayout();
		onRefresh();
	}

	/** the chart's data changed */
	public void reloadData() {
		refresh();
	}

	/** the shape takes the mouse: it is active on a shown canvas */
	public final boolean isShapeVisible() {
		return isActive();
	}

	public final boolean canDraw() {
		return isActive();
	}

	/** the shape is selected, so its handles show and drag */
	public final boolean isEditable() {
		return isSelected();
	}

	public final boolean isEditing() {
		return isSelected();
	}

	public final void updateState(boolean selected) {
		setSelected(selected);
	}

	public final Color getColor() {
		return getLineColor();
	}

	/** hook run after a new layout */
	public void onRefresh() {
	}

	private static int defaultType() {
		return 1;
	}

}
