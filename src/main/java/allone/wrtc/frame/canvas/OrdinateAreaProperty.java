package allone.wrtc.frame.canvas;

import java.awt.Color;
import java.io.Serializable;

import allone.wrtc.frame.canvas.config.WrtcColor;

/** Colours of the price (right) axis: axis line, scale lines and labels; saved in templates. */
public class OrdinateAreaProperty implements Serializable
{
	private static final long serialVersionUID = -3390615712058842745L;

	private Color axisColor = WrtcColor.Color_HCoordinate_Axis;
	private Color scaleLineColor = WrtcColor.Color_HCoordinate_ScaleLine;
	private Color labelColor = WrtcColor.Color_HCoordinate_TimeLabel_fg;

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
}
