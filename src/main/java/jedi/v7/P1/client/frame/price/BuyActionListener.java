/*
 * Buy button of a price block: without click trading it opens the trade dialog for the instrument;
 * with it, the bottom panel's trade units are validated and a buy is placed through
 * PricePairs.clickTrade_Buy.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * 报价块的买入按钮：启用一键交易时按底部面板的交易量直接下单(检查交易量)，否则打开下单窗口。
 */
final class BuyActionListener implements ActionListener {
	private PricePairs pairs;

	BuyActionListener(PricePairs pairs) {
		this.pairs = pairs;
	}

	/**
	 * @return 底部面板输入的交易量；为0、不足最小交易量、超过最大交易量或不合步长时提示错误并返回-1
	 */
	static double getValidTradeUnits(PricePairs pairs) {
		double units = -1;
		// An entry that cannot be parsed leaves units at -1, which takes the error branch below.
		try {
			units = pairs.pairsBottomPanel.getTradeUnits();
		} catch (ParseException ex) {
		}
		// isTradeUnitsValid returns 0 only for acceptable units; any other code is shown as a
		// format error.
		if (units <= 0 || pairs.pairsBottomPanel.isTradeUnitsValid() != 0) {
			pairs.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
			return -1;
		}
		return units;
	}

	public final void actionPerformed(ActionEvent e) {
		if (!pairs.pairsBottomPanel.isClickTrade()) {
			JEDIUIUtil.showTradeDialog(pairs.instrument);
			return;
		}
		double units = getValidTradeUnits(pairs);
		if (units > 0) {
			pairs.clickTrade_Buy(units, 1);
		}
	}
}
