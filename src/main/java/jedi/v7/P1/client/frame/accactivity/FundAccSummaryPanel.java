/*
 * Shows the default account's per-currency fund details as a read-only table, with a one-line
 * balance and fund total beneath it. The public constructor builds the fourteen columns and starts
 * a background thread. That thread runs the blocking query in run() and passes the finished rows
 * and summary text to showResult. showResult replaces the table contents on the Swing event
 * thread. The package-private constructor only builds the widgets, so a subclass decides when to
 * query and can feed showResult itself.
 */
package jedi.v7.P1.client.frame.accactivity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.comm.datastruct.DB.MoneyAccount;

import unnamed.FundCapitalResult;
import unnamed.TradeApi;

/**
 * 资金账户汇总：当前帐户各币种的资金明细及汇总(IP_REPORT2301)；表格下一行合计，流水查询(FundAccStreamPanel)也用
 */
public class FundAccSummaryPanel extends JPanel implements Runnable {

	private static final long serialVersionUID = 2719603841750612489L;

	/**
	 * Holds the rows in the order they were added; the table sees them through a sortable wrapper,
	 * so on-screen order can differ.
	 */
	private DefaultTableModel model;

	private MTP3ClientTable table;

	private JLabel summaryLabel;

	/**
	 * Header order must match the field order of each row built in run(), column for column.
	 */
	public FundAccSummaryPanel() {
		this(new Object[] { Lang.TableHeader_Account, Lang.TableHeader_Currency, Lang.TableHeader_BeginBalance,
				Lang.TableHeader_Deposit, Lang.TableHeader_Withdraw, Lang.TableHeader_Transfer, Lang.TableHeader_TradePL, Lang.TableHeader_Commision,
				Lang.TableHeader_Rollover, Lang.TableHeader_Charge, Lang.TableHeader_Adjust, "Other", "Freeze", Lang.TableHeader_Margin2 },
				new Dimension(820, 120));
		// Starting here, after the widgets exist, guarantees showResult never sees null fields.
		new Thread(this).start();
	}

	/**
	 * 只读表格(列名columns)，下面一行合计
	 */
	FundAccSummaryPanel(Object[] columns, Dimension size) {
		super(new BorderLayout());
		// Anonymous subclass that refuses every edit, so the table stays a pure report.
		model = new DefaultTableModel(columns, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table = new MTP3ClientTable(new MTP3SortableTableModel(model));
		table.setPreferredScrollableViewportSize(size);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.getViewport().setBackground(ClientColor.Color_TableScroll_bg);
		add(scrollPane);
		// A single space rather than empty text keeps the label's line height reserved before the
		// summary arrives.
		summaryLabel = new JLabel(" ");
		add(summaryLabel, BorderLayout.SOUTH);
	}

	/**
	 * 查询资金明细，在界面线程显示
	 */
	@Override
	public void run() {
		// Runs on the background thread; the UI is touched only later, through showResult.
		final FundCapitalResult result = TradeApi.queryFundCapital(CommDataUtil.getDefaultAccount());
		final List<Object[]> rows = new ArrayList<Object[]>();
		String summary;
		// On failure no rows are added, so showing the result clears any earlier rows and leaves
		// only the error text.
		if (result.isSucceed()) {
			for (Object o : result.getDetails()) {
				MoneyAccount m = (MoneyAccount) o;
				String c = m.getCurrencyName();
				// Every amount is formatted with its own row's currency name, so each row follows
				// its own currency's format.
				rows.add(new Object[] { m.getAccount(), c, DecimalUtil.formatMoney(m.getBeginBalance(), c), DecimalUtil.formatMoney(m.getDeposit(), c),
						DecimalUtil.formatMoney(m.getWithdraw(), c), DecimalUtil.formatMoney(m.getTransfer(), c), DecimalUtil.formatMoney(m.getTradePL(), c),
						DecimalUtil.formatMoney(m.getCommision(), c), DecimalUtil.formatMoney(m.getRollover(), c), DecimalUtil.formatMoney(m.getCharge(), c),
						DecimalUtil.formatMoney(m.getAdjust(), c), DecimalUtil.formatMoney(m.getOther(), c), DecimalUtil.formatMoney(m.getFreeze(), c),
						DecimalUtil.formatMoney(m.getMargin2(), c) });
			}
			// The map must hold Numbers under "balance" and "fund"; a missing key makes the cast
			// and doubleValue throw.
			HashMap sums = result.getSummaryMap();
			summary = Lang.AccountLabel_Balance + " " + DecimalUtil.formatMoenyToSysCurrency(((Number) sums.get("balance")).doubleValue()) + "  "
					+ Lang.Fund + " " + DecimalUtil.formatMoenyToSysCurrency(((Number) sums.get("fund")).doubleValue());
		} else {
			summary = ClientLanguageCaptain.getErrorCodeLabel(result.getErrCode());
		}
		showResult(rows, summary);
	}

	/**
	 * 在界面线程显示查询结果
	 */
	final void showResult(final List<Object[]> rows, final String summary) {
		SwingUtilities.invokeLater(() -> {
			// Clearing first makes repeated queries replace the rows instead of appending to them.
			model.setRowCount(0);
			for (Object[] row : rows) {
				model.addRow(row);
			}
			// Called after the rows change so the column layout fits the new contents.
			table.resetAllTableColumn();
			summaryLabel.setText(summary);
		});
	}
}
