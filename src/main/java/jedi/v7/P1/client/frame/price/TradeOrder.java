/*
 * Mutable holder for an opening order. TradeConfirmDialog's TradeOrder constructor reads every
 * field once, under different names from the ones used here.
 */
package jedi.v7.P1.client.frame.price;

/**
 * 开仓确认信息(买入交易面板)：由交易面板填写，交给TradeConfirmDialog确认后提交。
 * 各字段沿用交易面板的传值：price 为交易量，volume 为允许的价格偏移点数，limitPrice 为止损价，takeProfit 为止盈价。
 */
public class TradeOrder {
	private long account;
	private String instrument;
	private boolean buy;
	/**
	 * Read into the dialog's lots.
	 */
	private double price;
	/**
	 * Passed on as the market order's openNew flag.
	 */
	private boolean openNew;
	/**
	 * Read into the dialog's symbolValue.
	 */
	private int volume;
	/**
	 * Read into the dialog's stopPrice.
	 */
	private double limitPrice;
	/**
	 * Read into the dialog's limitPrice, which is sent as the order's limit.
	 */
	private double takeProfit;
	/**
	 * Read into the dialog's guaranteed flag and sent with the opening order.
	 */
	private boolean guarateed;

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

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public boolean isOpenNew() {
		return openNew;
	}

	public void setOpenNew(boolean openNew) {
		this.openNew = openNew;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public double getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(double limitPrice) {
		this.limitPrice = limitPrice;
	}

	public double getTakeProfit() {
		return takeProfit;
	}

	public void setTakeProfit(double takeProfit) {
		this.takeProfit = takeProfit;
	}

	public boolean isGuarateed() {
		return guarateed;
	}

	public void setGuarateed(boolean guarateed) {
		this.guarateed = guarateed;
	}
}
