/*
 * Handles mouse releases on the table. It tracks the clicked cell in currentSelectedRow and
 * currentSelectedColumn and fires row updates so both the new and the old row repaint. On a right
 * click or popup trigger over a cell, it selects that row and shows the popup menu filled by the
 * table's contributor.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MTP3TableMouseAdapter extends MouseAdapter
{
	/**
	 * 数据表格
	 */
	private MTP3ClientTable table;

	/**
	 * Constructor
	 */
	MTP3TableMouseAdapter(MTP3ClientTable table)
	{
		super();

		this.table = table;
	}

	/**
	 * 鼠标弹起对应的动作
	 */
	public void mouseReleased(MouseEvent event)
	{
		int col = table.columnAtPoint(event.getPoint());
		int row = table.rowAtPoint(event.getPoint());

		// A click outside any cell gets -1 from columnAtPoint or rowAtPoint and skips the
		// selection tracking.
		if ((col >= 0) && (row >= 0))
		{
			// 更新选择cell的数据
			table.sortableModel.fireTableCellUpdated(row, col);

			if ((table.currentSelectedColumn != col) || (table.currentSelectedRow != row))
			{
				// 如果前面已经选择了cell,则更新该cell的数据
				int oldSelectedCol = table.currentSelectedColumn;
				int oldSelectedRow = table.currentSelectedRow;

				// 设置当前的cell数据
				table.currentSelectedColumn = col;
				table.currentSelectedRow = row;

				table.sortableModel.fireTableRowsUpdated(table.currentSelectedRow, table.currentSelectedRow);

				// A negative old value means no cell was selected yet, so there is no old row to
				// refresh.
				if ((oldSelectedCol >= 0) && (oldSelectedRow >= 0))
				{
					// 更新前一个cell的数据
					table.sortableModel.fireTableRowsUpdated(oldSelectedRow, oldSelectedRow);
				}
			}
		}

		// 右键按下处理
		if (event.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton(event))
		{
			if ((col >= 0) && (row >= 0))
			{
				table.popupMenuRowIndex = row;
				table.setRowSelectionInterval(table.popupMenuRowIndex, table.popupMenuRowIndex);

				PopupMenuContributor contributor = table.createPopupMenuCustomizer();

				// With no contributor the row is still selected, but no menu is shown.
				if (contributor != null)
				{
					contributor.populatePopupMenu(table.tablePopMenu);
					table.tablePopMenu.show(event.getComponent(), event.getX(), event.getY());
				}
			}
		}
	}
}
