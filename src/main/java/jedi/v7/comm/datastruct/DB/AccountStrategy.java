/*
 * Serializable account row: a long account number, aeid, group name, base currency, a long IBAC,
 * int flags isDead, isTradeable and isUptrade, a charge strategy ID and the last trade time.
 * AccountStore reads account, aeid, groupName and basicCurrency from it.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;
import java.util.Date;

public class AccountStrategy implements Serializable {

	private static final long serialVersionUID = 3196988320365141533L;

	/**
	 * account reads 0 until set, and AccountStore returns it unchanged as its account ID.
	 */
	private long account;
	private String aeid;
	private String groupName;
	private String basicCurrency;
	private long IBAC;
	/**
	 * The is- flags are ints, not booleans, so any integer can be stored; the setters do not limit
	 * the values.
	 */
	private int isDead;
	private int isTradeable;
	private int isUptrade;
	private String chargeStrategeID;
	/**
	 * lastTradeTime is stored and returned by reference and is null until set.
	 */
	private Date lastTradeTime;

	public long getAccount() { return account; }
	public void setAccount(long account) { this.account = account; }
	public String getAeid() { return aeid; }
	public void setAeid(String aeid) { this.aeid = aeid; }
	public String getGroupName() { return groupName; }
	public void setGroupName(String groupName) { this.groupName = groupName; }
	public String getBasicCurrency() { return basicCurrency; }
	public void setBasicCurrency(String basicCurrency) { this.basicCurrency = basicCurrency; }
	public long getIBAC() { return IBAC; }
	public void setIBAC(long IBAC) { this.IBAC = IBAC; }
	public int getIsDead() { return isDead; }
	public void setIsDead(int isDead) { this.isDead = isDead; }
	public int getIsTradeable() { return isTradeable; }
	public void setIsTradeable(int isTradeable) { this.isTradeable = isTradeable; }
	public int getIsUptrade() { return isUptrade; }
	public void setIsUptrade(int isUptrade) { this.isUptrade = isUptrade; }
	public String getChargeStrategeID() { return chargeStrategeID; }
	public void setChargeStrategeID(String chargeStrategeID) { this.chargeStrategeID = chargeStrategeID; }
	public Date getLastTradeTime() { return lastTradeTime; }
	public void setLastTradeTime(Date lastTradeTime) { this.lastTradeTime = lastTradeTime; }
}
