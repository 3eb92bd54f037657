/*
 * Stores the header values of one per-trading-day file as named entries in the AbstractBasicData
 * base. Each field is written by setEntry and read back by getEntry under a key string equal to
 * its constant's name. Setters box primitives (double becomes Double) and getters cast back to
 * that type, so a value must go in with the same boxed type to read back. Getters catch any
 * RuntimeException and fall back to null or 0.0. Both setTradeday and setFuturesAccount also pass
 * their key name to setPrimayKey.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

/**
 每个交易日的日中核对文件的头文件记录
 */
public class EbankCIBFileRizhongduizhang extends AbstractBasicData {
	
	private static final long serialVersionUID = -3790188738414424147L;
	/**
	 * Each key constant holds a string identical to its own name, and setEntry and getEntry use
	 * these strings as keys, so editing one changes where that field is stored and read.
	 */
	public static final String tradeday = "tradeday";
	public static final String createTime = "createTime";
	public static final String code = "code";
	public static final String bankAccount = "bankAccount";
	public static final String futuresAccount = "futuresAccount";
	public static final String marketInterests = "marketInterests";
	public static final String cashInterests = "cashInterests";
	public static final String billInterests = "billInterests";
	public static final String availableMoney = "availableMoney";
	public static final String occupyMoney = "occupyMoney";
	public static final String occupyLoan = "occupyLoan";
	
	public String getTradeday() {
		try {
			// An unset entry is just null and casts to null without error, so this returns null
			// then. The catch covers a RuntimeException from getEntry or a stored value that is
			// not a String.
			String value = (String) this.getEntry(tradeday);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	
	public void setTradeday(String value) {
		this.setEntry(tradeday, value);
		// setFuturesAccount also calls setPrimayKey with its own key, so whichever of the two
		// setters runs later is the one that passed its name last.
		this.setPrimayKey(tradeday);
	}
	
	public Date getCreateTime() {
		try {
			Date value = (Date) this.getEntry(createTime);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	
	public void setCreateTime(Date value) {
		this.setEntry(createTime, value);
	}
	
	public String getCode() {
		try {
			String value = (String) this.getEntry(code);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	
	public void setCode(String value) {
		this.setEntry(code, value);
	}
	
	public String getBankAccount() {
		try {
			String value = (String) this.getEntry(bankAccount);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	
	public void setBankAccount(String value) {
		this.setEntry(bankAccount, value);
	}
	
	public String getFuturesAccount() {
		try {
			String value = (String) this.getEntry(futuresAccount);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	
	public void setFuturesAccount(String value) {
		this.setEntry(futuresAccount, value);
		this.setPrimayKey(futuresAccount);
	}
	
	public double getMarketInterests() {
		try {
			// The cast to Double is unboxed at once. No entry gives a NullPointerException, and a
			// value of another type (an Integer 5, say) gives a ClassCastException. Both are
			// caught and 0.0 is returned, which looks the same as a stored zero.
			double value = (Double) this.getEntry(marketInterests);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setMarketInterests(double value) {
		this.setEntry(marketInterests, value);
	}
	
	public double getCashInterests() {
		try {
			double value = (Double) this.getEntry(cashInterests);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setCashInterests(double value) {
		this.setEntry(cashInterests, value);
	}
	
	public double getBillInterests() {
		try {
			double value = (Double) this.getEntry(billInterests);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setBillInterests(double value) {
		this.setEntry(billInterests, value);
	}
	
	public double getAvailableMoney() {
		try {
			double value = (Double) this.getEntry(availableMoney);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setAvailableMoney(double value) {
		this.setEntry(availableMoney, value);
	}
	
	public double getOccupyMoney() {
		try {
			double value = (Double) this.getEntry(occupyMoney);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setOccupyMoney(double value) {
		this.setEntry(occupyMoney, value);
	}
	
	public double getOccupyLoan() {
		try {
			double value = (Double) this.getEntry(occupyLoan);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setOccupyLoan(double value) {
		this.setEntry(occupyLoan, value);
	}
}
