/*
 * Applies a click-trade broadcast to one bottom panel on the event thread, ignoring events for
 * other instruments. type is a bit mask: FLAG_CLICKTRADE syncs the checkbox and FLAG_TRADEUNITS
 * syncs the units spinner.
 */
package jedi.v7.P1.client.frame.price;

import jedi.v7.P1.client.ClickTradeEvent;
import jedi.v7.P1.client.ClickTradeManager;
import jedi.v7.P1.client.util.CommDataUtil;

/**
 * 于UI线程中把一键交易管理器广播的状态(开关、交易量)用到本产品的底部面板上。
 */
final class ClickTradeStateTask implements Runnable {
	private PricePairsBottomPanel panel;
	private final ClickTradeEvent event;
	private final int type;

	ClickTradeStateTask(PricePairsBottomPanel panel, ClickTradeEvent event, int type) {
		this.panel = panel;
		this.event = event;
		this.type = type;
	}

	public final void run() {
		if (event == null || !panel.instrument.equals(event.getInstrument())) {
			return;
		}
		// The box is set only when its state differs, so no change events fire when nothing
		// changed.
		if ((type & ClickTradeManager.FLAG_CLICKTRADE) != 0 && panel.clickTradeBox.isSelected() != event.isClickTrade()) {
			panel.clickTradeBox.setSelected(event.isClickTrade());
		}
		// Units the instrument rejects are ignored, leaving the spinner as it was.
		if ((type & ClickTradeManager.FLAG_TRADEUNITS) != 0
				&& CommDataUtil.isTradeUnitsValid(event.getTradeUnits(), panel.instrument) == 0) {
			Object value = panel.tradeUnitSpinner.getValue();
			// A difference under 1e-8 counts as equal, so floating-point noise does not reset the
			// spinner; a value that is not a Number is always replaced.
			if (!(value instanceof Number) || Math.abs(((Number) value).doubleValue() - event.getTradeUnits()) > 1.0E-8) {
				panel.tradeUnitSpinner.setValue(Double.valueOf(event.getTradeUnits()));
			}
		}
	}
}
