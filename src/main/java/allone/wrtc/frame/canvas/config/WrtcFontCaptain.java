package allone.wrtc.frame.canvas.config;

/** The chart has no font setting to load: its fonts are fixed where they are drawn. */
public class WrtcFontCaptain
{
	public static void updateFont()
	{
	}
}
