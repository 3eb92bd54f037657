package jedi.v7.P1.client.frame.statusbar;

import java.util.Date;

import jedi.v7.P1.client.util.TimeUtil;

/**
 * Shows a ping: signal bars from the latency (one bar per step of pingStep it is under), the server time beside them.
 */
final class PingTask implements Runnable {
	private final MessageStatusBarItem item;
	private final long serverTime;
	private final double latency;

	PingTask(MessageStatusBarItem item, long loseTime, long serverTime, double latency) {
		this.item = item;
		this.serverTime = serverTime;
		this.latency = latency;
	}

	@Override
	public void run() {
		int bars = 0;
		for (int step : item.pingStep) {
			if (latency < step) {
				bars++;
			}
		}
		item.netStatusLabel.setEchelonValue(bars);
		item.netStatusLabel.setToolTipText(Math.round(latency) + " ms");
		item.tradeStatusLab.setText(TimeUtil.formatToQuoteTime(new Date(serverTime)));
	}
}
