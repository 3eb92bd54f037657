/*
 * Content panel, keyed "trade", that shows positions and orders. It holds a TradeTableModel and a
 * table built from it, rendered by TradeTableRenderer and placed inside the table's own scroll
 * pane.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.ContentPanel;

/**
 * 持仓与委托表(trade)：持仓、帐户统计行及限价/止损委托
 */
public class TradeTablePanel extends ContentPanel {

	private static final long serialVersionUID = -5861372431183052707L;

	private TradeTableModel model;

	private TradeTable table;

	public TradeTablePanel(DockPanel dockPanel) {
		super(dockPanel);
		model = new TradeTableModel(true);
		// The table is given this panel and the model, along with flags that are the reverse of
		// the batch-close table's false and true.
		table = new TradeTablePanelClosure(this, model, true, false);
		table.initJediFilterableSortTable(new TradeTableRenderer(), null, null, null, null, null);
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel centerPanel = new JPanel(new BorderLayout());
		// With no constraint, BorderLayout puts the scroll pane in the centre, so it fills the
		// panel.
		centerPanel.add(table.createContainerScrollPane());
		return centerPanel;
	}

	@Override
	public JTable[] getTables() {
		return new JTable[] { table };
	}

	@Override
	public String getFrameKey() {
		return "trade";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_Trade;
	}
}
