/*
 * Serializable bean for one trade control strategy, identified by a string id, with a tradeable
 * flag, an auto-market flag, a lot cap, and delay and price-move settings.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class TradeCtrlStrategy implements Serializable {

	private static final long serialVersionUID = -7457609792817661129L;

	private String strategyId;
	/**
	 * These starting values hold only for objects made by the constructor. Deserialization does
	 * not run field initializers, so values come from the stream, and a field absent from an older
	 * stream with the same id reads 0.
	 */
	private int isTradeable = 1;
	private int autoMkt = 1;
	private int maxLots = Integer.MAX_VALUE;
	private int delay;
	private int priceMove;
	private long tradeDelay;

	public String getStrategyId() { return strategyId; }
	public void setStrategyId(String strategyId) { this.strategyId = strategyId; }
	public int getIsTradeable() { return isTradeable; }
	public void setIsTradeable(int isTradeable) { this.isTradeable = isTradeable; }
	public int getAutoMkt() { return autoMkt; }
	public void setAutoMkt(int autoMkt) { this.autoMkt = autoMkt; }
	public int getMaxLots() { return maxLots; }
	public void setMaxLots(int maxLots) { this.maxLots = maxLots; }
	public int getDelay() { return delay; }
	public void setDelay(int delay) { this.delay = delay; }
	public int getPriceMove() { return priceMove; }
	public void setPriceMove(int priceMove) { this.priceMove = priceMove; }
	public long getTradeDelay() { return tradeDelay; }
	public void setTradeDelay(long tradeDelay) { this.tradeDelay = tradeDelay; }
}
