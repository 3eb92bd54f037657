/*
 * Shows a read-only table of the trade day's closing trades for all cached accounts. Each query
 * runs in a new thread: once from the constructor, and again on every trade change the listener
 * proxy reports. A thread builds all rows first and then replaces the whole table content on the
 * event thread. So whichever query posts its update last decides the rows shown.
 */
package jedi.v7.P1.client.frame.closeposition;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.report.AuditNode;

import unnamed.AccountCache;
import unnamed.ListResult;
import unnamed.TradeApi;
import unnamed.TradeConfigManager;

/**
 * 平仓记录(closedposition)：本交易日各帐户平掉持仓的成交(IP_REPORT2042)，持仓改变时重新查询
 */
final class ClosedPositionContentPanel extends ContentPanel implements Runnable {

	private static final long serialVersionUID = 4510781402513318962L;

	private DefaultTableModel model;

	private JTable table;

	ClosedPositionContentPanel(DockPanel dockPanel) {
		super(dockPanel);
		// Six columns: order ID, lots, close price, close time, reason and closed tickets; rows
		// start at zero and no cell can be edited.
		model = new DefaultTableModel(new Object[] { Lang.TableHeader_OrderID, Lang.TableHeader_Lots, Lang.ClosePrice,
				Lang.TableHeader_CloseTime, Lang.Reason, Lang.TableHeader_CloseTickets }, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table = new JTable(model);
		APIDataChangeListenerProxy.getInstance().addListener(this);
		new Thread(this).start();
	}

	/**
	 * 查询各帐户本交易日的平仓成交
	 */
	@Override
	public void run() {
		// The trade day is both start and end of the queried range, so only that one day is
		// fetched.
		String tradeDay = TradeConfigManager.getInstance().getSystemConfig().getTradeDay();
		final List<Object[]> rows = new ArrayList<Object[]>();
		AccountStore[] stores = AccountCache.getInstance().getAccountStores();
		for (int i = 0; i < stores.length; i++) {
			ListResult result = TradeApi.queryHistoryReport(stores[i].getAccountID(), tradeDay, tradeDay);
			// An account whose query fails or returns no list is skipped; the other accounts still
			// fill the table.
			if (!result.isSucceed() || result.getList() == null) {
				continue;
			}
			for (Object o : result.getList()) {
				AuditNode node = (AuditNode) o;
				// Nodes whose closed tickets read "--" are left out; every other node becomes one
				// row.
				if ("--".equals(node.getClosedTickets())) {
					continue;
				}
				rows.add(new Object[] { node.getOrderID(), DecimalUtil.formatTradeUnits(node.getLots()), node.getCloseprice(),
						TimeUtil.formatToDBTime(node.getClosetime()), node.getDescription(), node.getClosedTickets() });
			}
		}
		// rows is filled off the event thread and only read inside the posted task, which runs
		// after the loop has finished.
		SwingUtilities.invokeLater(() -> {
			model.setRowCount(0);
			for (Object[] row : rows) {
				model.addRow(row);
			}
		});
	}

	@Override
	public void onTradeChanged(Long account) {
		// Each change starts a fresh thread; a query already running is not stopped.
		new Thread(this).start();
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel panel = new JPanel(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.getViewport().setBackground(ClientColor.Color_TableScroll_bg);
		panel.add(scrollPane);
		return panel;
	}

	@Override
	public JTable[] getTables() {
		return new JTable[] { table };
	}

	@Override
	public String getFrameKey() {
		return "closedposition";
	}

	@Override
	public String getFrameTitle() {
		return Lang.ContentPanelLabel_ClosedPosition;
	}
}
