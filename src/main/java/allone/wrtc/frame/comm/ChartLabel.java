package allone.wrtc.frame.comm;

/** A text placed on an axis or the chart: at x (time axis) or y (price axis); position is its scale-mark pixel. */
public class ChartLabel
{
	public int type;
	public int x;
	public int y;
	public int position;
	public String text;
	public boolean positive;

	public ChartLabel(int type)
	{
		this.type = type;
	}

	public ChartLabel(int type, boolean positive)
	{
		this.type = type;
		this.positive = positive;
	}
}
