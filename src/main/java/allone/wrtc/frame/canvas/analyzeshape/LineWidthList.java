/*
 * Combo box of the line widths 1 to 5. A renderer draws each entry as a line icon of that width
 * instead of the number.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * A choice of line widths 1..5, each shown as a line of that width (LineWidthIcon) in {@link #color}.
 */
public class LineWidthList extends JComboBox {
	private static final long serialVersionUID = -7163389233938744104L;

	/** colour the width samples are drawn in */
	static Color color = Color.BLACK;

	public LineWidthList(int width, Color lineColor) {
		super(new Integer[] {1, 2, 3, 4, 5});
		// The colour is held in a static field, so every list draws its samples in the last
		// non-null colour given to any constructor.
		if (lineColor != null)
			color = lineColor;
		setSelectedWidth(width);
		setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				// Passing an empty string as the value leaves the cell without text, so only the
				// icon set below shows.
				super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
				LineWidthIcon icon = new LineWidthIcon();
				icon.setStrokeWidth(((Integer) value).intValue());
				setIcon(icon);
				return this;
			}
		});
	}

	public int getSelectedWidth() {
		return ((Integer) getSelectedItem()).intValue();
	}

	public void setSelectedWidth(int width) {
		// Out-of-range widths are clamped into the list: 0 selects 1, 8 selects 5.
		setSelectedItem(Integer.valueOf(Math.max(1, Math.min(5, width))));
	}
}
