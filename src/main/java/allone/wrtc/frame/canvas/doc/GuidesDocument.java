package allone.wrtc.frame.canvas.doc;

import java.awt.Component;
import java.util.LinkedHashMap;

/**
 * The vertical (ordinate) lines of one chart container (CanvasAreaContainer), kept in DocRegistry under DocGuideEntry.KEY_PREFIX + "_" + container hash;
 * every key constant below is that same prefix. Holds the items by key, the current one (being drawn or
 * edited; deleted by setShape(null)) and the selected one; an edit ends by repainting the container.
 */
public class GuidesDocument implements DocGuideEntry
{
	public static final String PREFIX = DocGuideEntry.KEY_PREFIX;
	public static final String KEY = DocGuideEntry.KEY_PREFIX;
	public static final String KEY_PREFIX = DocGuideEntry.KEY_PREFIX;
	public static final String GUIDES_DOC_KEY = DocGuideEntry.KEY_PREFIX;
	public static final String namePrefix = DocGuideEntry.KEY_PREFIX;

	private final Component container;
	private final LinkedHashMap<String, DocGuideShape> items = new LinkedHashMap<String, DocGuideShape>();
	private DocGuideShape shape;
	private DocGuideShape selected;

	public GuidesDocument(Component container)
	{
		this.container = container;
	}

	public synchronized void put(String key, DocGuideShape item)
	{
		items.put(key, item);
	}

	public synchronized void removeShape(String key)
	{
		DocGuideShape item = items.remove(key);
		if (item != null && item == selected)
			selected = null;
		if (item != null && item == shape)
			shape = null;
	}

	/** The item being drawn or edited. */
	public synchronized DocGuideShape getShape()
	{
		return shape;
	}

	/** Makes the item the one being drawn or edited; null deletes the current one from the document. */
	public synchronized void setShape(DocGuideShape shape)
	{
		if (shape == null && this.shape != null)
			removeShape(this.shape.getKey());
		this.shape = shape;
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

	public synchronized DocGuideShape[] getShapes()
	{
		return items.values().toArray(new DocGuideShape[0]);
	}

	public DocGuideShape[] getItems()
	{
		return getShapes();
	}

	public synchronized DocGuideShape getSelected()
	{
		return selected;
	}

	public synchronized void setSelected(DocGuideShape selected)
	{
		this.selected = selected;
	}

	public DocGuideShape getSelectedShape()
	{
		return getSelected();
	}

	public void setSelectedShape(DocGuideShape selected)
	{
		setSelected(selected);
	}

	public void select(DocGuideShape selected)
	{
		setSelected(selected);
	}

	/** Changes apply at once: nothing to prepare. */
	public void beginEdit()
	{
	}

	public void endEdit()
	{
		refresh();
	}

	public void commit()
	{
		endEdit();
	}

	public void refresh()
	{
		if (container != null)
			container.repaint();
	}

	public synchronized void clear()
	{
		items.clear();
		shape = null;
		selected = null;
	}
}
