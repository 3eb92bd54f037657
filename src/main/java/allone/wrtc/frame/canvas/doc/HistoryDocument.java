package allone.wrtc.frame.canvas.doc;

import java.awt.Component;

/**
 * The analysis regions of one chart container, kept in DocRegistry under DocShapeEntry.KEY_PREFIX + "_" + container hash;
 * every key constant below is that same prefix.
 */
public class HistoryDocument extends DocItemDocument<DocShape> implements DocShapeEntry
{
	public static final String PREFIX = DocShapeEntry.KEY_PREFIX;
	public static final String KEY = DocShapeEntry.KEY_PREFIX;
	public static final String KEY_PREFIX = DocShapeEntry.KEY_PREFIX;
	public static final String HISTORY_DOC_KEY = DocShapeEntry.KEY_PREFIX;
	public static final String namePrefix = DocShapeEntry.KEY_PREFIX;

	public HistoryDocument(Component container)
	{
		super(container, DocShape.class);
	}
}
