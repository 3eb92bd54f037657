/*
 * Mutable holder for closing an existing position. TradeConfirmDialog copies each of its fields
 * once in its constructor, so setting a field afterwards does not reach a dialog that is already
 * built.
 */
package jedi.v7.P1.client.frame.price;

/**
 * 平仓确认信息：由平仓面板填写，交给TradeConfirmDialog确认后提交。
 */
public class TradeConfirmInfo {
	private long account;
	private String instrument;
	private boolean buy;
	private int symbolValue;
	private long ticket;
	private long[] tickets;
	/**
	 * Sent as lots only for a partial close; a close-all request does not use it.
	 */
	private double tradeUnits;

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

	/** 允许的价格偏移点数 */
	public int getSymbolValue() {
		return symbolValue;
	}

	public void setSymbolValue(int symbolValue) {
		this.symbolValue = symbolValue;
	}

	/** 部分平仓的单号 */
	public long getTicket() {
		return ticket;
	}

	public void setTicket(long ticket) {
		this.ticket = ticket;
	}

	/** 全部平仓的单号 */
	public long[] getTickets() {
		return tickets;
	}

	public void setTickets(long[] tickets) {
		this.tickets = tickets;
	}

	public double getTradeUnits() {
		return tradeUnits;
	}

	public void setTradeUnits(double tradeUnits) {
		this.tradeUnits = tradeUnits;
	}
}
