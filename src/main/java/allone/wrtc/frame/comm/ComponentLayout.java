package allone.wrtc.frame.comm;

/** Bar geometry of a canvas: pixels from one bar to the next and the bar's own width. */
public class ComponentLayout
{
	private int cycleSpacing;
	private int barWidth;

	public int getCycleSpacing()
	{
		return cycleSpacing;
	}

	public void setCycleSpacing(int cycleSpacing)
	{
		this.cycleSpacing = cycleSpacing;
	}

	public int getBarWidth()
	{
		return barWidth;
	}

	public void setBarWidth(int barWidth)
	{
		this.barWidth = barWidth;
	}
}
