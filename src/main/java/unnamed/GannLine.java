/*
 * Draws an interactive fan of lines on a chart canvas: a main line from a start handle to an end
 * handle, four price lines ending at 1/2, 1/3, 1/4 and 1/8 of its vertical span, four time lines
 * ending at the same fractions of its horizontal span, and one extension per line toward the right
 * canvas edge. Mouse presses move the order field from 1 to 2 to 4, and mouseMoved, mouseDragged
 * and mouseReleased then reshape the lines through layoutPriceLines, layoutPriceLinesRange and
 * shiftLines. startPoint and endPoint are shared working points in canvas coordinates that these
 * methods read and overwrite. paint rebuilds the extensions on every draw, so hit tests use the
 * extensions from the last paint. priceRatio links the two layout paths: dragging a handle sets
 * it, and setScale or a later relayout reuses it to set the main line's slope.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LineShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.FormatUtil;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/**
 * Each instance owns its nine lines, nine extensions and two handle blocks, all created in the
 * constructor with this shape as owner. The upward flag is fixed at construction and decides
 * whether the price span is added above or below the start price.
 */
public class GannLine extends LineShape
{
	/**
	 * Runs from the start handle (P1) to the end handle (P2); every other line is laid out from
	 * these two endpoints.
	 */
	private BasicAnalyzeLine mainLine;// 主时间线
	/**
	 * Shares P1 with the main line and ends at the main line's x, half of the price span away from
	 * the start; the third, quarter and eighth lines follow the same rule with their own
	 * fractions.
	 */
	private BasicAnalyzeLine priceHalfLine;// 1/2价格线
	private BasicAnalyzeLine priceThirdLine;// 1 /3价格线
	private BasicAnalyzeLine priceQuarterLine;// 1 /4价格线
	private BasicAnalyzeLine priceEighthLine;// 1 /8价格线
	/**
	 * Shares P1 with the main line and ends at the main line's y, at half of the horizontal
	 * distance from P1; the other time lines use 1/3, 1/4 and 1/8.
	 */
	private BasicAnalyzeLine timeHalfLine;// 1/2时间线
	private BasicAnalyzeLine timeThirdLine;// 1 /3时间线
	private BasicAnalyzeLine timeQuarterLine;// 1 /4时间线
	private BasicAnalyzeLine timeEighthLine;// 1 /8时间线
	
	// 主线的延长
	private BasicAnalyzeLine mainLineExtension;
	// 1/2价格线的延长
	private BasicAnalyzeLine priceHalfExtension;
	// 1/3价格线的延长
	private BasicAnalyzeLine priceThirdExtension;
	// 1/4价格线的延长
	private BasicAnalyzeLine priceQuarterExtension;
	// 1/8价格线的延长
	private BasicAnalyzeLine priceEighthExtension;
	// 1/2时间线的延长
	private BasicAnalyzeLine timeHalfExtension;
	// 1/3时间线的延长
	private BasicAnalyzeLine timeThirdExtension;
	// 1/4时间线的延长
	private BasicAnalyzeLine timeQuarterExtension;
	// 1/8时间线的延长
	private BasicAnalyzeLine timeEighthExtension;
	
	// 偏差k数
	private String barsText = "";
	// 偏差价格
	private String priceText = "";
	// 标签文本
	private String labelText = "";
	/**
	 * Font for the bar/price text drawn next to a dragged handle.
	 */
	private Font	labelFont		= new Font("Tahoma", Font.PLAIN, 12);
	/**
	 * Handles at the main line's two ends. paint re-centres them on each draw, and mousePressed
	 * stores the one that was hit in operator so mouseDragged knows which end to move.
	 */
	private OperateBlock	startBlock;
	private OperateBlock	endBlock;
	/**
	 * Previous raw event point during a drag, used to get the per-event deltaY. It is null between
	 * drags, and refreshLines does nothing while it is set.
	 */
	private Point			dragStartPoint;
	private Point			dragPoint;
	/**
	 * Working endpoints in canvas coordinates, overwritten by the layout, drag and move methods.
	 * mouseDragged can replace endPoint with a different object, so do not keep a reference to it
	 * across calls.
	 */
	private Point			startPoint;
	private Point			endPoint;
	/**
	 * true adds the price span to the start price and false subtracts it; extendToEdge and
	 * layoutPriceLinesRange also branch on it.
	 */
	private boolean			upward;						// true为up, false为down
	
	// 时间斜率辅线的点划线样式
	private float[] dashPattern = new float[]{3F, 5F};
	
	/**
	 * Index distance between the two handles, e.g. 20 when the start handle is at index 30 and the
	 * end handle at index 10.
	 */
	private int barSpan;
	/**
	 * Price distance the main line covers in layoutPriceLines: barSpan times 10^-digit, e.g. 20
	 * bars with 4 digits gives 0.0020.
	 */
	private float priceSpan;// 偏差价格
	/**
	 * Scratch end point of the extension that extendToEdge is building; it is only meaningful
	 * right after that call.
	 */
	private int rightX;
	private int rightY;
	private boolean showStartLabel = false;
	private boolean showEndLabel = false;
	/**
	 * Multiplier on priceSpan. layoutPriceLinesRange sets it to price steps per bar, setScale sets
	 * it directly, and layoutPriceLines reads it to place the end y.
	 */
	private float priceRatio = 1;// 默认为1
	private int anchorOffset;
	/**
	 * y at which the main line, continued, crosses x = 0; defaultMode fills it for the dashed
	 * guide.
	 */
	private int interceptY; // 斜率y点
	private int extraOffsetA;
	private int extraOffsetB;
	/**
	 * True only when the main line is not vertical, which is when interceptY can be used.
	 */
	private boolean hasSlope = false;
	/**
	 * Set by setScale so that the next refreshLines rebuilds all lines from the new ratio before
	 * doing anything else.
	 */
	private boolean needsRelayout = false;
	
	/**
	 * request is stored as the direction. startPoint and endPoint start at the origin, and no line
	 * has geometry until mousePressed lays one out.
	 */
	public GannLine(boolean request)
	{
		upward = request;
		this.startPoint = new Point();
		this.endPoint = new Point();
		this.mainLine = new BasicAnalyzeLine(this);// 主时间线
		this.priceHalfLine = new BasicAnalyzeLine(this);// 1/2价格线
		this.priceThirdLine = new BasicAnalyzeLine(this);// 1 /3价格线
		this.priceQuarterLine = new BasicAnalyzeLine(this);// 1 /4价格线
		this.priceEighthLine = new BasicAnalyzeLine(this);// 1 /8价格线
		this.timeHalfLine = new BasicAnalyzeLine(this);// 1/2时间线
		this.timeThirdLine = new BasicAnalyzeLine(this);// 1 /3时间线
		this.timeQuarterLine = new BasicAnalyzeLine(this);// 1 /4时间线
		this.timeEighthLine = new BasicAnalyzeLine(this);// 1 /8时间线
	    this.mainLineExtension = new BasicAnalyzeLine(this);
		this.priceHalfExtension = new BasicAnalyzeLine(this);
		this.priceThirdExtension = new BasicAnalyzeLine(this);
		this.priceQuarterExtension = new BasicAnalyzeLine(this);
		this.priceEighthExtension = new BasicAnalyzeLine(this);
		this.timeHalfExtension = new BasicAnalyzeLine(this);
		this.timeThirdExtension = new BasicAnalyzeLine(this);
		this.timeQuarterExtension = new BasicAnalyzeLine(this);
		this.timeEighthExtension = new BasicAnalyzeLine(this);
		this.startBlock = new OperateBlock(this);
		this.endBlock = new OperateBlock(this);

	}

	

