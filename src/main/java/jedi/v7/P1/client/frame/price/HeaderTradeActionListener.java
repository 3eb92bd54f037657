/*
 * Opens the trade dialog for the header's instrument when its trade button is clicked; the
 * instrument is read from the header at click time.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * 报价块标题的下单按钮：打开该产品的下单窗口。
 */
final class HeaderTradeActionListener implements ActionListener {
	private PricePairsHeader header;

	HeaderTradeActionListener(PricePairsHeader header) {
		this.header = header;
	}

	public final void actionPerformed(ActionEvent e) {
		JEDIUIUtil.showTradeDialog(header.instrument);
	}
}
