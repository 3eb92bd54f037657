package allone.wrtc.frame.canvas.component;

import java.awt.Color;
import java.io.Serializable;

import allone.wrtc.frame.canvas.config.WrtcColor;

/** Colours of the cross line and of its labels on the axes; saved in templates. */
public class CrossLineProperty implements Serializable
{
	private static final long serialVersionUID = 5502347781093392218L;

	private Color crossLineColor = WrtcColor.Color_CrossLine;
	private Color crossLineLabel_bg = WrtcColor.Color_CrossLineLabel_bg;
	private Color crossLineLabel_fg = WrtcColor.Color_CrossLineLabel_fg;
	private Color crossLineLabelBorderColor = WrtcColor.Color_CrossLineLabel_Border;

	public Color getCrossLineColor()
	{
		return crossLineColor;
	}

	public void setCrossLineColor(Color crossLineColor)
	{
		this.crossLineColor = crossLineColor;
	}

	public Color getCrossLineLabel_bg()
	{
		return crossLineLabel_bg;
	}

	public void setCrossLineLabel_bg(Color crossLineLabel_bg)
	{
		this.crossLineLabel_bg = crossLineLabel_bg;
	}

	public Color getCrossLineLabel_fg()
	{
		return crossLineLabel_fg;
	}

	public void setCrossLineLabel_fg(Color crossLineLabel_fg)
	{
		this.crossLineLabel_fg = crossLineLabel_fg;
	}

	public Color getCrossLineLabelBorderColor()
	{
		return crossLineLabelBorderColor;
	}

	public void setCrossLineLabelBorderColor(Color crossLineLabelBorderColor)
	{
		this.crossLineLabelBorderColor = crossLineLabelBorderColor;
	}
}
