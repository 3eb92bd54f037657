/*
 * Table model whose rows are the trades held in the account cache, with one ticket column labelled
 * with the instrument caption. At init it registers for periodic UI refreshes and for
 * DATA_ON_TRADE_CHANGED events, and both call updateTable. The column definitions are built once
 * and cached.
 */
package jedi.v7.P1.client.frame.foreign.request;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.FreshUIHandler;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

import unnamed.AccountCache;
import unnamed.EventBus;
import unnamed.EventType;
import unnamed.NotifyEvent;

public class ForeignRequest_TableModel extends JediActualColumnFilterableTableModel implements
        EventType, FreshUIInterface {


    private static final long serialVersionUID = 1563099718520778309L;

    private String[][] columnIDNameVec;

    @Override
    protected Object[] getOriginalRowData() {
        // Read from the cache on each call, so the rows are whatever trades the cache holds at
        // that moment.
        return AccountCache.getInstance().getTrades();
    }


    private String[][] getColumnIDNameVec() {
        if (columnIDNameVec == null) {
            columnIDNameVec = new String[][]{
                    {ForeignRequestColumnKeys.ticketColumnId, Lang.CommLabel_Instrument},

            };
        }
        return columnIDNameVec;
    }

    @Override
    protected void initColumnBeforeInitModel() {

        final String[][] keyVector = getColumnIDNameVec();

        for (String[] columnVector : keyVector) {
            // Each entry is a pair of column ID and display name, added in array order.
            addColumnBeforeInit(columnVector[0], columnVector[1]);
        }
    }

    @Override
    protected void initModelOthers() {
        FreshUIHandler.addFreshUIInterface(this);

        // After this registration, onStationEvent runs for each trade-change event.
        EventBus.getBroker().addListener(this, "DATA_ON_TRADE_CHANGED");

    }

    @Override
    public boolean isColumnHidable(String colID) {
        return super.isColumnHidable(colID);
    }

    @Override
    public boolean isColumnVisable(String colID) {
        return super.isColumnVisable(colID);
    }

    @Override
    protected void clearModelBeforeDestroy() {

    }

    @Override
    public void freshUI() {
        updateTable();
    }

    @Override
    public void onStationEvent(final NotifyEvent event) {
        // Prints each event to standard output before refreshing.
        System.out.println("!!!!!!!!!!!   " + event);
        updateTable();
    }



}
