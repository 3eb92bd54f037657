/*
 * Serializable bean for one price warning on an account. It holds what was set, namely the
 * instrument, a price, an int price type, an int compare way and a time, and what was recorded on
 * reaching it, namely a flag, the price and the time. Fields are stored as given, and the int
 * codes have no range check here.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;
import java.util.Date;

public class PriceWarning implements Serializable {

	private static final long serialVersionUID = -5076753471611116985L;

	private String guid;
	private long account;
	private String instrument;
	private double price;
	private int priceType;
	private int compareWay;
	private Date time;
	/**
	 * isPriceReach, reachPrice and reachTime start as 0, 0.0 and null and are independent of one
	 * another, so setting the flag does not fill the price or time.
	 */
	private int isPriceReach;
	private double reachPrice;
	private Date reachTime;

	public String getGuid() { return guid; }
	public void setGuid(String guid) { this.guid = guid; }
	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
	public int getPriceType() { return priceType; }
	public void setPriceType(int priceType) { this.priceType = priceType; }
	public int getCompareWay() { return compareWay; }
	public void setCompareWay(int compareWay) { this.compareWay = compareWay; }
	public Date getTime() { return time; }
	public void setTime(Date time) { this.time = time; }
	public int getIsPriceReach() { return isPriceReach; }
	public void setIsPriceReach(int isPriceReach) { this.isPriceReach = isPriceReach; }
	public double getReachPrice() { return reachPrice; }
	public void setReachPrice(double reachPrice) { this.reachPrice = reachPrice; }
	public Date getReachTime() { return reachTime; }
	public void setReachTime(Date reachTime) { this.reachTime = reachTime; }
}
