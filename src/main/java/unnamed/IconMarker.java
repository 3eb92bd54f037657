/*
 * Draws trend markers on a chart canvas: a trend point with index 1 gets an up icon boxed above
 * its bar's high price, and one with index 3 gets a down icon boxed below the low price, each with
 * a text label. paint rewrites the single bounds rectangle and data-space anchor for each marker,
 * and hitTest, closestPoint and updateBounds read what is left. updateLayout recomputes bounds
 * from the anchor only after paint has set order to 4 and applyRules or onRefresh has set
 * needsRedraw.
 */
package unnamed;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.IconLoader;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * 图标标志。
 */
public final class IconMarker extends AnalyzeShape {
	/**
	 * Trend points to mark; only index values 1 and 3 produce a drawing, others are skipped.
	 */
	private TrendPoint[] levels;			//趋势点。
	/**
	 * Images stay null when loading fails; paint tries to load both again when either is null.
	 */
	private Image upImage         = null;		//上升图标资源。
	private Image downImage       = null;		//下降图标资源。
	private String label2;						//标签文字。

	private String upIconPath;				//上升图标字符串。
	private String downIconPath;			//下降图标字符串。
	private int iconWidth = 1;				//图标宽度。
	private int iconHeight = 1;				//图标高度。
	private Font labelFont = new Font("Tahoma", Font.PLAIN, 12);
	private Point dragStart;
	/**
	 * Marker position in data units: x is a cycle index and y a value on the axis range.
	 */
	private Point2D.Float anchor = new Point2D.Float();
	
	private Point lastPoint;
	private int boxWidth;
	private int boxHeight;
	private int paddingX = 1;
	private int paddingY = 1;
	private Rectangle2D.Float dragArea;
	/**
	 * After a paint it holds the box of the last marker drawn, so hit tests cover only that box
	 * and the label.
	 */
	private Rectangle2D.Float bounds = new Rectangle2D.Float();
	
	/**
	 * Without an up image the constructor returns early, leaving boxWidth and boxHeight at 0 and
	 * bounds empty until paint loads an image.
	 */
	private IconMarker(String upIconPath, String downIconPath, TrendPoint[] levels, String label) {
		this.levels = levels;
		this.upIconPath = upIconPath;
		this.downIconPath = downIconPath;
		this.label2 = label;
		
		ImageIcon icon = IconLoader.loadIcon(upIconPath);					//加载上升图标。
		if (icon != null) {
			upImage = icon.getImage();
		}
		ImageIcon icon2 = IconLoader.loadIcon(downIconPath);				//加载下降图标。
		if (icon2 != null) {
			downImage = icon2.getImage();
		}
		   if(upImage == null)
				return;
		
		iconWidth = upImage.getWidth(null);									//图标宽度。
		iconHeight = upImage.getHeight(null);								//图标高度。
		// Example: a 16x16 icon with paddingX 1 and lineWidth 1 gives 16 + 2*(1+1) = 20 pixels.
		boxWidth = iconWidth + 2 * (paddingX + lineWidth);					//盒子宽度 = 图标宽 + 2*(内间距 + 边线)
		boxHeight = iconHeight + 2 * (paddingY + lineWidth);				//盒子高度 = 图标高 + 2*(内间距 + 边线)
		bounds.height = boxHeight;
		bounds.width = boxWidth;
	}
	
	@Override
	public final boolean hitTest(Point point) {
		// Copies the point, then subtracts the view and component origins to reach the coordinates
		// bounds uses.
		Point p = new Point(point);
		ChartCanvas canvas = getCanvas();
		Point origin = canvas.getComponent().getOrigin();
		Point viewOrigin = canvas.getOrigin();
		p.x -= (viewOrigin.x + origin.x);
		p.y -= (viewOrigin.y + origin.y);
		boolean bRtn = false;
		if (label.contains(p) || bounds.contains(p)) {
			bRtn = true;
		}
		
		return bRtn;
	}
	
