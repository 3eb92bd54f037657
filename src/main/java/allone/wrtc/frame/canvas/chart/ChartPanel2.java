/*
 * An ordinate area beside the chart: right-side instances draw quote labels through a
 * QuoteLabelPainter, and left-side ones draw none. A vertical drag on a Right_Common area moves
 * the owner's cycle index by one step per mouse event. For the time-share cycle on a
 * Right_TimeShare area, its marks give the ratio of each grid price to a reference price rather
 * than the price itself.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.ChartLabel;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.FormatUtil;
import allone.wrtc.frame.tools.NumberFormatter;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

public class ChartPanel2 extends CanvasLayout{

	/**
	 * The previous and latest drag positions; mouseReleased clears both so the next drag starts
	 * fresh.
	 */
	private Point lastPoint;
	private Point currentPoint;
	
	private QuoteLabelPainter renderer = new QuoteLabelPainter(this);
	
	public ChartPanel2(OrdinateType ordinateType) {
		super(ordinateType);
		
	}
	
	/**
	 * @return the labelProperty
	 */
	public final QuoteLabelProperty getLabelProperty() {
		return renderer.getLabelProperty();
	}

	/**
	 * @param pt the labelProperty to set
	 */
	public final void setLabelProperty(QuoteLabelProperty pt) {
		this.renderer.setLabelProperty(pt);
	}

	/**
	 * @param canvas the canvas to set
	 */
	public final void setChartCanvas(ChartCanvas2 canvas) {
		this.setOwner(canvas);
	}
	
	public final void updateQuote(QuoteData quote) {
		this.renderer.setQuote(quote);
	}

	@Override
	public final void updatePosition() {
		super.updatePosition();
		
		this.renderer.updatePosition();
	}
	
	@Override
	public final void refresh() {
		super.refresh();
		
		this.renderer.refresh();
	}
	
	@Override
	public final void paintExtras(Graphics gc) {
		super.paintExtras(gc);
		
		// A copy of the Graphics is used so the clip doesn't reach the caller, and it is disposed
		// in finally even if painting throws.
		Graphics2D g2 = (Graphics2D) gc.create();
    	try {
    		Rectangle drawing_clip = new Rectangle(this.bounds);
    		
    		g2.setClip(drawing_clip);
    		this.paintChart(g2);
    		
    		this.paintOverlay(g2);
    	}
    	finally {
    		g2.dispose();
    	}
	}
	
	private void paintChart(Graphics g2) {
		// Left-side ordinates draw no quote labels.
		switch(this.ordinateType) {
    	case Left_Common:
    	case Left_TimeShare:
    		return;
    	default:
    		this.renderer.draw(g2);
    	}
	}
	

	@Override
	public void mouseReleased(MouseEvent e) {
		this.currentPoint = null;
		this.lastPoint = null;
		// Releasing the mouse also ends the locked state that dragging requires.
		this.locked = false;
	}

	@Override
	public void mouseDragged(MouseEvent evt) {
		boolean allowDragging = false;
		// Only a Right_Common ordinate allows dragging.
		switch (this.ordinateType) {
		case Right_Common:	{
			allowDragging = true;
			break;
		}
		}
		
		if(allowDragging && this.locked && this.owner instanceof ChartCanvas2) {
			Point p = evt.getPoint();
			// The first drag event only records its position.
			if (this.lastPoint == null) {
				this.currentPoint = p;
				this.lastPoint = p;
				return;
			}
			
			this.currentPoint = p;
			// Downward movement steps back and upward steps forward, one step per event whatever
			// the distance: y 100 then 104 moves back one cycle. Equal y does nothing.
			if (this.currentPoint.y > this.lastPoint.y) {
				this.moveBackward();
			} else
			if (this.currentPoint.y < this.lastPoint.y) {
				this.moveForward();
			}
			this.lastPoint = p;
		}
	}
	
	private void moveForward() {
		// Sets the cycle index to one past the highest index in the chart data.
		int index = this.owner.getChartData().getMaxCycleIndex();
    	this.owner.setCycleIndex(index + 1);
	}
	
	private void moveBackward() {
		int index = this.owner.getChartData().getMaxCycleIndex();
    	this.owner.setCycleIndex(index - 1);
	}
	
	@Override
	public final String getPriceFormat() {
		// Two decimals are used unless the instrument is found, in which case its digit plus extra
		// digit is used: 4 and 1 give a five-decimal pattern.
		int decimal = 2;
		try {
			Instrument instrument = this.owner.getChartParam().getInstrument();
			if(instrument != null) {
				Instrument inst = OrigDataCaptain.getInstance().getInstrument(instrument.getInstrument());
				decimal = inst == null ? 2 : inst.getDigit() + inst.getExtraDigit();
			}
		}
		catch(Exception ex) {
			// On an exception the trace is printed and the format is built from whatever decimal
			// count was set.
			ex.printStackTrace();
		}
		
		return NumberFormatter.zeroPattern(decimal);
	}
	
	@Override
	public final ChartLabel[] getAnnotations() {
		ChartLabel[] labels = new ChartLabel[0];
		// Without an owner an empty array is returned.
		if(this.owner != null) {
			int cycle = this.owner.getChartParam().getCycle();
			/* 317 is the time-share cycle */
			if (cycle == 317 && this.ordinateType.equals(OrdinateType.Right_TimeShare)) {
				return this.buildPriceMarks();
			}
			return super.getAnnotations();
		}
		return labels;
	}
	
	private ChartLabel[] buildPriceMarks() {
		Instrument instrument = this.owner.getChartParam().getInstrument();
		// Every mark is measured against this reference price.
		double weststandardPrice = OrigDataCaptain.getInstance().getYclosePrice(instrument.getInstrument());
		ArrayList markers = new ArrayList();
		
		AxisRange dserie = this.getData();
    	if(dserie.isValid()) {
    		float max = dserie.getMax();
    		float min = dserie.getMin();
    		
    		// getGridSteps returns the starting price in slot 0 and the step in slot 1.
    		float[] markerLoc = this.getGridSteps(min);
    		float lastLoc = markerLoc[0];
    		float gridStep = markerLoc[1];
    		
    		// The loop runs until the price reaches max plus one step, so the top step is also
    		// tried.
    		for( ; lastLoc < max + gridStep; lastLoc += gridStep) {
    			
    			int y = ChartGeometry.scaleToPixel(lastLoc, max, min, 0, this.bounds.height);
    			
    			// Major marks are kept only for pixels in (0, height].
    			if(y <= this.bounds.height && y > 0) {
    				
    				double d = lastLoc - weststandardPrice;
    				// The text is the absolute ratio of the difference to the reference: reference
    				// 100 and price 102 give 0.02, passed to formatNumber with 2.
    				String text = FormatUtil.formatNumber(Math.abs(d / weststandardPrice), 2);
    				ChartLabel label = new ChartLabel(1, true);
    				// The small tolerance counts a difference that is zero up to rounding as
    				// positive.
    				label.positive = d > -0.000001;
    				label.text = text;
    				label.y = y;
    				markers.add(label);
    			}
    			
    			/* four minor marks between two major ones */
    			float stepedLoc = lastLoc;
    			// With step 1.0 the minor marks sit at 0.2, 0.4, 0.6 and 0.8 below the major one.
    			for (int ct = 0; ct < 4; ct++) {
    				stepedLoc -= gridStep / 5;
    				
    				y = ChartGeometry.scaleToPixel(stepedLoc, max, min, 0, this.bounds.height);
    				
    				// Minor marks are kept for pixels in [0, height], so y 0 is allowed here but
    				// not for major marks.
    				if(y > this.bounds.height || y < 0) {
    					continue;
    				}
    				
    				ChartLabel hintLabel = new ChartLabel(2, true);
    				hintLabel.y = y;
    				double diff = stepedLoc - weststandardPrice;
    				hintLabel.positive = diff > -0.000001;
    				hintLabel.text = FormatUtil.formatNumber(Math.abs(diff / weststandardPrice), 2);
    				markers.add(hintLabel);
    			}
    		}
    	}
    	return (ChartLabel[]) markers.toArray(new ChartLabel[0]);
	}
}
