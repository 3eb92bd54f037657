package allone.wrtc.frame.comm;

import java.awt.Point;

/** Where the cross line stands: the bar index (or the time text on a time-share chart) and the point. */
public class CrossLineInfo
{
	private int index;
	private String timeText;
	private Point position;
	private boolean visible;

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public String getTimeText()
	{
		return timeText;
	}

	public void setTime(String timeText)
	{
		this.timeText = timeText;
	}

	public Point getPosition()
	{
		return position;
	}

	public void setPosition(Point position)
	{
		this.position = position;
	}

	public boolean isTimeLabelVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
}