	@Override
	protected final BasicAnalyzeLine getShapeType()
	{
		return this.mainLine;
	}

	/**
	 * Stores the current pixel geometry of the main, price and time lines and of the label through
	 * calcOrigLocation. The extensions are skipped because paint recomputes them from these lines
	 * each time. mouseReleased and the second press call this so that later remapping starts from
	 * the shape as it now stands.
	 */
	@Override
	public final void refresh()
	{
		this.mainLine.calcOrigLocation();
		this.priceHalfLine.calcOrigLocation();
		this.priceThirdLine.calcOrigLocation();
		this.priceQuarterLine.calcOrigLocation();
		this.priceEighthLine.calcOrigLocation();
		this.timeHalfLine.calcOrigLocation();
		this.timeThirdLine.calcOrigLocation();
		this.timeQuarterLine.calcOrigLocation();
		this.timeEighthLine.calcOrigLocation();
		this.label.calcOrigLocation();
	}

	/**
	 * No icon is supplied for this shape.
	 */
	@Override
	public final Icon getIcon()
	{
		return null;
	}

	/**
	 * Remaps the lines to pixels after the canvas changes and snaps both handles to index
	 * positions. A pending scale change is laid out first. The rest runs only for an active,
	 * finished shape that is not being dragged and whose needsRedraw or movable flag is set; it
	 * then clears both flags. In every other case the method returns without change.
	 */
	@Override
	public final void refreshLines()
	{
		int startOffset = 0;		// 起点k数
		int endOffset = 0;			// 终点k数
		int startPos = 0;			// 起点x坐标
		int endPos = 0;				// 终点x坐标
		if (needsRelayout)
		{
			// Passing endPoint as the mouse point keeps the current bar distance, so only the
			// vertical span changes with the new priceRatio.
			layoutPriceLines(this.startPoint, this.endPoint, this.endPoint);
		}
		needsRelayout = false;
		if (isActive() && (needsRedraw || movable) && this.order == 4 && dragStartPoint == null)
		{
			Rectangle bounds = this.label.getBounds();
			// Horizontal gap between the label and the start handle, kept so the label moves by
			// the same amount when the dirty branch shifts the lines.
			int offset = (int) (this.mainLine.getP1().getX() - bounds.x);
			// calcAwtLocation maps each line's stored geometry back to pixels for the current
			// canvas before the handles are read.
			this.mainLine.calcAwtLocation();
			this.priceHalfLine.calcAwtLocation();
			this.priceThirdLine.calcAwtLocation();
			this.priceQuarterLine.calcAwtLocation();
			this.priceEighthLine.calcAwtLocation();
			this.timeHalfLine.calcAwtLocation();
			this.timeThirdLine.calcAwtLocation();
			this.timeQuarterLine.calcAwtLocation();
			this.timeEighthLine.calcAwtLocation();
			Point2D startPointOrig = this.mainLine.getP1();// 起始点
			Point2D endPointOrig = this.mainLine.getP2();// 终点
			// Both ends are turned into indices and back through indexToX, so each handle lands on
			// the x that indexToX gives for its index.
			startOffset = ChartGeometry.indexAt((int) startPointOrig.getX(), this.canvas, true);
			endOffset = ChartGeometry.indexAt((int) endPointOrig.getX(), this.canvas, true);
			// When dirty is set, both handles move one index to the right (e.g. indices 30 and 10
			// become 31 and 11), the lines are rebuilt with setLine, and the label follows by the
			// saved gap. dirty is then cleared so the shift happens only once.
			if (this.dirty)
			{
				startOffset++;
				endOffset++;
				startPos = ChartGeometry.indexToX(startOffset, this.canvas);
				endPos = ChartGeometry.indexToX(endOffset, this.canvas);
				this.startPoint.setLocation(startPos, startPointOrig.getY());
				this.endPoint.setLocation(endPos, endPointOrig.getY());
				this.mainLine.setLine(this.startPoint, this.endPoint);// 画主时间线
				// Each price line keeps its own end y and takes the main line's new end x; each
				// time line keeps its own end x and takes the main line's end y.
				this.priceHalfLine.setLine(this.startPoint, new Point((int) this.mainLine.getX2(), (int) this.priceHalfLine.getY2()));// 画1/2价格线
				this.priceThirdLine.setLine(this.startPoint, new Point((int) this.mainLine.getX2(), (int) this.priceThirdLine.getY2()));// 画1/3价格线
				this.priceQuarterLine.setLine(this.startPoint, new Point((int) this.mainLine.getX2(), (int) this.priceQuarterLine.getY2()));// 画 1/4价格线
				this.priceEighthLine.setLine(this.startPoint, new Point((int) this.mainLine.getX2(), (int) this.priceEighthLine.getY2()));// 画1/8价格线
				this.timeHalfLine.setLine(this.startPoint, new Point((int) this.timeHalfLine.getX2(), (int) this.mainLine.getY2()));// 画1/2时间线
				this.timeThirdLine.setLine(this.startPoint, new Point((int) this.timeThirdLine.getX2(), (int) this.mainLine.getY2()));// 画1/3时间线
				this.timeQuarterLine.setLine(this.startPoint, new Point((int) this.timeQuarterLine.getX2(), (int) this.mainLine.getY2()));// 画1/4时间线
				this.timeEighthLine.setLine(this.startPoint, new Point((int) this.timeEighthLine.getX2(), (int) this.mainLine.getY2()));// 画1/8时间线
				bounds.x = (int) this.mainLine.getP1().getX() - offset;
				this.label.setRect(bounds);
				this.label.calcLinkPostion();
				this.label.calcOrigLocation();
				this.dirty = false;
			}
			else
			{
				// Without dirty the handles are only snapped in place, the lines use setNewLine
				// instead of setLine, and the label is only remapped to pixels.
				startPos = ChartGeometry.indexToX(startOffset, this.canvas);
				endPos = ChartGeometry.indexToX(endOffset, this.canvas);
				this.startPoint.setLocation(startPos, startPointOrig.getY());
				this.endPoint.setLocation(endPos, endPointOrig.getY());
				this.mainLine.setNewLine(this.startPoint, this.endPoint);
				this.priceHalfLine.setNewLine(this.startPoint, new Point((int) this.mainLine.getX2(), (int) this.priceHalfLine.getY2()));
				this.priceThirdLine.setNewLine(this.startPoint, new Point((int) this.mainLine.getX2(), (int) this.priceThirdLine.getY2()));
				this.priceQuarterLine.setNewLine(this.startPoint, new Point((int) this.mainLine.getX2(), (int) this.priceQuarterLine.getY2()));
				this.priceEighthLine.setNewLine(this.startPoint, new Point((int) this.mainLine.getX2(), (int) this.priceEighthLine.getY2()));
				this.timeHalfLine.setNewLine(this.startPoint, new Point((int) this.timeHalfLine.getX2(), (int) this.mainLine.getY2()));
				this.timeThirdLine.setNewLine(this.startPoint, new Point((int) this.timeThirdLine.getX2(), (int) this.mainLine.getY2()));
				this.timeQuarterLine.setNewLine(this.startPoint, new Point((int) this.timeQuarterLine.getX2(), (int) this.mainLine.getY2()));
				this.timeEighthLine.setNewLine(this.startPoint, new Point((int) this.timeEighthLine.getX2(), (int) this.mainLine.getY2()));
				this.label.calcAwtLocation();
			}
			// With both flags cleared, this work repeats only after onRefresh sets them again.
			this.needsRedraw = false;
			this.movable = false;
		}
		else
		{
			return;
		}
	}
	
