/*
 * Serializable bean for the chart look that a template stores: property objects for the price
 * line, ordinate area, horizontal coordinate, quote label, quote line, cross line and canvas;
 * three display flags; a horizontal zoom value; and the line type text. Each field has a plain
 * getter and setter with no checks, so a field the template never set stays null, false or zero.
 * Java serialization writes the fields as they stand, so any property object placed here must
 * itself be serializable for a save to succeed. Renaming or removing a field changes what
 * templates saved earlier restore.
 */
package allone.wrtc.template;

import java.io.Serializable;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;

/** The chart's look in a template: colours of its parts, cross line, grid, indent, zoom and line type. */
public class TemplateCanvasInfo implements Serializable
{
	/**
	 * The fixed value lets templates written before still be read after compatible field changes;
	 * changing it makes old saved data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3184067703245905113L;

	/**
	 * The property objects are held by reference. The setters store the given object and the
	 * getters return that same object, so later changes to it also change what the template holds.
	 */
	private HisDataLineProperty hisDataLineProperty;
	private OrdinateAreaProperty ordinateAreaProperty;
	private HCoordinateProperty hCoordinateProperty;
	private QuoteLabelProperty quoteLabelProperty;
	private QuoteLineProperty quoteLineProperty;
	private CrossLineProperty crossLineProperty;
	private WrtcCanvasProperty wrtcCanvasProperty;
	/**
	 * The display toggles default to false when a template never set them.
	 */
	private boolean showCrossLine;
	private boolean showGridLine;
	private boolean showIndent;
	/**
	 * Stays zero when never set, because the setter takes any int without a range check.
	 */
	private int zoomX;
	private String param;

	public HisDataLineProperty getHisDataLineProperty()
	{
		return hisDataLineProperty;
	}

	public void setHisDataLineProperty(HisDataLineProperty hisDataLineProperty)
	{
		this.hisDataLineProperty = hisDataLineProperty;
	}

	public OrdinateAreaProperty getOrdinateAreaProperty()
	{
		return ordinateAreaProperty;
	}

	public void setOrdinateAreaProperty(OrdinateAreaProperty ordinateAreaProperty)
	{
		this.ordinateAreaProperty = ordinateAreaProperty;
	}

	public HCoordinateProperty getHCoordinateProperty()
	{
		return hCoordinateProperty;
	}

	public void setHCoordinateProperty(HCoordinateProperty hCoordinateProperty)
	{
		this.hCoordinateProperty = hCoordinateProperty;
	}

	public QuoteLabelProperty getQuoteLabelProperty()
	{
		return quoteLabelProperty;
	}

	public void setQuoteLabelProperty(QuoteLabelProperty quoteLabelProperty)
	{
		this.quoteLabelProperty = quoteLabelProperty;
	}

	public QuoteLineProperty getQuoteLineProperty()
	{
		return quoteLineProperty;
	}

	public void setQuoteLineProperty(QuoteLineProperty quoteLineProperty)
	{
		this.quoteLineProperty = quoteLineProperty;
	}

	public CrossLineProperty getCrossLineProperty()
	{
		return crossLineProperty;
	}

	public void setCrossLineProperty(CrossLineProperty crossLineProperty)
	{
		this.crossLineProperty = crossLineProperty;
	}

	public WrtcCanvasProperty getWrtcCanvasProperty()
	{
		return wrtcCanvasProperty;
	}

	public void setWrtcCanvasProperty(WrtcCanvasProperty wrtcCanvasProperty)
	{
		this.wrtcCanvasProperty = wrtcCanvasProperty;
	}

	public boolean isShowCrossLine()
	{
		return showCrossLine;
	}

	public void setShowCrossLine(boolean showCrossLine)
	{
		this.showCrossLine = showCrossLine;
	}

	public boolean isShowGridLine()
	{
		return showGridLine;
	}

	public void setShowGridLine(boolean showGridLine)
	{
		this.showGridLine = showGridLine;
	}

	public boolean isShowIndent()
	{
		return showIndent;
	}

	public void setShowIndent(boolean showIndent)
	{
		this.showIndent = showIndent;
	}

	public int getZoomX()
	{
		return zoomX;
	}

	public void setZoomX(int zoomX)
	{
		this.zoomX = zoomX;
	}

	/** The price line type (HistoryDataLinePen line type, e.g. "KLINE"). */
	public String getParam()
	{
		return param;
	}

	public void setParam(String param)
	{
		this.param = param;
	}
}
