package allone.wrtc.frame.canvas.doc;

import java.awt.Component;

/**
 * The vertical (ordinate) lines of one chart container, kept in DocRegistry under DocGuideEntry.KEY_PREFIX + "_" + container hash;
 * every key constant below is that same prefix.
 */
public class GuidesDocument extends DocItemDocument<DocGuideShape> implements DocGuideEntry
{
	public static final String PREFIX = DocGuideEntry.KEY_PREFIX;
	public static final String KEY = DocGuideEntry.KEY_PREFIX;
	public static final String KEY_PREFIX = DocGuideEntry.KEY_PREFIX;
	public static final String GUIDES_DOC_KEY = DocGuideEntry.KEY_PREFIX;
	public static final String namePrefix = DocGuideEntry.KEY_PREFIX;

	public GuidesDocument(Component container)
	{
		super(container, DocGuideShape.class);
	}

	public DocGuideShape getGuide()
	{
		return getShape();
	}

	public void setGuide(DocGuideShape guide)
	{
		setShape(guide);
	}

	public DocGuideShape[] getGuides()
	{
		return getShapes();
	}

	public void commit()
	{
		endEdit();
	}
}
