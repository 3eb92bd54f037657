// Stand-in for JIDE's commercial library (com.jidesoft.grid), written from this project's callers.
package com.jidesoft.grid;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Hides and shows table columns: install(table) puts a popup on the header with one check item per column
 * (the chooser in the table's client property "TableColumnChooser" builds it), and the chooser button opens
 * a dialog of check boxes. Fixed columns (model indexes) cannot be hidden.
 */
public class TableColumnChooser {
	private static final String CHOOSER = "TableColumnChooser";
	private static final String HIDDEN = "TableColumnChooser.hidden";

	public static void install(JTable table) {
		for (MouseListener l : table.getTableHeader().getMouseListeners()) {
			if (l instanceof HeaderPopup) {
				return;
			}
		}
		table.getTableHeader().addMouseListener(new HeaderPopup());
	}

	public static AbstractButton getTableColumnChooserButton(final JTable table, final int[] fixedColumns, final String title) {
		JButton button = new JButton(new AbstractAction("...") {
			private static final long serialVersionUID = 6204918275530341882L;

			@Override
			public void actionPerformed(ActionEvent e) {
				showDialog(table, fixedColumns, title);
			}
		});
		button.setMargin(new Insets(0, 0, 0, 0));
		return button;
	}

	protected void createColumnChooserMenuItems(JPopupMenu popup, JTableHeader header, int[] fixedColumns, int column) {
		final JTable table = header.getTable();
		TableModel model = table.getModel();
		for (int i = 0; i < model.getColumnCount(); i++) {
			final int index = i;
			final JCheckBoxMenuItem item = new JCheckBoxMenuItem(model.getColumnName(i), table.convertColumnIndexToView(i) >= 0);
			item.setEnabled(!isFixed(fixedColumns, i));
			item.addActionListener(e -> setColumnVisible(table, index, item.isSelected()));
			popup.add(item);
		}
	}

	private static void showDialog(JTable table, int[] fixedColumns, String title) {
		TableModel model = table.getModel();
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		JCheckBox[] boxes = new JCheckBox[model.getColumnCount()];
		for (int i = 0; i < boxes.length; i++) {
			boxes[i] = new JCheckBox(model.getColumnName(i), table.convertColumnIndexToView(i) >= 0);
			boxes[i].setEnabled(!isFixed(fixedColumns, i));
			panel.add(boxes[i]);
		}
		if (JOptionPane.showConfirmDialog(table, panel, title, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			for (int i = 0; i < boxes.length; i++) {
				setColumnVisible(table, i, boxes[i].isSelected());
			}
		}
	}

	private static boolean isFixed(int[] fixedColumns, int column) {
		if (fixedColumns != null) {
			for (int c : fixedColumns) {
				if (c == column) {
					return true;
				}
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private static void setColumnVisible(JTable table, int modelIndex, boolean visible) {
		Map<Integer, TableColumn> hidden = (Map<Integer, TableColumn>) table.getClientProperty(HIDDEN);
		if (hidden == null) {
			hidden = new HashMap<Integer, TableColumn>();
			table.putClientProperty(HIDDEN, hidden);
		}
		TableColumnModel columns = table.getColumnModel();
		int view = table.convertColumnIndexToView(modelIndex);
		if (!visible && view >= 0) {
			hidden.put(modelIndex, columns.getColumn(view));
			columns.removeColumn(columns.getColumn(view));
		} else if (visible && view < 0) {
			TableColumn column = hidden.remove(modelIndex);
			if (column == null) {
				column = new TableColumn(modelIndex);
				column.setHeaderValue(table.getModel().getColumnName(modelIndex));
			}
			int to = 0;
			for (int i = 0; i < columns.getColumnCount(); i++) {
				if (columns.getColumn(i).getModelIndex() < modelIndex) {
					to = i + 1;
				}
			}
			columns.addColumn(column);
			columns.moveColumn(columns.getColumnCount() - 1, to);
		}
	}

	private static final class HeaderPopup extends MouseAdapter {
		@Override
		public void mousePressed(MouseEvent e) {
			show(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			show(e);
		}

		private void show(MouseEvent e) {
			if (!e.isPopupTrigger()) {
				return;
			}
			JTableHeader header = (JTableHeader) e.getSource();
			header.setDraggedColumn(null);
			Object chooser = header.getTable().getClientProperty(CHOOSER);
			JPopupMenu popup = new JPopupMenu();
			int view = header.columnAtPoint(e.getPoint());
			(chooser instanceof TableColumnChooser ? (TableColumnChooser) chooser : new TableColumnChooser())
					.createColumnChooserMenuItems(popup, header, null, view < 0 ? -1 : header.getTable().convertColumnIndexToModel(view));
			popup.show(header, e.getX(), e.getY());
		}
	}
}
