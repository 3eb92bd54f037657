package allone.wrtc.frame.canvas.doc;

import java.awt.Component;
import java.util.LinkedHashMap;

/**
 * The analysis regions of one chart container (CanvasAreaContainer), kept in DocRegistry under DocShapeEntry.KEY_PREFIX + "_" + container hash;
 * every key constant below is that same prefix. Holds the items by key, the current one (being drawn or
 * edited; deleted by setShape(null)) and the selected one; an edit ends by repainting the container.
 */
public class HistoryDocument implements DocShapeEntry
{
	public static final String PREFIX = DocShapeEntry.KEY_PREFIX;
	public static final String KEY = DocShapeEntry.KEY_PREFIX;
	public static final String KEY_PREFIX = DocShapeEntry.KEY_PREFIX;
	public static final String HISTORY_DOC_KEY = DocShapeEntry.KEY_PREFIX;
	public static final String namePrefix = DocShapeEntry.KEY_PREFIX;

	private final Component container;
	private final LinkedHashMap<String, DocShape> items = new LinkedHashMap<String, DocShape>();
	private DocShape shape;
	private DocShape selected;

	public HistoryDocument(Component container)
	{
		this.container = container;
	}

	public synchronized void put(String key, DocShape item)
	{
		items.put(key, item);
	}

	public synchronized void removeShape(String key)
	{
		DocShape item = items.remove(key);
		if (item != null && item == selected)
			selected = null;
		if (item != null && item == shape)
			shape = null;
	}

	/** The item being drawn or edited. */
	public synchronized DocShape getShape()
	{
		return shape;
	}

	/** Makes the item the one being drawn or edited; null deletes the current one from the document. */
	public synchronized void setShape(DocShape shape)
	{
		if (shape == null && this.shape != null)
			removeShape(this.shape.getKey());
		this.shape = shape;
	}

	public synchronized DocShape[] getShapes()
	{
		return items.values().toArray(new DocShape[0]);
	}

	public DocShape[] getItems()
	{
		return getShapes();
	}

	public synchronized DocShape getSelected()
	{
		return selected;
	}

	public synchronized void setSelected(DocShape selected)
	{
		this.selected = selected;
	}

	public DocShape getSelectedShape()
	{
		return getSelected();
	}

	public void setSelectedShape(DocShape selected)
	{
		setSelected(selected);
	}

	public void select(DocShape selected)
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
