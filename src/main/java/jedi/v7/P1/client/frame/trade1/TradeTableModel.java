/*
 * Builds the open-position table from cached trades, then an optional account summary row, then
 * cached orders of type 2 or 0. Its columns come from a fixed list of ID and header pairs,
 * filtered by the saved account column settings. A per-ticket selection map records which trades
 * are checked, with unknown tickets counting as selected; updateTable clears it, and
 * getSelectedTrades checks it against the rows currently shown. initModelOthers registers the
 * model with the UI refresh handler, whose freshUI call reloads the table data, and with the
 * data-change listener proxy.
 */
package jedi.v7.P1.client.frame.trade1;

import com.jidesoft.grid.CellSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.FreshUIHandler;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;

import unnamed.AccountCache;
import unnamed.AccountConfig;
import unnamed.ColumnHidable;
import unnamed.TradeConfigManager;

public class TradeTableModel extends JediActualColumnFilterableTableModel implements ColumnHidable, FreshUIInterface {
	/**
	 * Keys are autoboxed Long tickets and values are Boolean, so an empty map means every trade
	 * counts as selected.
	 */
	private Map selectMap = new HashMap();
	/**
	 * When true, getOriginalRowData places the default account object between the trades and the
	 * orders.
	 */
	private boolean statPosition = true;
	private String[][] columnIDNameVec;

	/**
	 * One instance is reused and mutated for every spanning cell, so a returned span stays valid
	 * only until the next call.
	 */
	private CellSpan cellSpan = new CellSpan(0, 0, 1, 1);

	public TradeTableModel(boolean statPosition) {
		this.statPosition = statPosition;
	}

	@Override
	public boolean isColumnHidable(String columnID) {
		return true;
	}

	/**
	 * The primitive ticket is boxed to Long, matching the keys that setSelectedPosition stores.
	 */
	public boolean isSelectedPosition(long t) {
		if (selectMap.containsKey(t)) {
			return (Boolean) selectMap.get(t);
		} else {
			return true;
		}
	}

	/**
	 * Only TTrade4CFD rows among the shown data are checked, so account rows, order rows and
	 * filtered-out trades are never returned.
	 */
	public TTrade4CFD[] getSelectedTrades() {
		List selectedPs = new ArrayList();
		ArrayList showingD = getShowingData();
		for (Object obj : showingD) {
			if (obj instanceof TTrade4CFD) {
				TTrade4CFD ts = (TTrade4CFD) obj;
				if (isSelectedPosition(ts.getTicket())) {
					selectedPs.add(ts);
				}
			}
		}
		return (TTrade4CFD[]) selectedPs.toArray(new TTrade4CFD[0]);
	}

	public void setSelectedPosition(long ticket, boolean select) {
		selectMap.put(ticket, select);
		// Redraws the table so it shows the changed check state.
		refreshTableData();
	}

	@Override
	public void updateTable(boolean isFilter) {
		super.updateTable(isFilter);
		// Clearing after the rebuild resets every trade to selected, so earlier choices do not
		// carry over to new data.
		selectMap.clear();
	}

	@Override
	protected void initModelOthers() {
		FreshUIHandler.addFreshUIInterface(this);
		APIDataChangeListenerProxy.getInstance().addListener(new TradeTableModelListener(this));
	}

