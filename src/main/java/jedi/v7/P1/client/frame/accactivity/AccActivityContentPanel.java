/*
 * Shows the money movements of one chosen account between two days, with a line of totals below. A
 * query runs on its own thread through run(): it asks TradeApi for the account report, turns the
 * report's stream table into rows and its first account node into the summary, then hands both to
 * the event thread to refill the table and re-enable Query. Queries start when the panel is built
 * if any account exists, when Query is pressed with two valid days, and when the shown account's
 * money changes.
 */
package jedi.v7.P1.client.frame.accactivity;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.report.AccountListReportNode;

import unnamed.AccountCache;
import unnamed.ReportResult;
import unnamed.TradeApi;
import unnamed.TradeConfigManager;

/**
 * 帐户活动(accactivity)：所选帐户在查询期间(交易日)的资金流水及结单汇总(IP_REPORT2018)
 */
final class AccActivityContentPanel extends ContentPanel implements ActionListener, Runnable {

	private static final long serialVersionUID = -3046322389565207393L;

	/**
	 * Holds the account ids as Long values. run() casts the selected item to Long, and
	 * onMoneyAccountChanged compares with equals, so both depend on this.
	 */
	private JComboBox accountBox;

	private JTextField fromField;

	private JTextField toField;

	private JButton queryButton;

	private DefaultTableModel model;

	private JTable table;

	private JLabel summaryLabel;

