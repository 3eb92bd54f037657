/*
 * Holds the colours the time axis is drawn with: the axis line, its scale lines, its labels and
 * the box of the current-time label (background, text, border). Each field starts from the
 * matching WrtcColor static as it stands when the object is built. An object built after
 * WrtcColorCaptain.updateColor therefore takes the loaded colours, while older ones keep theirs.
 * Being Serializable, a saved template brings back its own colours rather than the current
 * WrtcColor ones.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.Color;
import java.io.Serializable;

import allone.wrtc.frame.canvas.config.WrtcColor;

/** Colours of the time axis: axis, scale lines, labels and the current-time label; saved in templates. */
public class HCoordinateProperty implements Serializable, Cloneable
{
	private static final long serialVersionUID = -1209584417623390877L;

	private Color axisColor = WrtcColor.Color_HCoordinate_Axis;
	private Color scaleLineColor = WrtcColor.Color_HCoordinate_ScaleLine;
	/**
	 * Starts equal to timeLabel_fg, since both read Color_HCoordinate_TimeLabel_fg; the setters
	 * then change the two apart.
	 */
	private Color labelColor = WrtcColor.Color_HCoordinate_TimeLabel_fg;
	private Color timeLabel_bg = WrtcColor.Color_HCoordinate_TimeLabel_bg;
	private Color timeLabel_fg = WrtcColor.Color_HCoordinate_TimeLabel_fg;
	private Color timeLabel_BorderColor = WrtcColor.Color_HCoordinate_TimeLabel_Border;

	public Color getAxisColor()
	{
		return axisColor;
	}

	public void setAxisColor(Color axisColor)
	{
		this.axisColor = axisColor;
	}

	public Color getScaleLineColor()
	{
		return scaleLineColor;
	}

	public void setScaleLineColor(Color scaleLineColor)
	{
		this.scaleLineColor = scaleLineColor;
	}

	public Color getLabelColor()
	{
		return labelColor;
	}

	public void setLabelColor(Color labelColor)
	{
		this.labelColor = labelColor;
	}

	public Color getTimeLabel_bg()
	{
		return timeLabel_bg;
	}

	public void setTimeLabel_bg(Color timeLabel_bg)
	{
		this.timeLabel_bg = timeLabel_bg;
	}

	public Color getTimeLabel_fg()
	{
		return timeLabel_fg;
	}

	public void setTimeLabel_fg(Color timeLabel_fg)
	{
		this.timeLabel_fg = timeLabel_fg;
	}

	public Color getTimeLabel_BorderColor()
	{
		return timeLabel_BorderColor;
	}

	public void setTimeLabel_BorderColor(Color timeLabel_BorderColor)
	{
		this.timeLabel_BorderColor = timeLabel_BorderColor;
	}

	/** A copy (colours are immutable, so a shallow one). */
	public Object clone()
	{
		try
		{
			// Cannot throw here because the class implements Cloneable; the catch only meets the
			// checked exception.
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