	private String[][] getColumnIDNameVec() {
		if (columnIDNameVec == null) {
			// Built only on the first call, so later changes to the batch currency do not change
			// the cached headers; a batch currency of USD would give the suffix "(USD)".
			String base = "(" + TradeConfigManager.getInstance().getBatchCurrency() + ")";
			columnIDNameVec = new String[][] { new String[] { "Account", Lang.TableHeader_Account },
					new String[] { "OrderID", Lang.TableHeader_OrderID },
					new String[] { "Instrument", Lang.TableHeader_Instrument },
					new String[] { "TradeType", Lang.TableHeader_TradeType },
					new String[] { "Lots", Lang.TableHeader_Lots },
					new String[] { "OpenPrice", Lang.TableHeader_OpenPrice },
					new String[] { "MktPrice", Lang.TableHeader_MktPrice },
					new String[] { "Limit", Lang.TableHeader_Limit },
					new String[] { "Stop", Lang.TableHeader_Stop },
					new String[] { "StopMove", Lang.TableHeader_StopMove },
					new String[] { "BalanceCurrency", Lang.TableHeader_BalanceCurrency },
					new String[] { "FloatPL", Lang.TableHeader_FloatPL },
					new String[] { "FloatPL_BalanceCurrency", Lang.TableHeader_FloatPL + base },

					new String[] { "Commision", Lang.TableHeader_Commision },
					new String[] { "Commision_BalanceCurrency", Lang.TableHeader_Commision + base },

					new String[] { "Rollover", Lang.TableHeader_Rollover },
					new String[] { "Rollover_BalanceCurrency", Lang.TableHeader_Rollover + base },

					new String[] { "UsedMargin", Lang.TableHeader_UsedMargin },
					new String[] { "UsedMargin_BalanceCurrency", Lang.TableHeader_UsedMargin + base },

					new String[] { "ExpireTime", Lang.TableHeader_ExpireTime },
					new String[] { "OpenTime", Lang.TableHeader_OpenTime } };
		}
		return columnIDNameVec;
	}

	@Override
	protected void initColumnBeforeInitModel() {
		String[][] ns = getColumnIDNameVec();
		for (String[] ss : ns) {
			// Columns turned off in the saved "Table_openposition" settings are skipped here and
			// never added to the model.
			if (AccountConfig.getInstance().isColumnShown("Table_openposition", ss[0])) {
				addColumnBeforeInit(ss[0], ss[1]);
			}
		}
	}

	@Override
	protected Object[] getOriginalRowData() {
		TTrade4CFD[] trades = getOriginalTrades();
		TOrders4CFD[] orders = getOriginalOrders();
		// The extra slot leaves room for the optional account row.
		List result = new ArrayList(trades.length + orders.length + 1);
		result.addAll(Arrays.asList(trades));
		if (statPosition) {
			// account row, rendered spanning all columns
			result.add(CommDataUtil.getDefaultAccount());
		}

		// Orders of any other type are dropped.
		for (TOrders4CFD order : orders) {
			if (order.getType() == 2 || order.getType() == 0) {
				result.add(order);
			}
		}
		return result.toArray();
	}

	protected TTrade4CFD[] getOriginalTrades() {
		return AccountCache.getInstance().getTrades();
	}

	protected TOrders4CFD[] getOriginalOrders() {
		return AccountCache.getInstance().getOrders();
	}

	public boolean isCellSpanOn() {
		return true;
	}

	public CellSpan getCellSpanAt(int row, int column) {
		// A Long cell value marks a row that spans the full width from column 0, and null means
		// the cell has no span.
		Object value = this.getValueAt(row, column);
		if (value instanceof Long) {
			cellSpan.setColumn(0);
			cellSpan.setRow(row);
			cellSpan.setRowSpan(1);
			cellSpan.setColumnSpan(getColumnCount());
			return cellSpan;
		}
		return null;
	}

	@Override
	public Object getValueAt(int row, int column) {
		Object value = super.getValueAt(row, column);
		return value;
	}

	private TTrade4CFD[] getFilterTrades() {
		List result = new ArrayList();
		// Reads tableRowDataVec, the model's full row list, rather than the shown rows that
		// getSelectedTrades uses.
		for (Object obj : tableRowDataVec) {
			if (obj instanceof TTrade4CFD) {
				result.add((TTrade4CFD) obj);
			}
		}
		return (TTrade4CFD[]) result.toArray(new TTrade4CFD[0]);
	}

	@Override
	protected void clearModelBeforeDestroy() {
	}

	@Override
	public void freshUI() {
		// Runs when FreshUIHandler, which initModelOthers registers this model with, asks for a
		// refresh.
		refreshTableData(-1);
	}
}