	AccActivityContentPanel(DockPanel dockPanel) {
		super(dockPanel);
		AccountStore[] stores = AccountCache.getInstance().getAccountStores();
		accountBox = new JComboBox();
		for (int i = 0; i < stores.length; i++) {
			accountBox.addItem(Long.valueOf(stores[i].getAccountID()));
		}
		// Both ends of the period default to the current trade day, so the first query covers that
		// one day.
		String tradeDay = TradeConfigManager.getInstance().getSystemConfig().getTradeDay();
		fromField = new JTextField(tradeDay, 8);
		toField = new JTextField(tradeDay, 8);
		queryButton = new JButton(Lang.CommLabel_Query);
		queryButton.addActionListener(this);
		model = new DefaultTableModel(new Object[] { Lang.Time, Lang.CommLabel_Type, Lang.TableHeader_Amount, Lang.TableHeader_Currency,
				Lang.TableHeader_ticket }, 0) {
			// Rows are query results only, so no cell can be edited.
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table = new JTable(model);
		summaryLabel = new JLabel(" ");
		// Registers this panel with the data-change proxy; onMoneyAccountChanged below reloads the
		// list when the shown account's money changes.
		APIDataChangeListenerProxy.getInstance().addListener(this);
		// The initial query runs only when there is an account to select, because run() casts the
		// selected item and needs it to be non-null.
		if (accountBox.getItemCount() > 0) {
			new Thread(this).start();
		}
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel panel = new JPanel(new BorderLayout());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		top.add(new JLabel(Lang.CommLabel_Account));
		top.add(accountBox);
		top.add(new JLabel(Lang.CommLabel_QueryPeriod_From));
		top.add(fromField);
		top.add(new JLabel(Lang.CommLabel_QueryPeriod_To));
		top.add(toField);
		top.add(queryButton);
		panel.add(top, BorderLayout.NORTH);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.getViewport().setBackground(ClientColor.Color_TableScroll_bg);
		panel.add(scrollPane);
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		bottom.add(summaryLabel);
		panel.add(bottom, BorderLayout.SOUTH);
		return panel;
	}

	private static boolean isDay(String text) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Non-lenient parsing rejects values such as month 13 or day 32 instead of rolling them
		// into the next month or year; surrounding spaces are trimmed first.
		format.setLenient(false);
		try {
			format.parse(text.trim());
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The start day is checked first, so when both days are wrong only the start-day error is
		// shown.
		if (!isDay(fromField.getText())) {
			JOptionPane.showMessageDialog(this, Lang.Error_BeginDateFormat);
			return;
		}
		if (!isDay(toField.getText())) {
			JOptionPane.showMessageDialog(this, Lang.Error_EndDateFormat);
			return;
		}
		if (accountBox.getSelectedItem() == null) {
			return;
		}
		// The button stays disabled until the posted update at the end of run() re-enables it, so
		// a second press cannot start an overlapping query.
		queryButton.setEnabled(false);
		new Thread(this).start();
	}

	static String typeName(Object type) {
		// Only Integer codes 1 to 4 map to labels; anything else prints as itself. For example,
		// Integer 2 gives the withdraw label, while a Long 2 falls to case 0 and then to default,
		// giving "2".
		switch (type instanceof Integer ? ((Integer) type).intValue() : 0) {
		case 1:
			return Lang.TableHeader_Deposit;
		case 2:
			return Lang.TableHeader_Withdraw;
		case 3:
			return Lang.TableHeader_TradePL;
		case 4:
			return Lang.TableHeader_Commision;
		default:
			return String.valueOf(type);
		}
	}

	/**
	 * 查询结单，在界面线程显示
	 */
	@Override
	public void run() {
		final long account = ((Long) accountBox.getSelectedItem()).longValue();
		final ReportResult result = TradeApi.queryAccountReport(fromField.getText().trim(), toField.getText().trim(), account, null);
		final List<Object[]> rows = new ArrayList<Object[]>();
		String summary = " ";
		if (result.isSucceed()) {
			// The summary totals are formatted in the account's basic currency, while each stream
			// row is formatted in its own row's currency.
			String currency = AccountCache.getInstance().getAccountStore(account).getBasicCurrency();
			HashMap tables = result.getTableMap();
			// A missing table map or a missing entry under key 6 gives no rows. Each entry in that
			// list is read as a map with time, type, amount, currency and ticket.
			List stream = tables == null ? null : (List) tables.get(6);
			if (stream != null) {
				for (Object o : stream) {
					HashMap row = (HashMap) o;
					rows.add(new Object[] { TimeUtil.formatToDBTime((Date) row.get("time")), typeName(row.get("type")),
							DecimalUtil.formatMoney(((Number) row.get("amount")).doubleValue(), (String) row.get("currency")),
							row.get("currency"), row.get("ticket") });
				}
			}
			List nodes = tables == null ? null : (List) tables.get(1);
			// Only the first node under key 1 feeds the summary. With no node, the summary stays a
			// single space so the label keeps its height.
			if (nodes != null && !nodes.isEmpty()) {
				AccountListReportNode n = (AccountListReportNode) nodes.get(0);
				summary = Lang.TableHeader_Deposit + " " + DecimalUtil.formatMoney(n.getDeposit(), currency) + "  "
						+ Lang.TableHeader_Withdraw + " " + DecimalUtil.formatMoney(n.getWithdraw(), currency) + "  "
						+ Lang.TableHeader_TradePL + " " + DecimalUtil.formatMoney(n.getTradePL(), currency) + "  "
						+ Lang.TableHeader_Commision + " " + DecimalUtil.formatMoney(n.getCommision(), currency) + "  "
						+ Lang.TableHeader_Rollover + " " + DecimalUtil.formatMoney(n.getRollover(), currency) + "  "
						+ Lang.TableHeader_FloatPL + " " + DecimalUtil.formatMoney(n.getFloatPL(), currency) + "  "
						+ Lang.TableHeader_Equity + " " + DecimalUtil.formatMoney(n.getEquity(), currency);
			}
		} else {
			// On failure the summary shows the error label for the code, and the table is cleared
			// because rows is empty.
			summary = ClientLanguageCaptain.getErrorCodeLabel(result.getErrCode());
		}
		final String summaryText = summary;
		SwingUtilities.invokeLater(() -> {
			// Clearing before adding means each query replaces the old rows instead of appending
			// to them.
			model.setRowCount(0);
			for (Object[] row : rows) {
				model.addRow(row);
			}
			summaryLabel.setText(summaryText);
			queryButton.setEnabled(true);
		});
	}

	/** the money of the shown account moved (a trade, a close, a transfer): the list follows */
	@Override
	public void onMoneyAccountChanged(Long account) {
		// A Long from the event equals the Long item in the box only for the same account id, so
		// changes to other accounts trigger no reload.
		if (account != null && account.equals(accountBox.getSelectedItem())) {
			new Thread(this).start();
		}
	}

	@Override
	public JTable[] getTables() {
		return new JTable[] { table };
	}

	@Override
	public String getFrameKey() {
		return "accactivity";
	}

	@Override
	public String getFrameTitle() {
		return Lang.AccountActivity;
	}
}
