/*
 * Mutable click-trade state for one instrument. The instrument is fixed at construction, while the
 * trade units and the on/off flag change through setters. ClickTradeManager keeps one per
 * instrument and passes it to listeners.
 */
package jedi.v7.P1.client;

/**
 * 某一产品的一键交易状态：是否启用一键交易，及一键交易的交易量。
 */
public class ClickTradeEvent {
	private final String instrument;

	private double tradeUnits;

	private boolean clickTrade;

	public ClickTradeEvent(String instrument, double tradeUnits, boolean clickTrade) {
		this.instrument = instrument;
		this.tradeUnits = tradeUnits;
		this.clickTrade = clickTrade;
	}

	public String getInstrument() {
		return instrument;
	}

	public double getTradeUnits() {
		return tradeUnits;
	}

	public void setTradeUnits(double tradeUnits) {
		this.tradeUnits = tradeUnits;
	}

	public boolean isClickTrade() {
		return clickTrade;
	}

	public void setClickTrade(boolean clickTrade) {
		this.clickTrade = clickTrade;
	}
}
