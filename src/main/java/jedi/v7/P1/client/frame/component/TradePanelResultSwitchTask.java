/*
 * Turns an order result into the matching panel update: a successful result switches the panel to
 * its result view in the given mode, and other statuses show an error. A null result does nothing.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.util.DecimalUtil;

import unnamed.OrderResult;

final class TradePanelResultSwitchTask implements Runnable{
	
	private TradePanelFather panel;
	private final OrderResult result;
	private final int mode;

	TradePanelResultSwitchTask(TradePanelFather panel, OrderResult result,
			int mode) {
		super();
		this.panel = panel;
		this.result = result;
		this.mode = mode;
	}

	@Override
	public final void run() {
		if(result != null){
			switch (result.getStatus()) {
			// status 0 means the order went through
			case 0:
				panel.switchToTradeResultPanel(result, mode);
				break;
			// status 1: the market price moved, the server answers its new price
			case 1:
				// The new price is formatted for the panel's instrument and added after the
				// localized label.
				panel.showError("ERR_MktPriceChanged", ClientLanguageCaptain.getErrorCodeLabel("ERR_MktPriceChanged") + " "
						+ DecimalUtil.formatPrice(result.getNewPrice(), panel.getInstrument()));
				break;
			default:
				// Every other status shows the result's own error code together with its localized
				// label.
				String msg = ClientLanguageCaptain.getErrorCodeLabel(result.getErrorCode());
				panel.showError(result.getErrorCode(), msg);
				break;
			}
		}
	}

}