	/**
	 * @Description: 求延长线上的终点
	 * @param basicLine 原线
	 * @param newLine 延长线
	 **/
	private void extendToEdge(BasicAnalyzeLine basicLine, BasicAnalyzeLine newLine)
	{
		// Builds newLine from basicLine's P2 toward the right canvas edge. A vertical line on an
		// unfinished shape gets an end at (width, y1). A vertical line on a finished shape gets a
		// vertical extension to y 0 when upward and to the canvas height otherwise. Any other line
		// is continued along its slope to x = width.
		Dimension size = this.canvas.getCanvasSize();
		this.rightX = size.width;
		//x1=x2,表明是竖直线
		if (basicLine.getX1() == basicLine.getX2() && this.order != 4)
		{
			this.rightY = (int) basicLine.getY1();
		}
		else if (basicLine.getX1() == basicLine.getX2())
		{
			this.rightX = (int) basicLine.getX1();
			if (this.upward)
			{
				this.rightY = 0;
			}
			else
			{
				this.rightY = size.height;
			}
		}
		else
		{
			// Example: for (400,300)-(200,200) the slope is 0.5, so at width 800 the y is 300 -
			// 0.5*(400-800) = 500, and the extension runs from (200,200) to (800,500); the result
			// is computed in float and truncated to int.
			this.rightY = (int) ((float) basicLine.getY1() - (float) (basicLine.getY1() - basicLine.getY2()) / (float)
					(basicLine.getX1() - basicLine.getX2()) * (float) (basicLine.getX1() - this.rightX));
		}
		// The extension starts at the line's P2, not at its P1.
		Point startPoint = new Point((int) basicLine.getX2(), (int) basicLine.getY2());
		Point endPoint = new Point(this.rightX, this.rightY);
		newLine.setLine(startPoint, endPoint);
	}
	/**
	 * Computes interceptY where the main line, continued, meets x = 0; e.g. (400,300)-(200,200)
	 * gives 300 - 0.5*400 = 100. A vertical main line leaves hasSlope false and interceptY
	 * unchanged.
	 */
	private void defaultMode()
	{
		this.hasSlope = false;
		if (this.mainLine.getX1() == this.mainLine.getX2())
		{
			this.hasSlope = false;
			return;
		}
		else
		{
			this.anchorOffset = 0;
			this.interceptY = (int) ((float) this.mainLine.getY1() - (float) (this.mainLine.getY1() - this.mainLine.getY2()) / (float)
					(this.mainLine.getX1() - this.mainLine.getX2()) * (float) this.mainLine.getX1());
			this.hasSlope = true;
		}
	}
	/**
	 * Draws nothing for an inactive shape. Otherwise it works on a copy of the Graphics that is
	 * disposed in finally, so the stroke changes here do not reach the caller. It re-centres the
	 * handles, then rebuilds each extension right before drawing it with its line, so the
	 * extensions always match the latest geometry.
	 */
	@Override
	public final void paint(Graphics g)
	{
		if (!isActive())
		{
			return;
		}
		else
		{
			Graphics2D g2d = (Graphics2D) g.create();
			try
			{
				Point2D startPoint = this.mainLine.getP1();
				Point2D endPoint = this.mainLine.getP2();
				this.startBlock.setOperatorBlock(startPoint, getLineWidth());
				this.endBlock.setOperatorBlock(endPoint, getLineWidth());
				g2d.setColor(getColor());
				g2d.setStroke(new BasicStroke(getLineWidth()));
				// The main line and its extension are not drawn while order is 1. While the end is
				// still being placed, dashed full-height verticals mark the x of both handles.
				if (this.mainLine != null && this.order != 1)
				{
					// 画主时间线的延长线
					extendToEdge(this.mainLine, this.mainLineExtension);
					g2d.draw(this.mainLine);
					g2d.draw(this.mainLineExtension);
					if (this.order != 4)
					{
						g2d.setStroke(new BasicStroke(this.lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1F, dashPattern, 1F));
						g2d.drawLine((int) this.mainLine.getX1(), 0, (int) this.mainLine.getX1(), this.canvas.getCanvasSize().height);
						g2d.drawLine((int) this.mainLine.getX2(), 0, (int) this.mainLine.getX2(), this.canvas.getCanvasSize().height);
					}
				}
				// Dashed stroke for the slope guide; defaultMode must run first so that interceptY
				// and hasSlope are current.
				g2d.setStroke(new BasicStroke(getLineWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1F, dashPattern, 1F));
				// 检查主线是否垂直
				defaultMode();
				// 画斜率辅线
				if (this.resizable && this.hasSlope)
				{
					// The guide runs from the left edge at interceptY to the start handle, showing
					// the main line's slope continued to the left.
					g2d.drawLine(0, this.interceptY, (int) this.mainLine.x1, (int) this.mainLine.y1);
				}
				// 设置线条粗细
				g2d.setStroke(new BasicStroke(getLineWidth()));
				// 画1/2价格线 延长线
				extendToEdge(this.priceHalfLine, this.priceHalfExtension);
				g2d.draw(this.priceHalfLine);
				g2d.draw(this.priceHalfExtension);
				// 画1/3价格线 延长线
				extendToEdge(this.priceThirdLine, this.priceThirdExtension);
				g2d.draw(this.priceThirdLine);
				g2d.draw(this.priceThirdExtension);
				// 画1/4价格线 延长线
				extendToEdge(this.priceQuarterLine, this.priceQuarterExtension);
				g2d.draw(this.priceQuarterLine);
				g2d.draw(this.priceQuarterExtension);
				// 画1/8价格线 延长线
				extendToEdge(this.priceEighthLine, this.priceEighthExtension);
				g2d.draw(this.priceEighthLine);
				g2d.draw(this.priceEighthExtension);
				
				// 画1/2时间线 延长线
				extendToEdge(this.timeHalfLine, this.timeHalfExtension);
				g2d.draw(this.timeHalfLine);
				g2d.draw(this.timeHalfExtension);
				// 画1/3时间线 延长线
				extendToEdge(this.timeThirdLine, this.timeThirdExtension);
				g2d.draw(this.timeThirdLine);
				g2d.draw(this.timeThirdExtension);
				// 画1/4时间线 延长线
				extendToEdge(this.timeQuarterLine, this.timeQuarterExtension);
				g2d.draw(this.timeQuarterLine);
				g2d.draw(this.timeQuarterExtension);
				// 画1/8时间线 延长线
				extendToEdge(this.timeEighthLine, this.timeEighthExtension);
				g2d.draw(this.timeEighthLine);
				g2d.draw(this.timeEighthExtension);
				
				// Solid stroke for the handle blocks.
				g2d.setStroke(new BasicStroke(this.lineWidth));

				// 画起点和终点的操作块
				if (isSelected() && this.order != 1)
				{
					g2d.draw(this.startBlock);
					g2d.draw(this.endBlock);
				}
				// The start label wins when both flags are set. mouseDragged sets at most one flag
				// per drag, and mouseReleased clears both.
				if (this.showStartLabel)
				{
					g2d.setFont(this.labelFont);
					g2d.setColor(this.getCanvas().getPanel().getColorConfig().getCanvasAreaBackground());
					// The text bounds size a box in the canvas background colour placed just above
					// the baseline at the handle, so the text stays readable over the lines.
					int fontHeight = (int) g2d.getFontMetrics().getStringBounds(this.labelText, g2d).getHeight();
					int fontWidth = (int) g2d.getFontMetrics().getStringBounds(this.labelText, g2d).getWidth();
					g2d.fillRect((int) this.mainLine.getX1(), (int) this.mainLine.getY1() - fontHeight, fontWidth, fontHeight);
					g2d.setColor(this.getColor());
					g2d.drawString(this.labelText, (int) this.mainLine.getX1(), (int) this.mainLine.getY1());
				}
				else
				{
					if (this.showEndLabel)
					{
						g2d.setFont(this.labelFont);
						g2d.setColor(this.getCanvas().getPanel().getColorConfig().getCanvasAreaBackground());
						int fontHeight = (int) g2d.getFontMetrics().getStringBounds(this.labelText, g2d).getHeight();
						int fontWidth = (int) g2d.getFontMetrics().getStringBounds(this.labelText, g2d).getWidth();
						g2d.fillRect((int) this.mainLine.getX2(), (int) this.mainLine.getY2() - fontHeight, fontWidth, fontHeight);
						g2d.setColor(this.getColor());
						g2d.drawString(this.labelText, (int) this.mainLine.getX2(), (int) this.mainLine.getY2());
					}
				}
				// The label is drawn last so it sits above the lines.
				this.label.drawShape(g2d);
			}
			finally
			{
				g2d.dispose();
			}
		}
	}

