package allone.wrtc.frame.canvas.doc;

/** The document of a chart's vertical lines, registered as KEY_PREFIX + "_" + container hash. */
public interface DocGuideEntry
{
	public static final String KEY_PREFIX = "GuidesDocument";

	/** The line being drawn or edited. */
	public DocGuideShape getGuide();
}
