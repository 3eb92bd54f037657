/*
 * Mutable holder for an opening order. TradeConfirmDialog copies its fields one to one, except
 * scale, which becomes the dialog's symbolValue; nothing here checks the values.
 */
package jedi.v7.P1.client.frame.price;

/**
 * 开仓确认信息(卖出交易面板)：由交易面板填写，交给TradeConfirmDialog确认后提交。scale 为允许的价格偏移点数。
 */
public class TradeOrderInfo {
	private long account;
	private String instrument;
	private boolean buy;
	/**
	 * The trade units, sent as the order's lots.
	 */
	private double lots;
	/**
	 * Sent as the market order's openNew flag.
	 */
	private boolean openNew;
	private int scale;
	/**
	 * stopPrice and limitPrice become the market order's stop and limit, and are sent only when
	 * the dialog opens a position.
	 */
	private double stopPrice;
	private double limitPrice;
	/**
	 * Sent as the request's guaranteed flag.
	 */
	private boolean guaranteed;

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

	public boolean isOpenNew() {
		return openNew;
	}

	public void setOpenNew(boolean openNew) {
		this.openNew = openNew;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public double getStopPrice() {
		return stopPrice;
	}

	public void setStopPrice(double stopPrice) {
		this.stopPrice = stopPrice;
	}

	public double getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(double limitPrice) {
		this.limitPrice = limitPrice;
	}

	public boolean isGuaranteed() {
		return guaranteed;
	}

	public void setGuaranteed(boolean guaranteed) {
		this.guaranteed = guaranteed;
	}
}
