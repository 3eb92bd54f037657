package allone.wrtc.frame.canvas.chart.pen;

import java.awt.Color;
import java.io.Serializable;

import allone.wrtc.frame.canvas.config.WrtcColor;

/** Colours of the price line: rising and falling bars, tick bid/ask points, the dot line; saved in templates. */
public class HisDataLineProperty implements Serializable, Cloneable
{
	private static final long serialVersionUID = 7361205948120473102L;

	private Color riseColor = WrtcColor.Color_HisDataLine_Rise;
	private Color fallColor = WrtcColor.Color_HisDataLine_Fall;
	private Color hisDataLine_Tik_Buy_Color = WrtcColor.Color_HisDataLine_Tik_Buy;
	private Color hisDataLine_Tik_Sell_Color = WrtcColor.Color_HisDataLine_Tik_Sell;
	private Color hisDataLine_Dot_Color = WrtcColor.Color_HisDataLine_Dot;

	public Color getRiseColor()
	{
		return riseColor;
	}

	public void setRiseColor(Color riseColor)
	{
		this.riseColor = riseColor;
	}

	public Color getFallColor()
	{
		return fallColor;
	}

	public void setFallColor(Color fallColor)
	{
		this.fallColor = fallColor;
	}

	public Color getHisDataLine_Tik_Buy_Color()
	{
		return hisDataLine_Tik_Buy_Color;
	}

	public void setHisDataLine_Tik_Buy_Color(Color hisDataLine_Tik_Buy_Color)
	{
		this.hisDataLine_Tik_Buy_Color = hisDataLine_Tik_Buy_Color;
	}

	public Color getHisDataLine_Tik_Sell_Color()
	{
		return hisDataLine_Tik_Sell_Color;
	}

	public void setHisDataLine_Tik_Sell_Color(Color hisDataLine_Tik_Sell_Color)
	{
		this.hisDataLine_Tik_Sell_Color = hisDataLine_Tik_Sell_Color;
	}

	public Color getHisDataLine_Dot_Color()
	{
		return hisDataLine_Dot_Color;
	}

	public void setHisDataLine_Dot_Color(Color hisDataLine_Dot_Color)
	{
		this.hisDataLine_Dot_Color = hisDataLine_Dot_Color;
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
