/*
 * When the user toggles the click-trade box, stores the new state on the manager's event for this
 * instrument and dispatches it with FLAG_CLICKTRADE, so receivers of that flag can update their
 * own state.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.ClickTradeManager;

/**
 * 用户勾选/取消一键交易框：通知一键交易管理器该产品的新开关状态。
 */
final class ClickTradeBoxActionListener implements ActionListener {
	private PricePairsBottomPanel panel;

	ClickTradeBoxActionListener(PricePairsBottomPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		ClickTradeEvent event = ClickTradeManager.getInstance().getEvent(panel.instrument);
		event.setClickTrade(panel.clickTradeBox.isSelected());
		ClickTradeManager.getInstance().dispatch(event, ClickTradeManager.FLAG_CLICKTRADE);
	}
}
