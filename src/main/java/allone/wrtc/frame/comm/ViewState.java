package allone.wrtc.frame.comm;

import java.util.ArrayList;

import allone.wrtc.frame.canvas.CanvasControl;

/**
 * Size of a canvas view: bars shown (count), panel height and the right offset in bars. Listeners (the chart
 * container) are told the new bar count when it changes, so that the other panels show as many bars.
 */
public class ViewState implements Cloneable
{
	private int count;
	private int height;
	private int offset;
	private ArrayList<CanvasControl> listeners = new ArrayList<CanvasControl>();

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		if (this.count == count)
			return;
		this.count = count;
		ArrayList<CanvasControl> copy;
		synchronized (listeners)
		{
			copy = new ArrayList<CanvasControl>(listeners);
		}
		for (CanvasControl l : copy)
			l.adjustHisDataUnits(count);
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public int getOffset()
	{
		return offset;
	}

	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	public boolean isValid()
	{
		return count > 0 && height > 0;
	}

	public void addListener(CanvasControl l)
	{
		synchronized (listeners)
		{
			if (!listeners.contains(l))
				listeners.add(l);
		}
	}

	public void removeListener(CanvasControl l)
	{
		synchronized (listeners)
		{
			listeners.remove(l);
		}
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof ViewState))
			return false;
		ViewState v = (ViewState) o;
		return count == v.count && height == v.height && offset == v.offset;
	}

	public int hashCode()
	{
		return (count * 31 + height) * 31 + offset;
	}

	/** The copy has the same listeners. */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
