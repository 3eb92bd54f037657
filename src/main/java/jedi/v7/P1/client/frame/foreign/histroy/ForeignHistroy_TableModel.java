/*
 * Table model for trade history. Its rows are the trades held by the account cache, and its single
 * column is the ticket column, headed with the instrument label. At initialisation it registers
 * with the periodic UI refresher and for trade-change events. Both callbacks rebuild the table
 * through updateTable. Column hiding and visibility defer to the base model.
 */
package jedi.v7.P1.client.frame.foreign.histroy;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.FreshUIHandler;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

import unnamed.AccountCache;
import unnamed.EventBus;
import unnamed.EventType;
import unnamed.NotifyEvent;

/**
 * 表格
 *
 */
public class ForeignHistroy_TableModel extends JediActualColumnFilterableTableModel implements EventType, FreshUIInterface
{

	/*-------------------------- 常量 --------------------------*/
	private static final long serialVersionUID = 1563099718520778309L;

	/*-------------------------- 变量 --------------------------*/

	private String[][] columnIDNameVec;

	private String[][] getColumnIDNameVec()
	{
		if (columnIDNameVec == null)
		{
			// Each entry is {column ID, header text}; the ID must be ColumnKeys.TICKET_COLUMN for
			// the renderer to fill the cell.
			columnIDNameVec = new String[][] {
			{ColumnKeys.TICKET_COLUMN, 		Lang.CommLabel_Instrument}};
		}

		return columnIDNameVec;
	}

	@Override
	protected Object[] getOriginalRowData()
	{
		return AccountCache.getInstance().getTrades();
	}

	@Override
	protected void initColumnBeforeInitModel()
	{
		for (String[] columnIDName : getColumnIDNameVec())
			addColumnBeforeInit(columnIDName[0], columnIDName[1]);

	}

	@Override
	protected void initModelOthers()
	{
		// The model listens itself, so freshUI and onStationEvent below are its refresh entry
		// points.
		FreshUIHandler.addFreshUIInterface(this);
		EventBus.getBroker().addListener(this, "DATA_ON_TRADE_CHANGED");
	}

	@Override
	protected void clearModelBeforeDestroy()
	{
	}

	@Override
	public boolean isColumnHidable(String columnID)
	{
		return super.isColumnHidable(columnID);
	}

	@Override
	public boolean isColumnVisable(String columnID)
	{
		return super.isColumnVisable(columnID);
	}

	@Override
	public void freshUI()
	{
		updateTable();
	}

	@Override
	public void onStationEvent(NotifyEvent event)
	{
		updateTable();
	}

}
