package allone.wrtc.frame.canvas.doc;

/** The document of a chart's analysis regions, registered as KEY_PREFIX + "_" + container hash. */
public interface DocShapeEntry
{
	public static final String KEY_PREFIX = "HistoryDocument";

	/** The region being drawn or edited. */
	public DocShape getShape();
}
