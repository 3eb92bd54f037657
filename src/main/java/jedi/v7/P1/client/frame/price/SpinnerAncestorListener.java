/*
 * Ties a bottom panel's click-trade registration to its visibility through ancestor events.
 */
package jedi.v7.P1.client.frame.price;

import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.ClickTradeManager;

/**
 * 底部面板显示时在一键交易管理器上登记并取得该产品当前的一键交易状态，隐藏时取消登记。
 */
final class SpinnerAncestorListener implements AncestorListener {
	private PricePairsBottomPanel panel;

	SpinnerAncestorListener(PricePairsBottomPanel panel) {
		this.panel = panel;
	}

	public final void ancestorAdded(AncestorEvent event) {
		ClickTradeManager.getInstance().register(panel);
		ClickTradeManager.getInstance().registerInstrument(panel.instrument);
		// The state update is queued rather than applied at once. The two flags are OR-ed so that
		// one task updates both the click-trade switch and the trade units.
		SwingUtilities.invokeLater(new ClickTradeStateTask(panel, ClickTradeManager.getInstance().getEvent(panel.instrument),
				ClickTradeManager.FLAG_CLICKTRADE | ClickTradeManager.FLAG_TRADEUNITS));
	}

	public final void ancestorMoved(AncestorEvent event) {
	}

	/**
	 * Only the panel is unregistered; the instrument registration made in ancestorAdded is left in
	 * place.
	 */
	public final void ancestorRemoved(AncestorEvent event) {
		ClickTradeManager.getInstance().unregister(panel);
	}
}
