/*
 * Lists the default account's fund movements between two days, with per-type totals below, inside
 * the table and size given to FundAccSummaryPanel. run() calls TradeApi.queryFundStream off the
 * event thread, builds the rows and a summary string, passes them to showResult, and then
 * re-enables Query on the event thread. A query starts once when the panel is built and again on
 * each press of Query.
 */
package jedi.v7.P1.client.frame.accactivity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.TimeUtil;

import unnamed.FundStreamResult;
import unnamed.TradeApi;
import unnamed.TradeConfigManager;

/**
 * 资金账户流水：当前帐户在查询期间的资金流水及各类合计(IP_REPORT2302)
 */
public final class FundAccStreamPanel extends FundAccSummaryPanel implements ActionListener {

	private static final long serialVersionUID = -5264917393018446151L;

	private JTextField fromField;

	private JTextField toField;

	private JButton queryButton;

	public FundAccStreamPanel() {
		// Same columns as the account activity table, and types are named through
		// AccActivityContentPanel.typeName, so both views label movements the same way.
		super(new Object[] { Lang.Time, Lang.CommLabel_Type, Lang.TableHeader_Amount, Lang.TableHeader_Currency, Lang.TableHeader_ticket },
				new Dimension(600, 300));
		// Both ends of the period default to the current trade day, so the first query covers that
		// one day.
		String tradeDay = TradeConfigManager.getInstance().getSystemConfig().getTradeDay();
		fromField = new JTextField(tradeDay, 8);
		toField = new JTextField(tradeDay, 8);
		queryButton = new JButton(Lang.CommLabel_Query);
		queryButton.addActionListener(this);
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		top.add(new JLabel(Lang.CommLabel_QueryPeriod_From));
		top.add(fromField);
		top.add(new JLabel(Lang.CommLabel_QueryPeriod_To));
		top.add(toField);
		top.add(queryButton);
		add(top, BorderLayout.NORTH);
		new Thread(this).start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The button stays disabled until run() re-enables it after the results have been handed
		// over.
		queryButton.setEnabled(false);
		new Thread(this).start();
	}

	/**
	 * 查询流水，在界面线程显示
	 */
	@Override
	public void run() {
		// The field text goes to the query exactly as typed.
		final FundStreamResult result = TradeApi.queryFundStream(fromField.getText(), toField.getText(), CommDataUtil.getDefaultAccount(), 0, null);
		final List<Object[]> rows = new ArrayList<Object[]>();
		// The summary starts as a single space, and each total adds its type label, its value and
		// two spaces, so two totals give " A x  B y  ". Totals are formatted in the system
		// currency, while each row uses its own currency.
		String summary = " ";
		if (result.isSucceed()) {
			for (Object o : result.getStreams()) {
				HashMap row = (HashMap) o;
				rows.add(new Object[] { TimeUtil.formatToDBTime((Date) row.get("time")), AccActivityContentPanel.typeName(row.get("type")),
						DecimalUtil.formatMoney(((Number) row.get("amount")).doubleValue(), (String) row.get("currency")), row.get("currency"),
						row.get("ticket") });
			}
			for (Object o : result.getSummaryMap().entrySet()) {
				Map.Entry sum = (Map.Entry) o;
				summary += AccActivityContentPanel.typeName(sum.getKey()) + " "
						+ DecimalUtil.formatMoenyToSysCurrency(((Number) sum.getValue()).doubleValue()) + "  ";
			}
		} else {
			// On failure the summary is the error label, and showResult receives an empty row
			// list.
			summary = ClientLanguageCaptain.getErrorCodeLabel(result.getErrCode());
		}
		showResult(rows, summary);
		SwingUtilities.invokeLater(() -> queryButton.setEnabled(true));
	}
}
