/*
 * Runs on the event thread after a one-click trade returns, and shows its outcome on the
 * PricePairs block.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.DecimalUtil;

import unnamed.OrderResult;

/**
 * 显示一键交易的结果：成交则打开成交结果窗口；市价已变则显示新价格(重新报价)；否则显示错误。
 */
final class ShowResultTask implements Runnable {
	private PricePairs pairs;
	private final OrderResult result;
	private final int mainType;

	ShowResultTask(PricePairs pairs, OrderResult result, int mainType) {
		this.pairs = pairs;
		this.result = result;
		this.mainType = mainType;
	}

	public final void run() {
		// The block is re-enabled and refreshed before the null check, so a null result still
		// unlocks it.
		pairs.setEnableCommitComponents(true);
		pairs.freshUI();
		if (result == null) {
			return;
		}
		// Status 0 is a fill, and 1 is a market price change that carries the new price. Any other
		// status is shown as its error code with that code's label.
		switch (result.getStatus()) {
		case 0:
			pairs.switchToTradeResultPanel(result, mainType);
			break;
		case 1:
			JOptionPane.showMessageDialog(pairs,
					ClientLanguageCaptain.getErrorCodeLabel("ERR_MktPriceChanged") + " "
							+ DecimalUtil.formatPrice(result.getNewPrice(), pairs.instrument),
					Lang.DialogTitle_Trade, JOptionPane.WARNING_MESSAGE);
			break;
		default:
			pairs.showError(result.getErrorCode(), ClientLanguageCaptain.getErrorCodeLabel(result.getErrorCode()));
			break;
		}
	}
}