	/**
	 * Converts the press to canvas coordinates by subtracting the parent panel and canvas offsets,
	 * and records it as lastPoint with its index in lastOffset for moveLine. Button 1 then
	 * advances order: from 1 to 2 it places the start, and from 2 to 4 it lays out the fan. A
	 * press with another button only selects a finished shape.
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
		if (!isActive())
		{
			return;
		}
		else
		{
			// Clearing both drag points makes the first drag event after this press start with a
			// deltaY of 0.
			this.dragPoint = null;
			this.dragStartPoint = null;
			Point point = e.getPoint();
			Point extentPoint = this.canvas.getParentPanel().getOffset();
			Point core = this.canvas.getOffset();
			point.x -= extentPoint.x + core.x;
			point.y -= core.y + extentPoint.y;
			this.lastPoint = point;
			this.lastOffset = ChartGeometry.indexAt(this.lastPoint.x, this.canvas, true);
			if (e.getButton() == MouseEvent.BUTTON1)
			{
				if (this.order == 1)// 如果没画线则开始画线
				{
					// The start x is snapped to its index position. The main line starts with zero
					// length, and mouseMoved stretches it.
					this.order = 2;
					int tempOffset = ChartGeometry.indexAt(point.x, this.canvas, true);
					int tempPos = ChartGeometry.indexToX(tempOffset, this.canvas);
					this.startPoint.x = tempPos;//起始点X位置
					this.startPoint.y = point.y;//起始点y位置
					this.mainLine.setLine(this.startPoint, this.startPoint);
				}
				else if (this.order == 2)// 如果正在画线
				{
					this.order = 4;//表示画线完成
					// The press point sets only the end index; its y is ignored, because
					// layoutPriceLines derives the end y from priceSpan and priceRatio.
					layoutPriceLines(this.startPoint, this.endPoint, point);//布局价格线
					refresh();
					int labelPosY;
					// The label goes 40 px above the end handle, or 40 px below when that would be
					// above the top. Its x is the midpoint of the handles, e.g. handles at x 400
					// and 200 with end y 20 give (300, 60).
					if ((labelPosY = (int) (this.mainLine.getP2().getY() - 40)) < 0)
					{
						labelPosY = (int) (this.mainLine.getP2().getY() + 40);
					}
					this.label.initPosition(new Point((int) (this.mainLine.getP1().getX() + this.mainLine.getP2().getX()) / 2, labelPosY));
				}
				else if (this.order == 4)// 如果已经画完
				{
					// Hits are tested on lines and extensions together, but only the first match
					// in this order is acted on: label, start block, end block, main line, then
					// the price lines and time lines from 1/2 to 1/8. A label hit sets locked, and
					// a block hit goes to operator. A line hit goes to line; the base line is
					// stored even when only its extension was hit.
					setSelected(true);
					boolean containsMainLine = (this.mainLine.contains(point) || this.mainLineExtension.contains(point));
					boolean containsPriceHalfLine = (this.priceHalfLine.contains(point) || this.priceHalfExtension.contains(point));
					boolean containsPriceThirdLine = (this.priceThirdLine.contains(point) || this.priceThirdExtension.contains(point));
					boolean containsPriceQuarterLine = (this.priceQuarterLine.contains(point) || this.priceQuarterExtension.contains(point));
					boolean containsPriceEighthLine = (this.priceEighthLine.contains(point) || this.priceEighthExtension.contains(point));
					boolean containsTimeHalfLine = (this.timeHalfLine.contains(point) || this.timeHalfExtension.contains(point));
					boolean containsTimeThirdLine = (this.timeThirdLine.contains(point) || this.timeThirdExtension.contains(point));
					boolean containsTimeQuarterLine = (this.timeQuarterLine.contains(point) || this.timeQuarterExtension.contains(point));
					boolean containsTimeEighthLine = (this.timeEighthLine.contains(point) || this.timeEighthExtension.contains(point));
					boolean containsStartBlock = this.startBlock.contains(point);
					boolean containsEndBlock = this.endBlock.contains(point);
					boolean containsLabel = this.label.contains(point);
					if (containsLabel == true)
					{
						this.locked = true;
						return;
					}
					else if (containsStartBlock == true)
					{
						this.operator = this.startBlock;
						return;
					}
					else if (containsEndBlock == true)
					{
						this.operator = this.endBlock;
						return;
					}
					else if (containsMainLine == true)
					{
						this.line = this.mainLine;
						return;
					}
					else if (containsPriceHalfLine == true)
					{
						this.line = this.priceHalfLine;
						return;
					}
					else if (containsPriceThirdLine == true)
					{
						this.line = this.priceThirdLine;
						return;
					}
					else if (containsPriceQuarterLine == true)
					{
						this.line = this.priceQuarterLine;
						return;
					}
					else if (containsPriceEighthLine == true)
					{
						this.line = this.priceEighthLine;
						return;
					}
					else if (containsTimeHalfLine == true)
					{
						this.line = this.timeHalfLine;
						return;
					}
					else if (containsTimeThirdLine == true)
					{
						this.line = this.timeThirdLine;
						return;
					}
					else if (containsTimeQuarterLine == true)
					{
						this.line = this.timeQuarterLine;
						return;
					}
					else if (containsTimeEighthLine == true)
					{
						this.line = this.timeEighthLine;
						return;
					}
				}
			}
			else if (this.order == 4)
			{
				// Buttons other than the first only select a finished shape.
				setSelected(true);
			}
		}
	}

	/**
	 * 更新1/2,1/3,1/4,1/8价格线和时间线
	 *
	 * @param originHandle 原始的手柄点位置
	 * @param offsetHandle 最新的手柄点位置
	 * @param newHandlePoint 鼠标所在的点
	 */
	private void layoutPriceLines(Point originHandle, Point offsetHandle, Point newHandlePoint)
	{
		// Lays out the fan from the start handle and the mouse point, using priceRatio. The end
		// index is the mouse index, but an index not to the left of the start is forced two
		// indices left; e.g. start 30 and mouse 32 give end 28 and barSpan 2. If the smaller index
		// is negative, nothing changes. offsetHandle receives the end x and y.
		AxisRange v = this.canvas.getAxisRange();
		ChartDataTypeParam model = this.canvas.getDataTypeParam();
		int barsOrig = ChartGeometry.indexAt(originHandle.x, this.canvas, true);// 起始k数
		int barsNew = ChartGeometry.indexAt(newHandlePoint.x, this.canvas, true);// 旋转k数
		if (barsOrig <= barsNew)
		{
			barsNew = barsOrig - 2;
		}
		int greatOffset = Math.max(barsOrig, barsNew);// 大的K数
		int smallOffset = Math.min(barsOrig, barsNew);// 小的K数
		if (smallOffset < 0)
		{
			return;
		}
		this.barSpan = greatOffset - smallOffset;
		this.barsText = FormatUtil.format(this.barSpan, 0);
		// 价格小数的位数
		int digit = model.getInstrument().getDigit();
		// 起初价格
		double priceOrig = ChartGeometry.pixelToScale(originHandle.y, v.getMax(), v.getMin(), 0
				,this.canvas.getCanvasSize().height);
		// The price span is the bar count read as a count of smallest price steps, e.g. 20 bars
		// with 4 digits give 0.0020, so priceText shows the same number as barsText.
		this.priceSpan = (float) (barSpan * Math.pow(10, -digit));
		this.priceText = this.barsText;
		this.labelText = String.valueOf(barsText) + "/" + priceText;
		
		//x坐标的位置不会发生变化
		offsetHandle.x = ChartGeometry.indexToX(barsNew, this.canvas);
		
		int priceHalfPosY;// 1/2价格线Y
		int priceThirdPosY;// 1/3价格线Y
		int priceQuarterPosY;// 1/4价格线Y
		int priceEighthPosY;// 1/8价格线Y
		
		int timeHalfPosX;// 1/2时间线X
		int timeThirdPosX;// 1/3时间线X
		int timeQuarterPosX;// 1/4时间线X
		int timeEighthPosX;// 1/8时间线X
		
		// Upward adds priceSpan*priceRatio to the start price for the end y and adds its 1/2, 1/3,
		// 1/4 and 1/8 fractions for the price lines; downward subtracts them. Each price goes
		// through scaleToPixel over the axis range, so priceRatio 2 with a span of 0.0020 puts the
		// end 0.0040 above the start price.
		if (this.upward)
		{
			/* 主时间线结束的y位置 */
			offsetHandle.y = ChartGeometry.scaleToPixel((float) (priceOrig + this.priceSpan * this.priceRatio), v.getMax(), v.getMin(), 0, this.canvas.getCanvasSize().height);
			
			/* 1/2价格线位置*/
			priceHalfPosY = ChartGeometry.scaleToPixel((float) (priceOrig + this.priceSpan * this.priceRatio / 2), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
			
			/* 1/3价格线位置*/
			priceThirdPosY = ChartGeometry.scaleToPixel((float) (priceOrig + this.priceSpan * this.priceRatio / 3), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
			
			/* 1/4价格线位置*/
			priceQuarterPosY = ChartGeometry.scaleToPixel((float) (priceOrig + this.priceSpan * this.priceRatio / 4), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
			
			/* 1/8价格线位置*/
			priceEighthPosY = ChartGeometry.scaleToPixel((float) (priceOrig + this.priceSpan * this.priceRatio / 8), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
		}
		else
		{
			/* 主时间线结束的y位置 */
			offsetHandle.y = ChartGeometry.scaleToPixel((float) (priceOrig - this.priceSpan * this.priceRatio), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
			
			/* 1/2价格线位置*/
			priceHalfPosY = ChartGeometry.scaleToPixel((float) (priceOrig - this.priceSpan * this.priceRatio / 2), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
			
			/* 1/3价格线位置*/
			priceThirdPosY = ChartGeometry.scaleToPixel((float) (priceOrig - this.priceSpan * this.priceRatio / 3), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
			
			/* 1/4价格线位置*/
			priceQuarterPosY = ChartGeometry.scaleToPixel((float) (priceOrig - this.priceSpan * this.priceRatio / 4), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
			
			/* 1/8价格线位置*/
			priceEighthPosY = ChartGeometry.scaleToPixel((float) (priceOrig - this.priceSpan * this.priceRatio / 8), v.getMax(), v.getMin(), 0
					, this.canvas.getCanvasSize().height);
		}
		/* 1/2时间线位置*/
		timeHalfPosX = originHandle.x + (offsetHandle.x - originHandle.x) / 2;
		
		/* 1/3时间线位置*/
		timeThirdPosX = originHandle.x + (offsetHandle.x - originHandle.x) / 3;
		
		/* 1/4时间线位置*/
		timeQuarterPosX = originHandle.x + (offsetHandle.x - originHandle.x) / 4;
		
		/* 1/8时间线位置*/
		timeEighthPosX = originHandle.x + (offsetHandle.x - originHandle.x) / 8;
		
		// The time x values above use integer division; e.g. start 400 and end 200 give 300, 334,
		// 350 and 375. All nine lines share originHandle as P1.
		this.mainLine.setLine(originHandle, offsetHandle);// 画主时间线
		
		this.priceHalfLine.setLine(originHandle, new Point(offsetHandle.x, priceHalfPosY));// 画1/2价格线
		this.priceThirdLine.setLine(originHandle, new Point(offsetHandle.x, priceThirdPosY));// 画1/3价格线
		this.priceQuarterLine.setLine(originHandle, new Point(offsetHandle.x, priceQuarterPosY));// 画 1/4价格线
		this.priceEighthLine.setLine(originHandle, new Point(offsetHandle.x, priceEighthPosY));// 画1/8价格线
		
		this.timeHalfLine.setLine(originHandle, new Point(timeHalfPosX, offsetHandle.y));// 画1/2时间线
		this.timeThirdLine.setLine(originHandle, new Point(timeThirdPosX, offsetHandle.y));// 画1/3时间线
		this.timeQuarterLine.setLine(originHandle, new Point(timeQuarterPosX, offsetHandle.y));// 画1/4时间线
		this.timeEighthLine.setLine(originHandle, new Point(timeEighthPosX, offsetHandle.y));// 画1/8时间线
	}

	/**
	 * Moves the end handle to the raw event point anchor after converting it to canvas
	 * coordinates. As in layoutPriceLines, an end index not to the left of the start is forced two
	 * indices left, and a negative smaller index leaves everything unchanged. target gets the
	 * snapped x and the mouse y, so the end y follows the mouse here, and layoutPriceLinesRange
	 * derives priceRatio from that end y.
	 */
	private void moveEndHandle(Point origin, Point target, Point anchor)
	{
		Point point = this.canvas.getParentPanel().getOffset();
		Point calculated = this.canvas.getOffset();
		int offset = ChartGeometry.indexAt(origin.x, this.canvas, true);
		int offsetTarget = ChartGeometry.indexAt(anchor.x - point.x - calculated.x, this.canvas, true);
		if (offset <= offsetTarget)
		{
			offsetTarget = offset - 2;
		}
		int offsetGreat = Math.max(offset, offsetTarget);
		int offsetSmall = Math.min(offset, offsetTarget);
		if (offsetSmall < 0)
		{
			return;
		}
		target.x = ChartGeometry.indexToX(offsetTarget, this.canvas);
		target.y = anchor.y - point.y - calculated.y;
		layoutPriceLinesRange(origin, target, offsetGreat, offsetSmall);
	}

	/**
	 * Used when the start handle is dragged. It lays the lines out again only when the start index
	 * is not to the left of the end index and neither index is negative; both points are already
	 * in canvas coordinates.
	 */
	private void layoutLinesBetween(Point start, Point end)
	{
		int offset = ChartGeometry.indexAt(start.x, this.canvas, true);
		int offsetTarget = ChartGeometry.indexAt(end.x, this.canvas, true);
		if (offset < offsetTarget)
		{
			return;
		}
		int offsetGreat = Math.max(offset, offsetTarget);
		int offsetSmall = Math.min(offset, offsetTarget);
		if (offsetSmall < 0)
		{
			return;
		}
		layoutPriceLinesRange(start, end, offsetGreat, offsetSmall);
	}

	/**
	 * Lays out the fan between two fixed points and measures it. The price lines divide the pixel
	 * y distance directly instead of going through price values; e.g. y 300 to 200 gives 250, 267,
	 * 275 and 288. Upward requires the end to be on or above the start on screen, and downward
	 * requires the reverse. If that fails, the method returns with the lines unchanged but with
	 * barSpan and barsText already updated.
	 */
	private void layoutPriceLinesRange(Point fromPoint, Point toPoint, int offsetGreat, int offsetSmall)
	{
		AxisRange v = this.canvas.getAxisRange();
		ChartDataTypeParam model = this.canvas.getDataTypeParam();
		this.barSpan = offsetGreat - offsetSmall;
		this.barsText = FormatUtil.format(this.barSpan, 0);
		int digit = model.getInstrument().getDigit();
		double fromPriceValue = ChartGeometry.pixelToScale(fromPoint.y, v.getMax(), v.getMin(), 0
				, this.canvas.getCanvasSize().height);
		double toPriceValue = ChartGeometry.pixelToScale(toPoint.y, v.getMax(), v.getMin(), 0
				, this.canvas.getCanvasSize().height);
		int priceHalfPosY;
		int priceThirdPosY;
		int priceQuarterPosY;
		int priceEighthPosY;
		float priceDiff;
		if (this.upward)
		{
			if (toPoint.y > fromPoint.y)
			{
				return;
			}
			priceHalfPosY = (toPoint.y - fromPoint.y) / 2 + fromPoint.y;
			priceThirdPosY = (toPoint.y - fromPoint.y) / 3 + fromPoint.y;
			priceQuarterPosY = (toPoint.y - fromPoint.y) / 4 + fromPoint.y;
			priceEighthPosY = (toPoint.y - fromPoint.y) / 8 + fromPoint.y;
			// Price difference in smallest steps, e.g. from 1.2000 to 1.2050 with 4 digits gives
			// 50.
			priceDiff = (float) ((toPriceValue - fromPriceValue) * Math.pow(10, digit));
			this.priceText = FormatUtil.format(priceDiff, 0);
			this.labelText = String.valueOf(barsText) + "/" + priceText;
		}
		else
		{
			if (toPoint.y < fromPoint.y)
			{
				return;
			}
			priceHalfPosY = (toPoint.y - fromPoint.y) / 2 + fromPoint.y;
			priceThirdPosY = (toPoint.y - fromPoint.y) / 3 + fromPoint.y;
			priceQuarterPosY = (toPoint.y - fromPoint.y) / 4 + fromPoint.y;
			priceEighthPosY = (toPoint.y - fromPoint.y) / 8 + fromPoint.y;
			priceDiff = (float) ((fromPriceValue - toPriceValue) * Math.pow(10, digit));
			this.priceText = FormatUtil.format(priceDiff, 0);
			this.labelText = String.valueOf(barsText) + "/" + priceText;
		}
		// Price steps per bar, e.g. 50 over 10 bars gives 5. getScale reports this value, and
		// layoutPriceLines reuses it on the next relayout.
		this.priceRatio = priceDiff / this.barSpan;
		int timeHalfPosX = fromPoint.x + (toPoint.x - fromPoint.x) / 2;
		int timeThirdPosX = fromPoint.x + (toPoint.x - fromPoint.x) / 3;
		int timeQuarterPosX = fromPoint.x + (toPoint.x - fromPoint.x) / 4;
		int timeEighthPosX = fromPoint.x + (toPoint.x - fromPoint.x) / 8;
		this.mainLine.setLine(fromPoint, toPoint);
		this.priceHalfLine.setLine(fromPoint, new Point(toPoint.x, priceHalfPosY));
		this.priceThirdLine.setLine(fromPoint, new Point(toPoint.x, priceThirdPosY));
		this.priceQuarterLine.setLine(fromPoint, new Point(toPoint.x, priceQuarterPosY));
		this.priceEighthLine.setLine(fromPoint, new Point(toPoint.x, priceEighthPosY));
		this.timeHalfLine.setLine(fromPoint, new Point(timeHalfPosX, toPoint.y));
		this.timeThirdLine.setLine(fromPoint, new Point(timeThirdPosX, toPoint.y));
		this.timeQuarterLine.setLine(fromPoint, new Point(timeQuarterPosX, toPoint.y));
		this.timeEighthLine.setLine(fromPoint, new Point(timeEighthPosX, toPoint.y));
	}

	/**
	 * Only sets flags when the canvas data changed; the next refreshLines does the remapping and
	 * snapping.
	 */
	@Override
	public final void onRefresh()
	{
		if (this.canvas.isDataChanged())
		{
			this.needsRedraw = true;
			this.movable = true;
			return;
		}
	}

	/**
	 * Ends every kind of drag. It forwards the release to the label and stores the current
	 * geometry through refresh. It then clears the chosen handle, the chosen line, the label lock,
	 * both handle labels and the press point, and clears dragStartPoint, which refreshLines
	 * requires before it runs again.
	 */
	@Override
	public void mouseReleased(MouseEvent e)
	{
		this.dragPoint = null;
		this.dragStartPoint = null;
		this.label.mouseReleased(e);
		refresh();
		this.operator = null;
		this.line = null;
		this.locked = false;
		this.lastPoint = null;
		this.showEndLabel = false;
		this.showStartLabel = false;
		this.lastOffset = 0;
	}

	/**
	 * Acts only on an active, finished, selected shape. dragStartPoint holds the previous event,
	 * so deltaY is the step since the last event, not since the press; it is updated at the end
	 * even when nothing moved. What was picked at press time decides the action: a handle, a line
	 * or the label.
	 */
	@Override
	public void mouseDragged(MouseEvent e)
	{
		if (!isActive())
		{
			return;
		}
		else
		{
			if (this.order != 4)
			{
				return;
			}
			Point point = e.getPoint();
			this.dragPoint = point;
			// The first drag event after a press has no previous point, so its deltaY is 0.
			if (this.dragStartPoint == null)
			{
				this.dragStartPoint = this.dragPoint;
			}
			int deltaY = this.dragPoint.y - this.dragStartPoint.y;
			Point panelPoint = this.canvas.getParentPanel().getOffset();
			Point point2 = this.canvas.getOffset();
			/* 必须拖动的是选中的才可以拖动 */
			if (isSelected() && this.order == 4)
			{
				if (this.operator != null)
				{
					if (this.operator.equals(this.startBlock))
					{
						this.showStartLabel = true;//显示开始的标记
						// 移动起点
						int offset = ChartGeometry.indexAt(point.x - panelPoint.x - point2.x, this.canvas, true);
						this.startPoint.x = ChartGeometry.indexToX(offset, this.canvas);
						this.startPoint.y = point.y - panelPoint.y - point2.y;
						this.endPoint = new Point((int) this.mainLine.getX2(), (int) this.mainLine.getY2());
						layoutLinesBetween(this.startPoint, this.endPoint);
					}
					else if (this.operator.equals(this.endBlock))
					{
						this.showEndLabel = true;//显示终止标记
						// 移动终点
						this.startPoint.setLocation(this.mainLine.getX1(), this.mainLine.getY1());
						this.endPoint = point;
						moveEndHandle(this.startPoint, this.endPoint, point);
					}
				}
				else if (this.line != null)//如果拖动线段的话
				{
					// The label moves by the same drag event as the lines.
					shiftLines(deltaY, point);// 整体移动整张图
					this.label.mouseDragged(e);
				}
				else if (this.locked)
				{
					this.label.mouseDragged(e);// 移动标签
				}
			}
			this.dragStartPoint = this.dragPoint;
		}
	}

	/**
	 * 整体拖动所有线
	 * 
	 * @param deltaY y轴的增量
	 * @param point 当前位置点
	 * 
	 */
	private void shiftLines(int deltaY, Point point)
	{
		// 先移动主时间线
		this.moveLine(deltaY, this.mainLine, point);
		// 价格线终点x对齐主时间线的终点
		shiftLineEnd(deltaY, this.priceHalfLine, this.startPoint);// 1/2价格线
		// shiftLineEnd reads endPoint, so it relies on moveLine having just set endPoint to the
		// main line's moved end.
		shiftLineEnd(deltaY, this.priceThirdLine, this.startPoint);// 1/3价格线
		shiftLineEnd(deltaY, this.priceQuarterLine, this.startPoint);// 1/4价格线
		shiftLineEnd(deltaY, this.priceEighthLine, this.startPoint);// 1/8价格线
		// 算出终点的x坐标位置
		int timeHalfPosX = this.startPoint.x + (this.endPoint.x - this.startPoint.x) / 2;
		// Time lines are rebuilt from the moved handles with the same fractions as in the layout
		// methods rather than shifted, so they stay tied to the main line.
		int timeThirdPosX = this.startPoint.x + (this.endPoint.x - this.startPoint.x) / 3;
		int timeQuarterPosX = this.startPoint.x + (this.endPoint.x - this.startPoint.x) / 4;
		int timeEighthPosX = this.startPoint.x + (this.endPoint.x - this.startPoint.x) / 8;
		
		this.timeHalfLine.setLine(this.startPoint, new Point(timeHalfPosX, this.endPoint.y));// 画1/2时间线
		this.timeThirdLine.setLine(this.startPoint, new Point(timeThirdPosX, this.endPoint.y));// 画1/3时间线
		this.timeQuarterLine.setLine(this.startPoint, new Point(timeQuarterPosX, this.endPoint.y));// 画1/4时间线
		this.timeEighthLine.setLine(this.startPoint, new Point(timeEighthPosX, this.endPoint.y));// 画1/8时间线
	}

	/**
	 * Shifts basicLine vertically by deltaY and horizontally by the x distance between the snapped
	 * positions of the current index and lastOffset, so the fan moves in whole columns. The result
	 * is left in startPoint and endPoint, and the current point and index are remembered so the
	 * next drag step is measured from here.
	 */
	private void moveLine(int deltaY, BasicAnalyzeLine basicLine, Point point)
	{
		// 获取点坐标
		Point extentPoint = this.canvas.getParentPanel().getOffset();
		Point point2 = this.canvas.getOffset();
		// 获取起点
		Point2D startPointOrig = basicLine.getP1();
		// 原始起点y坐标
		this.startPoint.y = (int) (startPointOrig.getY() + deltaY);
		// 设置终点
		Point2D endPointOrig = basicLine.getP2();
		// 原始终点y坐标
		this.endPoint.y = (int) (endPointOrig.getY() + deltaY);
		// 当前点与上次点对齐到K线后的x坐标
		int dataPointIndex = ChartGeometry.indexToX(ChartGeometry.indexAt(point.x - extentPoint.x - point2.x, this.canvas, true), this.canvas);
		// Example: if lastOffset maps to x 200 and the mouse index maps to x 230, both ends move
		// 30 px to the right.
		int lastPointIndex = ChartGeometry.indexToX(this.lastOffset, this.canvas);
		// 点坐标
		this.startPoint.x = (int) startPointOrig.getX() + dataPointIndex - lastPointIndex;
		this.endPoint.x = (int) endPointOrig.getX() + dataPointIndex - lastPointIndex;
		// 坐标点的值
		basicLine.setLine(this.startPoint, this.endPoint);
		// 将当前数据坐标传递给临时量
		this.lastPoint = point;
		this.lastOffset = ChartGeometry.indexAt(this.lastPoint.x - extentPoint.x - point2.x, this.canvas, true);
	}

	private void shiftLineEnd(int deltaY, BasicAnalyzeLine basicLine, Point firstPoint)
	{
		// 设置终点
		Point2D endPointOrig = basicLine.getP2();
		// 原始终点y坐标
		Point timeScalePoint = new Point();
		// The new end takes endPoint's x and its own end y plus deltaY, while the start becomes
		// firstPoint.
		timeScalePoint.x = this.endPoint.x;
		timeScalePoint.y = (int) (endPointOrig.getY() + deltaY);
		basicLine.setLine(firstPoint, timeScalePoint);
	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
		// Acts only while order is 2, previewing the main line as horizontal at the start y. If
		// the mouse index is at or to the right of the index computed from startPoint.x, the end
		// collapses onto the start; otherwise the end snaps to the mouse index position.
		Point point = e.getPoint();
		Point extentPoint = this.canvas.getParentPanel().getOffset();
		Point point2 = this.canvas.getOffset();
		int dataPointIndex = ChartGeometry.indexAt(point.x - extentPoint.x - point2.x, this.canvas, true);
		int barsStartAt = ChartGeometry.indexAt(this.startPoint.x - extentPoint.x - point2.x, this.canvas, true);
		int lastPointIndex = ChartGeometry.indexToX(dataPointIndex, this.canvas);
		if (this.order == 2)
		{
			if (dataPointIndex >= barsStartAt)// 如果当前值不小于起始值
			{
				this.endPoint.x = this.startPoint.x;
			}
			else
			{
				this.endPoint.x = lastPointIndex;
			}
			this.endPoint.y = this.startPoint.y;
			this.mainLine.setLine(this.startPoint, this.endPoint);
		}
	}

	/**
	 * Keyboard, look-and-feel and colour callbacks do nothing for this shape.
	 */
	@Override
	public void keyPressed(KeyEvent e)
	{

	}

	@Override
	public void keyReleased(KeyEvent e)
	{

	}

	@Override
	public void keyTyped(KeyEvent e)
	{

	}

	@Override
	public void changeLookAndFeel(String name)
	{

	}

	@Override
	public void updateClientColor()
	{

	}

	/**
	 * While order is 2, every point counts as a hit, so the shape keeps receiving mouse events
	 * until the second press. Otherwise a hit is any line, extension, handle or the label, using
	 * the extensions from the last paint.
	 */
	@Override
	public final boolean hitTest(Point point)
	{
		if (this.order == 2)
		{
			return true;
		}
		else
		{
			boolean containsMainLine = this.mainLine.contains(point);
			boolean containsPriceHalfLine = this.priceHalfLine.contains(point);
			boolean containsPriceThirdLine = this.priceThirdLine.contains(point);
			boolean containsPriceQuarterLine = this.priceQuarterLine.contains(point);
			boolean containsPriceEighthLine = this.priceEighthLine.contains(point);
			
			boolean containsTimeHalfLine = this.timeHalfLine.contains(point);
			boolean containsTimeThirdLine = this.timeThirdLine.contains(point);
			boolean containsTimeQuarterLine = this.timeQuarterLine.contains(point);
			boolean containsTimeEighthLine = this.timeEighthLine.contains(point);

			boolean containsMainLineExtension = this.mainLineExtension.contains(point);
			boolean containsPriceHalfLineExtension = this.priceHalfExtension.contains(point);
			boolean containsPriceThirdLineExtension = this.priceThirdExtension.contains(point);
			boolean containsPriceQuarterLineExtension = this.priceQuarterExtension.contains(point);
			boolean containsPriceEighthLineExtension = this.priceEighthExtension.contains(point);
			boolean containsTimeHalfLineExtension = this.timeHalfExtension.contains(point);
			boolean containsTimeThirdLineExtension = this.timeThirdExtension.contains(point);
			boolean containsTimeQuarterLineExtension = this.timeQuarterExtension.contains(point);
			boolean containsTimeEighthLineExtension = this.timeEighthExtension.contains(point);
			
			boolean containsLabel = this.label.contains(point);
			boolean containsStartBlock = this.startBlock.contains(point);
			boolean containsEndBlock = this.endBlock.contains(point);
			if (containsMainLine || containsPriceHalfLine || containsPriceThirdLine || containsPriceQuarterLine || containsPriceEighthLine ||
				containsTimeHalfLine || containsTimeThirdLine || containsTimeQuarterLine || containsTimeEighthLine || containsLabel || containsStartBlock || containsEndBlock ||
				containsMainLineExtension || containsPriceHalfLineExtension || containsPriceThirdLineExtension || containsPriceQuarterLineExtension || containsPriceEighthLineExtension ||
				containsTimeHalfLineExtension || containsTimeThirdLineExtension || containsTimeQuarterLineExtension || containsTimeEighthLineExtension)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * Re-centres the two handles on the main line's ends, sized by the line width, in the same way
	 * paint does.
	 */
	private void updateBlocks()
	{
		Point2D startPoint = this.mainLine.getP1();
		Point2D endPoint = this.mainLine.getP2();
		this.startBlock.setOperatorBlock(startPoint, getLineWidth());
		this.endBlock.setOperatorBlock(endPoint, getLineWidth());
		return;
	}

	/**
	 * The name depends only on the direction fixed at construction.
	 */
	@Override
	public final String getLabel()
	{
		if (this.upward)
		{
			return "UpGannLine";
		}
		return "DownGannLine";
	}

	/**
	 * Reports priceRatio as the shape's scale.
	 */
	@Override
	public final float getScale()
	{
		return this.priceRatio;
	}

	@Override
	public final String getTypeName()
	{
		return WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_PropName);
	}

	/**
	 * Negative ratios become 0, which puts the end handle at the start price. The layout is
	 * deferred: needsRelayout makes the next refreshLines call layoutPriceLines with the new
	 * ratio.
	 */
	@Override
	public final void setScale(float proportion)
	{
		if (proportion < 0)
		{
			this.priceRatio = 0F;
		}
		else
		{
			this.priceRatio = proportion;
		}
		this.needsRelayout = true;
	}
}
