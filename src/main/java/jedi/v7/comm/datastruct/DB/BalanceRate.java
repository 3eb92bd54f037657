/*
 * Serializable record of an instrument's ask and bid for one trade day, with its two currencies
 * cur1 and cur2, and the trade day kept as a string.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class BalanceRate implements Serializable {

	private static final long serialVersionUID = -424952210527683059L;

	private String instrument;
	private String cur1;
	private String cur2;
	private String tradeDay;
	private double ask;
	private double bid;

	/**
	 * Only setters are declared, and each stores its argument unchecked.
	 */
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public void setCur1(String cur1) { this.cur1 = cur1; }
	public void setCur2(String cur2) { this.cur2 = cur2; }
	public void setTradeDay(String tradeDay) { this.tradeDay = tradeDay; }
	public void setAsk(double ask) { this.ask = ask; }
	public void setBid(double bid) { this.bid = bid; }
}
