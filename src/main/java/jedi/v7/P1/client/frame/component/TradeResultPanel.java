/*
 * Builds the confirmation panel from an OrderResult or an OrderReport. Both public constructors
 * reduce their input to one order row and one price, then share the private constructor. That
 * constructor lays out a title, a two-column grid of account, instrument, side with lots, and
 * price, and a close button. With no order, the grid stays empty.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import unnamed.OrderReport;
import unnamed.OrderResult;

/** the filled or accepted order; closes its window by itself after about 5 s unless the user clicks into it */
public class TradeResultPanel extends AbstractTradeResultPanel
{
	private static final long serialVersionUID = 2693015512280393317L;

	/** set when the user touches the panel: the window then stays open */
	volatile boolean calcelCounter;

	public TradeResultPanel(OrderResult result, int mode)
	{
		// The history order's limit price is shown when there is a history order; otherwise the
		// result's new price is used, though the grid then shows no rows.
		this(result.getOrderHis(), result.getOrderHis() == null ? result.getNewPrice() : result.getOrderHis().getLimitPrice());
	}

	public TradeResultPanel(OrderReport report, int mode)
	{
		// A positive limit price wins, else the current stop price is shown; e.g. limit 0 and stop
		// 1.2345 show 1.2345, and a report without an order gives 0.
		this(report.getOrder(), report.getOrder() == null ? 0 : report.getOrder().getLimitPrice() > 0 ? report.getOrder().getLimitPrice() : report.getOrder().getCurrentStopPrice());
	}

	private TradeResultPanel(TOrders4CFD order, double price)
	{
		super();
		setLayout(new BorderLayout(5, 5));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(new JLabel(Lang.CommLabel_TradeResult_Succeed), BorderLayout.NORTH);
		// Zero rows lets the grid grow by pairs: each addRow adds a key label and a value label,
		// so it fills exactly one two-column row.
		JPanel info = new JPanel(new GridLayout(0, 2, 8, 2));
		if (order != null)
		{
			addRow(info, Lang.CommLabel_Account, String.valueOf(order.getAccount()));
			addRow(info, Lang.CommLabel_Instrument, order.getInstrument());
			// Buysell 1 labels the lots as a buy; any other value labels them as a sell.
			addRow(info, order.getBuysell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell, DecimalUtil.formatTradeUnits(order.getLots()));
			addRow(info, Lang.CommLabel_Price, DecimalUtil.formatPrice(price, order.getInstrument()));
		}
		add(info);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		GradientButton closeButton = new GradientButton(Lang.CommLabel_Close);
		closeButton.addActionListener(new TradeResultCloseListener(this, closeButton));
		buttons.add(closeButton);
		add(buttons, BorderLayout.SOUTH);
		// Any press on the panel sets the flag; being volatile, the write is seen by a reader on
		// any thread.
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				calcelCounter = true;
			}
		});
		// The ancestor listener gets this panel, so it can act when the panel is added to or
		// removed from a window.
		addAncestorListener(new TradeResultAncestorListener(this));
	}

	private static void addRow(JPanel panel, String key, String value)
	{
		panel.add(new JLabel(key));
		panel.add(new JLabel(value));
	}
}
