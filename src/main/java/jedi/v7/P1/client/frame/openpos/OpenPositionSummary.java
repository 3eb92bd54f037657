/*
 * Plain mutable holder for one row of the integrated table: one account, one instrument and one
 * direction, with lots, open price, float P/L, commission and rollover. Setters do no checking, so
 * the code that fills it decides the values; OpenPositionItem reads these fields to derive its
 * displayed figures.
 */
package jedi.v7.P1.client.frame.openpos;

/**
 * 合并表的一行：某帐户某交易品种一个方向的持仓汇总
 */
public class OpenPositionSummary {

	private long account;

	private String instrument;

	/**
	 * True for the buy side, false for the sell side; the summary panel uses it to choose the slot
	 * of a buy/sell pair.
	 */
	private boolean buy;

	private double lots;

	private double openPrice;

	private double floatPL;

	private double commission;

	private double rollover;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public boolean isBuy() {
		return buy;
	}

	public void setBuy(boolean buy) {
		this.buy = buy;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public double getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double openPrice) {
		this.openPrice = openPrice;
	}

	public double getFloatPL() {
		return floatPL;
	}

	public void setFloatPL(double floatPL) {
		this.floatPL = floatPL;
	}

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public double getRollover() {
		return rollover;
	}

	public void setRollover(double rollover) {
		this.rollover = rollover;
	}
}
