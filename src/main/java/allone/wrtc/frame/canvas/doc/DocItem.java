package allone.wrtc.frame.canvas.doc;

import java.awt.Color;

/**
 * A user-drawn item of a chart document: its bar positions y1/y2 (data index, newest bar 0) and the pixels
 * x1/x2 the canvas computes from them, colours, label and the canvas' edit state.
 */
public abstract class DocItem
{
	private String id;
	private String label;
	/** 1: new, waits for its first click (2: being drawn, 3: placed and selected) */
	private int state = 1;
	private int x1;
	private int x2;
	private float y1;
	private float y2;
	private Color lineColor = Color.BLUE;
	private Color fillColor = Color.LIGHT_GRAY;
	private int strokeWidth = 1;
	private boolean selected;
	private boolean changed;
	private boolean movable = true;

	protected DocItem(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	/** The key the document keeps the item under. */
	public String getKey()
	{
		return id;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public int getX1()
	{
		return x1;
	}

	public void setX1(int x1)
	{
		this.x1 = x1;
	}

	public int getX2()
	{
		return x2;
	}

	public void setX2(int x2)
	{
		this.x2 = x2;
	}

	public float getY1()
	{
		return y1;
	}

	public void setY1(float y1)
	{
		this.y1 = y1;
	}

	public float getY2()
	{
		return y2;
	}

	public void setY2(float y2)
	{
		this.y2 = y2;
	}

	public Color getLineColor()
	{
		return lineColor;
	}

	public void setLineColor(Color lineColor)
	{
		this.lineColor = lineColor;
	}

	public Color getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(Color fillColor)
	{
		this.fillColor = fillColor;
	}

	public int getStrokeWidth()
	{
		return strokeWidth;
	}

	public void setStrokeWidth(int strokeWidth)
	{
		this.strokeWidth = strokeWidth;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public boolean isChanged()
	{
		return changed;
	}

	public void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	public boolean isMovable()
	{
		return movable;
	}

	public void setMovable(boolean movable)
	{
		this.movable = movable;
	}

	public boolean isRemovable()
	{
		return true;
	}

	/** Placed on the chart (both ends known). */
	public boolean isValid()
	{
		return y1 >= 0 && y2 >= 0;
	}
}
