package allone.wrtc.frame.canvas.chart;

import java.awt.Color;
import java.io.Serializable;

import allone.wrtc.frame.canvas.config.WrtcColor;

/** Colours of the last-price label on the price axis; saved in templates. */
public class QuoteLabelProperty implements Serializable, Cloneable
{
	private static final long serialVersionUID = 2875109936741055521L;

	private Color quoteLabelBorderColor = WrtcColor.Color_Ordinate_QuoteLabel_border;
	private Color quoteLabelbgColor = WrtcColor.Color_Ordinate_QuoteLabel_bg;
	private Color quoteLineColor = WrtcColor.Color_Chart_QuoteLine;
	private Color quoteTextColor = WrtcColor.Color_Ordinate_QuoteLabel_text;

	public Color getQuoteLabelBorderColor()
	{
		return quoteLabelBorderColor;
	}

	public void setQuoteLabelBorderColor(Color quoteLabelBorderColor)
	{
		this.quoteLabelBorderColor = quoteLabelBorderColor;
	}

	public Color getQuoteLabelbgColor()
	{
		return quoteLabelbgColor;
	}

	public void setQuoteLabelbgColor(Color quoteLabelbgColor)
	{
		this.quoteLabelbgColor = quoteLabelbgColor;
	}

	public Color getQuoteLineColor()
	{
		return quoteLineColor;
	}

	public void setQuoteLineColor(Color quoteLineColor)
	{
		this.quoteLineColor = quoteLineColor;
	}

	public Color getQuoteTextColor()
	{
		return quoteTextColor;
	}

	public void setQuoteTextColor(Color quoteTextColor)
	{
		this.quoteTextColor = quoteTextColor;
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
