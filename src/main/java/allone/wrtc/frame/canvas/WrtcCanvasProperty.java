package allone.wrtc.frame.canvas;

import java.awt.Color;
import java.io.Serializable;

import allone.wrtc.frame.canvas.config.WrtcColor;

/** Colours of a canvas: its drawing area, its axis area and its scale (grid) lines; saved in templates. */
public class WrtcCanvasProperty implements Serializable, Cloneable
{
	private static final long serialVersionUID = 6089312275514068871L;

	private Color canvasAreaBackground = WrtcColor.Color_Canvas_bg;
	private Color ordinateAreaBackground = WrtcColor.Color_Canvas_bg;
	private Color scaleLineColor = WrtcColor.Color_HCoordinate_ScaleLine;

	public Color getCanvasAreaBackground()
	{
		return canvasAreaBackground;
	}

	public void setCanvasAreaBackground(Color canvasAreaBackground)
	{
		this.canvasAreaBackground = canvasAreaBackground;
	}

	public Color getOrdinateAreaBackground()
	{
		return ordinateAreaBackground;
	}

	public void setOrdinateAreaBackground(Color ordinateAreaBackground)
	{
		this.ordinateAreaBackground = ordinateAreaBackground;
	}

	public Color getScaleLineColor()
	{
		return scaleLineColor;
	}

	public void setScaleLineColor(Color scaleLineColor)
	{
		this.scaleLineColor = scaleLineColor;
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
