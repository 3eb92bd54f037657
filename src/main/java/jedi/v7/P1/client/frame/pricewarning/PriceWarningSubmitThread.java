/*
 * Sends one new price warning off the Swing event thread, using the default account and the
 * panel's instrument, price type and compare way. The returned warning is passed to the shared
 * listener proxy and a success dialog is shown.
 */
package jedi.v7.P1.client.frame.pricewarning;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.PriceWarning;

import unnamed.TradeApi;

final class PriceWarningSubmitThread extends Thread {
	private PriceWarningSubmitListener listener;
	private final double price;

	PriceWarningSubmitThread(PriceWarningSubmitListener l, double price) {
      this.listener = l;
      this.price = price;
	}

	public final void run() {
        PriceWarning priceWarning = TradeApi.addPriceWarning(CommDataUtil.getDefaultAccount(), this.listener.panel.getSelectedInstrument(), this.price, this.listener.panel.getPriceType(), this.listener.panel.getCompareWay());
        APIDataChangeListenerProxy.getInstance().onPriceWarningReached(priceWarning);
        // The modal dialog blocks this thread, so the button stays disabled until the user closes
        // it.
        JOptionPane.showMessageDialog(this.listener.panel.commitButton, Lang.AddPriceWarningSucceed, Lang.DialogTitle_PriceWarning, JOptionPane.PLAIN_MESSAGE);
        this.listener.panel.commitButton.setEnabled(true);
	}
}
