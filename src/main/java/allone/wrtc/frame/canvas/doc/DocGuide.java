package allone.wrtc.frame.canvas.doc;

/** A vertical (ordinate) line of a chart as the canvas handles it. */
public interface DocGuide
{
	public boolean isEnabled();

	public DocItemAction getHandler();
}
