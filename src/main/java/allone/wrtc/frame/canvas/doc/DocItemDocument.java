package allone.wrtc.frame.canvas.doc;

import java.awt.Component;
import java.lang.reflect.Array;
import java.util.LinkedHashMap;

/**
 * The items of one kind of one chart container (CanvasAreaContainer): the items by key and the current one (being
 * drawn, edited or selected: the tool actions set it, the canvas draws and selects it; deleted by setShape(null));
 * an edit ends by repainting the container.
 */
public abstract class DocItemDocument<T extends DocItem>
{
	private final Component container;
	private final Class<T> type;
	private final LinkedHashMap<String, T> items = new LinkedHashMap<String, T>();
	private T selected;

	protected DocItemDocument(Component container, Class<T> type)
	{
		this.container = container;
		this.type = type;
	}

	public synchronized void put(String key, T item)
	{
		items.put(key, item);
	}

	public synchronized void removeShape(String key)
	{
		T item = items.remove(key);
		if (item != null && item == selected)
			selected = null;
	}

	/** The item being drawn or edited. */
	public synchronized T getShape()
	{
		return selected;
	}

	/** Makes the item the one being drawn or edited; null deletes the current one from the document. */
	public synchronized void setShape(T shape)
	{
		if (shape == null && selected != null)
			removeShape(selected.getKey());
		selected = shape;
	}

	@SuppressWarnings("unchecked")
	public synchronized T[] getShapes()
	{
		return items.values().toArray((T[]) Array.newInstance(type, items.size()));
	}

	public T[] getItems()
	{
		return getShapes();
	}

	public synchronized T getSelected()
	{
		return selected;
	}

	public synchronized void setSelected(T selected)
	{
		this.selected = selected;
	}

	public T getSelectedShape()
	{
		return getSelected();
	}

	public void setSelectedShape(T selected)
	{
		setSelected(selected);
	}

	public void select(T selected)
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
		selected = null;
	}
}
