package allone.wrtc.frame.canvas.chart;

import java.awt.Color;
import java.io.Serializable;

import allone.wrtc.frame.canvas.config.WrtcColor;

/** Colour of the last-price line; saved in templates. */
public class QuoteLineProperty implements Serializable, Cloneable
{
	private static final long serialVersionUID = -4412983306417756620L;

	private Color quoteLineColor = WrtcColor.Color_Chart_QuoteLine;

	public Color getQuoteLineColor()
	{
		return quoteLineColor;
	}

	public void setQuoteLineColor(Color quoteLineColor)
	{
		this.quoteLineColor = quoteLineColor;
	}

	/** A copy (colours are immutable, so a shallow one). */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
