/*
 * Keeps the header values of another per-trading-day file as string-keyed entries of
 * AbstractBasicData. It has the same five leading keys as EbankCIBFileRizhongduizhang and six
 * double fields under their own key strings. It uses the same accessor pattern: a setter boxes and
 * stores through setEntry, and a getter casts what getEntry returns. Any RuntimeException during a
 * read becomes null or 0.0. setTradeday and setFuturesAccount each also hand their key name to
 * setPrimayKey.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

/**每个交易日的日中清算文件的头文件记录
 */
public class EbankCIBFileRizhongqinsuan extends AbstractBasicData {
	
	private static final long serialVersionUID = 2509376025974686376L;
	/**
	 * These key strings match those in EbankCIBFileRizhongduizhang only for the first five fields.
	 * The six double fields use different strings, so a record of one class does not answer the
	 * other's amount getters.
	 */
	public static final String tradeday = "tradeday";
	public static final String createTime = "createTime";
	public static final String code = "code";
	public static final String bankAccount = "bankAccount";
	public static final String futuresAccount = "futuresAccount";
	public static final String marketInterestChange = "marketInterestChange";
	public static final String cashInterestChange = "cashInterestChange";
	public static final String billInterestChange = "billInterestChange";
	public static final String availableMoneyChange = "availableMoneyChange";
	public static final String occupyMoneyChange = "occupyMoneyChange";
	public static final String occupyLoanChange = "occupyLoanChange";
	
	public String getTradeday() {
		try {
			// A null entry passes the String cast and is returned as null. Only a non-String value
			// or an exception from getEntry reaches the catch.
			String value = (String) this.getEntry(tradeday);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	
	public void setTradeday(String value) {
		this.setEntry(tradeday, value);
		// Called together with setFuturesAccount, setPrimayKey receives two different names. The
		// order in which a caller runs the two setters decides which name was passed last.
		this.setPrimayKey(tradeday);
	}
	
	public Date getCreateTime() {
		try {
			// A createTime stored as anything other than a java.util.Date, such as a formatted
			// String, fails this cast and reads as null.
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
	
	public double getMarketInterestChange() {
		try {
			// Reading an unset change returns 0.0 because unboxing null throws inside the try. A
			// caller cannot tell a missing value from a real zero change.
			double value = (Double) this.getEntry(marketInterestChange);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setMarketInterestChange(double value) {
		// Autoboxing stores a Double here, which is the exact type the matching getter casts to.
		// Storing a Float or Integer under this key by other means would read back as 0.0.
		this.setEntry(marketInterestChange, value);
	}
	
	public double getCashInterestChange() {
		try {
			double value = (Double) this.getEntry(cashInterestChange);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setCashInterestChange(double value) {
		this.setEntry(cashInterestChange, value);
	}
	
	public double getBillInterestChange() {
		try {
			double value = (Double) this.getEntry(billInterestChange);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setBillInterestChange(double value) {
		this.setEntry(billInterestChange, value);
	}
	
	public double getAvailableMoneyChange() {
		try {
			double value = (Double) this.getEntry(availableMoneyChange);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setAvailableMoneyChange(double value) {
		this.setEntry(availableMoneyChange, value);
	}
	
	public double getOccupyMoneyChange() {
		try {
			double value = (Double) this.getEntry(occupyMoneyChange);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setOccupyMoneyChange(double value) {
		this.setEntry(occupyMoneyChange, value);
	}
	
	public double getOccupyLoanChange() {
		try {
			double value = (Double) this.getEntry(occupyLoanChange);
			// Same fallback as the other double getters: a missing or mistyped entry yields 0.0
			// instead of an exception.
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	
	public void setOccupyLoanChange(double value) {
		this.setEntry(occupyLoanChange, value);
	}
}