	/**
	 * Inverse of updateAnchor: x = end - (anchor.x - start) * step, e.g. end 800, start 100,
	 * anchor.x 110, step 5 gives 750; y maps anchor.y from the axis range onto 0..height.
	 */
	private void updateBounds() {
		Point pos = new Point();
		ChartCanvas canvas = getCanvas();
		DataUnitsRange viewState = canvas.getViewState();
		int end = viewState.getEnd();	
		AxisRange range = canvas.getData();		

		Dimension dim = canvas.getDimension();
		int step = canvas.getCycleStep();
				
		int start = viewState.getStart();
		pos.x = (int) (end - (anchor.x - start) * step);
		pos.y = ChartGeometry.scaleToPixel(anchor.y, range.getMin(), range.getMax(), 0, dim.height);
		bounds.setRect(pos.x, pos.y, boxWidth, boxHeight);
	}
	
	@Override
	public final void updateLayout() {
		// Clearing needsRedraw makes each request apply once; movable is cleared too until
		// onRefresh sets it again.
		if (needsRedraw && (order == 4)) {
			updateBounds();
			needsRedraw = false;
			movable = false;
		}
	}

	@Override
	public final Point2D closestPoint(Point point) {	
		Point2D.Float f = new Point2D.Float((float) bounds.getCenterX(), (float) bounds.getCenterY());
		return f;
	}

	@Override
	public final void applyRules(TrendPoint[] levels) {
		this.levels = levels;
		needsRedraw = true;
	}

	@Override
	public final Icon getIcon() {
		return null;
	}

	/**
	 * index = viewStart + (viewEnd - bounds.x) / step; with the numbers above, 100 + (800 - 750) /
	 * 5 = 110, the anchor.x that updateBounds started from.
	 */
	private void updateAnchor() {
		ChartCanvas canvas = getCanvas();
		int step = canvas.getCycleStep();
		
		DataUnitsRange viewDu = canvas.getViewState();
		int viewStart = viewDu.getStart();
		int viewEnd = viewDu.getEnd();
		
		AxisRange range = canvas.getData();
		Dimension size = canvas.getDimension();
		
		float rangeStart = range.getMin();
		float rangeEnd = range.getMax();
		
		double widthUnits = (viewEnd - bounds.getX()) / step;
		float newIndex = (float) (viewStart + widthUnits);
		float newValue = ChartGeometry.pixelToScale((int) bounds.getY(), rangeStart, rangeEnd, 0, size.height);
		anchor.setLocation(newIndex, newValue);
	}

	@Override
	public final float getScale() {

		return 0;
	}

	@Override
	public final String getLabel() {

		return this.label2;
	}

	@Override
	public final String getTypeName() {

		return null;
	}

	@Override
	public final void markDirty() {

	}

	@Override
	public final void refresh() {

	}

	@Override
	public final void mouseDragged(MouseEvent e) {

	}

	
	@Override
	public final void mousePressed(MouseEvent e)
	{

        Point p = e.getPoint();
        // Uses the event point as given, without the origin offsets hitTest subtracts, and locks
        // only when the point falls inside label.
        boolean bIn = label.contains(p);
        bounds.contains(p);
        if(bIn) locked = true;

	}
	
	@Override
	public final void mouseReleased(MouseEvent e)
	{
		dragStart = null;
		locked = false;
	}

	
	@Override
	public final void mouseMoved(MouseEvent e) {

	}

	@Override
	public final void onRefresh() {
		if (!canvas.isEnabled()) {
			return;
		}
		
		needsRedraw = true;
		movable = true;
	}
	
	@Override
	public final void changeLookAndFeel(String clientName) {

	}

	@Override
	public final void updateClientColor() {

	}

