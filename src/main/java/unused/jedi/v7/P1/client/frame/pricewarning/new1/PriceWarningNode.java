/*
 * Plain row object for the price-warning table, filled field by field from a server PriceWarning
 * in PriceWarningTableModel.reCreateData. The renderer and comparator read its getters, and the
 * table's popup menu reads isPriceReach to decide what actions a row offers.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.util.Date;

public final class PriceWarningNode{
    /**
     * Identifier passed to TradeApi.deletePriceWarning when the user deletes this warning.
     */
    private String guid;
    private long account;
    private Date time;
    private String instrument;
    private double price;
    /**
     * The renderer shows 1 with the "bigger" label and 2 with the "smaller" label; any other value
     * renders as empty text.
     */
    private int compareWay;
    /**
     * The renderer shows 1, 2 and 3 with the bid, ask and middle labels; any other value renders
     * as empty text.
     */
    private int priceType;
    /**
     * 1 marks a reached warning: it gets a yellow background, an icon and a reach price. 0 is the
     * only value that offers the delete menu item.
     */
    private int isPriceReach;
    /**
     * Shown only when isPriceReach is 1.
     */
    private double reachPrice;
    private Date reachTime;

	public final String getGuid() {
		return guid;
	}

	public final void setGuid(String guid) {
		this.guid = guid;
	}

	public final long getAccount() {
		return account;
	}

	public final void setAccount(long account) {
		this.account = account;
	}

	@SuppressWarnings("unused")
	private Date getTime() {
		return time;
	}

	public final void setTime(Date time) {
		this.time = time;
	}

	public final String getInstrument() {
		return instrument;
	}

	public final void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public final double getPrice() {
		return price;
	}

	public final void setPrice(double price) {
		this.price = price;
	}

	public final int getCompareWay() {
		return compareWay;
	}

	public final void setCompareWay(int compareWay) {
		this.compareWay = compareWay;
	}

	public final int getPriceType() {
		return priceType;
	}

	public final void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public final int getIsPriceReach() {
		return isPriceReach;
	}

	public final void setIsPriceReach(int isPriceReach) {
		this.isPriceReach = isPriceReach;
	}

	public final double getReachPrice() {
		return reachPrice;
	}

	public final void setReachPrice(double reachPrice) {
		this.reachPrice = reachPrice;
	}

	public final Date getReachTime() {
		return reachTime;
	}

	public final void setReachTime(Date reachTime) {
		this.reachTime = reachTime;
	}
}
