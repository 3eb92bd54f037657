/*
 * Lays out children on a fixed grid. A component registered with an int[]{row, column} constraint
 * is placed at the summed widths and heights of the cells before it, plus gaps, margins and the
 * container's insets, and is sized exactly to its cell. Preferred and minimum sizes are the whole
 * grid.
 */
package jedi.v7.station.comm.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * grid of fixed row heights and column widths; a component is added with cell(row, column) and fills that cell.
 * hgap/vgap separate the cells, marginX/marginY surround the grid.
 */
public class CellLayout implements LayoutManager2
{
	private final int hgap;
	private final int vgap;
	private final int[] rowHeights;
	private final int[] colWidths;
	private final int marginX;
	private final int marginY;
	/**
	 * Cell of each managed component; components without an entry are never moved.
	 */
	private final Map<Component, int[]> cells = new HashMap<Component, int[]>();

	public CellLayout(int hgap, int vgap, int[] rowHeights, int[] colWidths)
	{
		this(hgap, vgap, rowHeights, colWidths, 0, 0);
	}

	public CellLayout(int hgap, int vgap, int[] rowHeights, int[] colWidths, int marginX, int marginY)
	{
		this.hgap = hgap;
		this.vgap = vgap;
		this.rowHeights = rowHeights;
		this.colWidths = colWidths;
		this.marginX = marginX;
		this.marginY = marginY;
	}

	/** the constraint that puts a component in the cell */
	public static Object cell(int row, int column)
	{
		return new int[] { row, column };
	}

	public void addLayoutComponent(Component comp, Object constraints)
	{
		// Any other constraint is ignored, so that component keeps whatever bounds it had.
		if (constraints instanceof int[])
			cells.put(comp, (int[]) constraints);
	}

	public void addLayoutComponent(String name, Component comp)
	{
	}

	public void removeLayoutComponent(Component comp)
	{
		cells.remove(comp);
	}

	/**
	 * Sums each size plus one gap for the cells before index, stopping at the array's end. For
	 * sizes {20,30,40}, gap 5 and index 2 the result is 20+5+30+5 = 60.
	 */
	private static int offset(int[] sizes, int index, int gap)
	{
		int o = 0;
		for (int i = 0; i < index && i < sizes.length; i++)
			o += sizes[i] + gap;
		return o;
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		Insets in = parent.getInsets();
		// The full offset adds one trailing gap, which is taken off again. Widths {50,70} with
		// hgap 4 give 54+74-4 = 124, plus both margins and insets.
		return new Dimension(offset(colWidths, colWidths.length, hgap) - hgap + 2 * marginX + in.left + in.right,
				offset(rowHeights, rowHeights.length, vgap) - vgap + 2 * marginY + in.top + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target)
	{
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void layoutContainer(Container parent)
	{
		Insets in = parent.getInsets();
		for (Component c : parent.getComponents())
		{
			int[] cell = cells.get(c);
			// Cells past the last row or column are skipped, so the component keeps its old
			// bounds.
			if (cell == null || cell[0] >= rowHeights.length || cell[1] >= colWidths.length)
				continue;
			c.setBounds(in.left + marginX + offset(colWidths, cell[1], hgap), in.top + marginY + offset(rowHeights, cell[0], vgap),
					colWidths[cell[1]], rowHeights[cell[0]]);
		}
	}

	public float getLayoutAlignmentX(Container target)
	{
		return 0f;
	}

	public float getLayoutAlignmentY(Container target)
	{
		return 0f;
	}

	/**
	 * Nothing is cached, so there is nothing to clear.
	 */
	public void invalidateLayout(Container target)
	{
	}
}
