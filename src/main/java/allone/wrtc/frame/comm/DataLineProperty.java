package allone.wrtc.frame.comm;

import java.awt.Color;
import java.io.Serializable;

/** Colour and visibility of one indicator line (by its item name, e.g. "MA1", "K"). */
public class DataLineProperty implements Serializable
{
	private static final long serialVersionUID = 4021956620712573341L;

	private String name;
	private Color lineColor;
	private boolean visible = true;

	public DataLineProperty(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public Color getLineColor()
	{
		return lineColor;
	}

	public void setLineColor(Color lineColor)
	{
		this.lineColor = lineColor;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
}
