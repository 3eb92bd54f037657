package allone.wrtc.frame.canvas.component;

import java.awt.Color;
import java.io.Serializable;

/** The settings of one index line of a study; saved in templates with its study's GuidesDataLineProperty. */
public class GuidesIndexProperty implements Serializable
{
	private static final long serialVersionUID = 3870417213558930447L;

	/** the indicator value the line marks (e.g. 70 for RSI) */
	private double indexValue;
	private Color lineColor = Color.GRAY;
	private boolean visible = true;

	public GuidesIndexProperty()
	{
	}

	public GuidesIndexProperty(double indexValue)
	{
		this.indexValue = indexValue;
	}

	public double getIndexValue()
	{
		return indexValue;
	}

	public void setIndexValue(double indexValue)
	{
		this.indexValue = indexValue;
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