	@Override
	public final void paint(Graphics g) {
		if (!canDraw()) {
			return;
		}
		// Marks that painting has happened, which updateLayout checks before recomputing bounds.
		order = 4;
		
		// Draws on a copy that is disposed in finally, so colour, font and stroke changes do not
		// reach the caller's Graphics.
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.setColor(getLineColor());
			g2d.setFont(getFont());
			g2d.setStroke(new BasicStroke(getLineWidth()));
			// Any exception in this block ends drawing of the remaining points without
			// propagating, and the copy is still disposed.
			try {
				if ((upImage == null) || (downImage == null)) {						//图片任一为空？
						upImage = IconLoader.loadIcon(upIconPath).getImage();		//加载上升图标位置。
						downImage = IconLoader.loadIcon(downIconPath).getImage();	//加载下降图标位置。

				}
				for (int i = 0; i < levels.length; i++) {
					if (levels[i].getIndex() == 1) {									//上升点
						int index2 = levels[i].getPosition();								//上升点位置
						int valXUp = ChartGeometry.indexToX(index2, canvas);			//视图坐标：上升。
						HistoryChart dchart = (HistoryChart) canvas.getChart();
						HistoryData d = dchart.getHistoryDataAt(index2);
						int valYUp = 0;
						// For data other than CycleData the y stays 0, the top of the canvas.
						if (d instanceof CycleData) {
							CycleData cycleData = (CycleData) d;
							valYUp = ChartGeometry.valueToY(cycleData.getHighPrice(), (allone.wrtc.frame.canvas.chart.ChartCanvas) canvas);
							// Lifts the box by its height so its bottom edge sits on the high
							// price.
							valYUp -= boxHeight;
						}
						
						// Centers the box on the bar: x 200 with box width 20 gives a left edge of
						// 190.
						bounds.setRect((valXUp - boxWidth / 2), (valYUp), boxWidth, boxHeight);
						updateAnchor();
						if (upImage != null) {									//图片不空？
							iconWidth = upImage.getWidth(null);					//图片宽度
							iconHeight = upImage.getHeight(null);				//图片高度
							boxWidth = iconWidth + 2 * (paddingX + lineWidth);	//内间距 + 边宽
							boxHeight = iconHeight + 2 * (paddingY + lineWidth);//盒子高度 = 图标高 + 2*(内间距 + 边线)
							bounds.height = boxHeight;
							bounds.width = boxWidth;
							g2d.drawImage(upImage, (int) (bounds.x)+ (boxWidth - iconWidth) / 2, (int) (bounds.y) + (boxHeight - iconHeight) / 2, null);
							g2d.setFont(labelFont);
							// The label baseline is the box top, so the text sits just above the
							// up marker.
							g2d.drawString(label2, bounds.x, bounds.y);					
						}
					}
					else if(levels[i].getIndex() == 3) {								//下降点
						int index2 = levels[i].getPosition();								//下降点位置					
						int valXDown = ChartGeometry.indexToX(index2, canvas);			//视图坐标：下降。
						HistoryChart dchart = (HistoryChart) canvas.getChart();		//视图。
						HistoryData d = dchart.getHistoryDataAt(index2);						//历史数据。
						int valYDown = 0;
						if (d instanceof CycleData) {
							CycleData cycleData = (CycleData) d;
							// No lift here: the box top sits on the low price, below the bar.
							valYDown = ChartGeometry.valueToY(cycleData.getLowPrice(), (allone.wrtc.frame.canvas.chart.ChartCanvas) canvas);
						}
						bounds.setRect((valXDown - boxWidth / 2), (valYDown), boxWidth, boxHeight);
						updateAnchor();
						if (downImage != null) {									//图片不空？
							iconWidth = downImage.getWidth(null);					//图片宽度
							iconHeight = downImage.getHeight(null);					//图片高度
							boxWidth = iconWidth + 2 * (paddingX + lineWidth);		//内间距 + 边宽
							boxHeight = iconHeight + 2 * (paddingY + lineWidth);	//盒子高度 = 图标高 + 2*(内间距 + 边线)
							bounds.height = boxHeight;
							bounds.width = boxWidth;
							g2d.drawImage(downImage, (int) bounds.x + (boxWidth - iconWidth) / 2, (int) (bounds.y) + (boxHeight - iconHeight) / 2, null);
							g2d.setFont(labelFont);
							// The label baseline is placed one text height below the box bottom,
							// so the text hangs under the down marker.
							int height = (int) (g2d.getFontMetrics().getStringBounds(label2, g2d).getHeight());
							g2d.drawString(label2, bounds.x, bounds.y + bounds.height + height);			
						}					
					}
				}
			}
			catch (Exception e) {}
		}finally {
			g2d.dispose();
		}
	}

	@Override
	public final void keyPressed(KeyEvent e) {}

	@Override
	public final void keyReleased(KeyEvent e) {}

	@Override
	public final void keyTyped(KeyEvent e) {}
}
