/*
 * Builds a per-account, per-instrument summary of open positions. A private TTradeTableModel in
 * grouped mode does the grouping: reload fills it from AccountCache and recomputes the groups,
 * then refreshTable pairs each buy group with its sell group and writes one formatted row per pair
 * into a read-only DefaultTableModel, with a grand total of float P/L in a label. Position changes
 * trigger a full reload, quotes for a held instrument recompute groups and rows, and both updates
 * run on the event thread.
 */
package jedi.v7.P1.client.frame.openpossummary;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.openpos.OpenPositionItem;
import jedi.v7.P1.client.frame.openpos.TTradeTableModel;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;

/**
 * 持仓汇总(openpossummary)：每个帐户每个交易品种的买入、卖出及净持仓，浮动盈亏随行情更新；
 * 分组数据取自持仓表的合并模板
 */
final class OpenPosSummaryContentPanel extends ContentPanel {

	private static final long serialVersionUID = -1617254913702640993L;

	/**
	 * Grouping source that is never displayed; its rows are read as OpenPositionItem objects.
	 */
	private TTradeTableModel statModel;

	private DefaultTableModel model;

	private JTable table;

	private JLabel floatSumLabel;

	OpenPosSummaryContentPanel(DockPanel dockPanel) {
		super(dockPanel);
		statModel = new TTradeTableModel(false, "Summary");
		// Grouping must be on before rows are read, because refreshTable casts each row to
		// OpenPositionItem.
		statModel.setIntegrate(true);
		// Eighteen headers; the row array built in refreshTable must keep the same order and
		// count.
		model = new DefaultTableModel(new Object[] { Lang.TableHeader_Instrument, Lang.TableHeader_Account, Lang.CommLabel_netBuySell,
				Lang.CommLabel_netLots, Lang.CommLabel_netPrice, Lang.CommLabel_netFloatPL, Lang.CommLabel_totalRollover,
				Lang.CommLabel_totalCommission, Lang.CommLabel_buyLots, Lang.CommLabel_buyAveragePrice, Lang.CommLabel_buyProfitLoss,
				Lang.CommLabel_buyRollover, Lang.CommLabel_buyCommission, Lang.CommLabel_sellLots, Lang.CommLabel_sellAgaragePrice,
				Lang.CommLabel_sellProfitLoss, Lang.CommLabel_sellRollover, Lang.CommLabel_sellCommission }, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table = new JTable(model);
		// Columns keep their widths and the scroll pane scrolls sideways instead of squeezing
		// them.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Created before reload, since refreshTable writes the total into it.
		floatSumLabel = new JLabel();
		reload();
		// Registered last, after the first load, so updates arrive only once the tables are built.
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}

	/**
	 * 重新载入全部持仓
	 */
	private void reload() {
		statModel.resetModel();
		TTrade4CFD[] trades = AccountCache.getInstance().getTrades();
		for (int i = 0; i < trades.length; i++) {
			// Trades are added without UI notification; the groups are recomputed once, after all
			// trades are in.
			statModel.addTTrade4CFD(trades[i], false);
		}
		statModel.updateIntegrateInfo();
		refreshTable();
	}

	/**
	 * 把合并后的买卖两行合为一行汇总
	 */
	private void refreshTable() {
		Map<String, OpenPositionItem[]> rows = new LinkedHashMap<String, OpenPositionItem[]>();
		for (int i = 0; i < statModel.getAllRows(); i++) {
			OpenPositionItem item = (OpenPositionItem) statModel.getValueAt(i, 0);
			// The key joins account and instrument, so each pair holds that account's buy group in
			// slot 0 and sell group in slot 1; LinkedHashMap keeps the order in which rows appear
			// in statModel.
			String key = item.getAccount() + "_" + item.getInstrument();
			OpenPositionItem[] pair = rows.get(key);
			if (pair == null) {
				pair = new OpenPositionItem[2];
				rows.put(key, pair);
			}
			pair[item.isBuy() ? 0 : 1] = item;
		}
		model.setRowCount(0);
		double floatSum = 0;
		for (OpenPositionItem[] pair : rows.values()) {
			// At least one slot is filled, because a pair is created only when an item is stored
			// in it.
			OpenPositionItem any = pair[0] != null ? pair[0] : pair[1];
			String instrument = any.getInstrument();
			String currency = AccountCache.getInstance().getAccountStore(any.getAccount()).getBasicCurrency();
			double buyLots = pair[0] == null ? 0 : pair[0].getLots();
			double sellLots = pair[1] == null ? 0 : pair[1].getLots();
			double buyPL = pair[0] == null ? 0 : pair[0].getFloatPL();
			double sellPL = pair[1] == null ? 0 : pair[1].getFloatPL();
			double rollover = (pair[0] == null ? 0 : pair[0].getRollover()) + (pair[1] == null ? 0 : pair[1].getRollover());
			double commission = (pair[0] == null ? 0 : pair[0].getCommission()) + (pair[1] == null ? 0 : pair[1].getCommission());
			double netLots = buyLots - sellLots;
			// 净持仓的持仓成本价
			double netPrice = 0;
			// The net price is the lot-weighted cost of the net position. Example: buy 2 lots at
			// 1.2000 and sell 1 lot at 1.2100 give (2.4000 − 1.2100) / 1 = 1.1900 on a net buy of
			// 1 lot. When net lots are within 1e-9 of zero the price stays 0, avoiding a division
			// by zero.
			if (Math.abs(netLots) > 1e-9) {
				netPrice = ((pair[0] == null ? 0 : pair[0].getAveragePrice() * buyLots)
						- (pair[1] == null ? 0 : pair[1].getAveragePrice() * sellLots)) / netLots;
			}
			floatSum += buyPL + sellPL;
			// Direction uses the same 1e-9 tolerance: positive is buy, negative is sell, otherwise
			// "-". Money is formatted in the account's base currency; a missing side shows "-" for
			// price, rollover and commission, but 0 for lots and P/L.
			model.addRow(new Object[] { GlobeParamSet.getInstrumentTag(instrument), any.getAccount(),
					netLots > 1e-9 ? Lang.CommLabel_Buy : (netLots < -1e-9 ? Lang.CommLabel_Sell : "-"),
					DecimalUtil.formatTradeUnits(Math.abs(netLots)), price(instrument, netPrice),
					DecimalUtil.formatMoney(buyPL + sellPL, currency), DecimalUtil.formatMoney(rollover, currency),
					DecimalUtil.formatMoney(commission, currency), DecimalUtil.formatTradeUnits(buyLots),
					pair[0] == null ? "-" : price(instrument, pair[0].getAveragePrice()), DecimalUtil.formatMoney(buyPL, currency),
					pair[0] == null ? "-" : DecimalUtil.formatMoney(pair[0].getRollover(), currency),
					pair[0] == null ? "-" : DecimalUtil.formatMoney(pair[0].getCommission(), currency),
					DecimalUtil.formatTradeUnits(sellLots), pair[1] == null ? "-" : price(instrument, pair[1].getAveragePrice()),
					DecimalUtil.formatMoney(sellPL, currency),
					pair[1] == null ? "-" : DecimalUtil.formatMoney(pair[1].getRollover(), currency),
					pair[1] == null ? "-" : DecimalUtil.formatMoney(pair[1].getCommission(), currency) });
		}
		// The total adds the float P/L of every row and formats it with formatMoenyToSysCurrency.
		floatSumLabel.setText(Lang.CommLabel_floatSum + " " + DecimalUtil.formatMoenyToSysCurrency(floatSum));
	}

	private static String price(String instrument, double price) {
		return InstrumentRegistry.getInstance().getCurrency(instrument).formatPrice(price);
	}

	@Override
	public void onTradeChanged(Long account) {
		// Any account's change reloads all trades; the account argument is not used to filter.
		SwingUtilities.invokeLater(() -> reload());
	}

	@Override
	public void onNewQuote(final QuoteData quote) {
		SwingUtilities.invokeLater(() -> {
			// Quotes for instruments not held are skipped, so the table is not rebuilt on every
			// unrelated tick.
			if (statModel.getInstruments().contains(quote.getInstrument())) {
				statModel.updateIntegrateInfo();
				refreshTable();
			}
		});
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel panel = new JPanel(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(table);
		// The viewport background fills the area outside the rows.
		scrollPane.getViewport().setBackground(ClientColor.Color_TableScroll_bg);
		panel.add(scrollPane);
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		bottom.add(floatSumLabel);
		panel.add(bottom, BorderLayout.SOUTH);
		return panel;
	}

	@Override
	public JTable[] getTables() {
		return new JTable[] { table };
	}

	@Override
	public String getFrameKey() {
		return "openpossummary";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_OpenPosSummary;
	}
}
