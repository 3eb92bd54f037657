/*
 * Wires the quote block's sell button: the bottom panel's click-trade flag decides between opening
 * the trade dialog and selling directly.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * 报价块的卖出按钮：启用一键交易时按底部面板的交易量直接下单(检查交易量)，否则打开下单窗口。
 */
final class SellActionListener implements ActionListener {
	private PricePairs pairs;

	SellActionListener(PricePairs pairs) {
		this.pairs = pairs;
	}

	public final void actionPerformed(ActionEvent e) {
		if (!pairs.pairsBottomPanel.isClickTrade()) {
			JEDIUIUtil.showTradeDialog(pairs.instrument);
			return;
		}
		double units = BuyActionListener.getValidTradeUnits(pairs);
		// Only a positive volume is sent; otherwise the click does nothing further.
		if (units > 0) {
			pairs.clickTrade_Sell(units, 1);
		}
	}
}
