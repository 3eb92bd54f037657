package allone.wrtc.frame.canvas.config;

/** The chart's images are the files that WrtcImage names under images/: there is no image set to switch. */
public class ClientImageCaptain
{
	public static void updateImage()
	{
	}
}
