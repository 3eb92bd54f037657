package allone.wrtc.frame.comm;

public class LayoutMetrics
{
	/** Least gap in pixels between two time labels. */
	public static int labelGap = 10;
}
