/*
 * Holds one transfer-detail row as keyed entries in AbstractBasicData: the accounts (bank and
 * futures), the day and creation time, the codes (code, tradeSource, fundtype) and the amount.
 * Setters store through setEntry, and getters read back through getEntry and a cast, returning
 * null or 0 on failure. As in EbankCIBFileFenfenhedui, both setTradeday and setFuturesAccount call
 * setPrimayKey.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankCIBFileJiaoyimingxi extends AbstractBasicData {

	private static final long serialVersionUID = -8323699959957926536L;
	public static final String tradeday="tradeday";//交易日
	public static final String createTime="createTime";//创建日期
	public static final String code="code";//交易代码
	public static final String bankAccount="bankAccount";//银行帐号
	public static final String futuresAccount="futuresAccount";//期货帐号
	public static final String tradeSource="tradeSource";//交易来源
	public static final String bankSeqNo="bankSeqNo";//银行流水号
	public static final String fundtype="fundtype";//资金类型
	public static final String amount="amount";//划转金额

	public EbankCIBFileJiaoyimingxi() {
		super();
	}

	public String getTradeday() {
		try {
			String value = (String)getEntry(tradeday);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setTradeday(String _val) {
		setEntry(tradeday,_val);
		setPrimayKey(tradeday);
	}

	public Date getCreateTime() {
		try {
			Date value = (Date)getEntry(createTime);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setCreateTime(Date _val) {
		setEntry(createTime,_val);
	}

	public String getCode() {
		try {
			String value = (String)getEntry(code);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setCode(String _val) {
		setEntry(code,_val);
	}

	public String getBankAccount() {
		try {
			String value = (String)getEntry(bankAccount);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankAccount(String _val) {
		setEntry(bankAccount,_val);
	}

	public String getFuturesAccount() {
		try {
			String value = (String)getEntry(futuresAccount);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setFuturesAccount(String _val) {
		setEntry(futuresAccount,_val);
		// This is the second setPrimayKey call in this class. The key registered after both
		// setters have run depends on the base class and on call order.
		setPrimayKey(futuresAccount);
	}

	public String getTradeSource() {
		try {
			String value = (String)getEntry(tradeSource);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setTradeSource(String _val) {
		setEntry(tradeSource,_val);
	}

	/**
	 * bankSeqNo is a String, so a sequence number's leading zeros are kept as given.
	 */
	public String getBankSeqNo() {
		try {
			String value = (String)getEntry(bankSeqNo);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankSeqNo(String _val) {
		setEntry(bankSeqNo,_val);
	}

	public String getFundtype() {
		try {
			String value = (String)getEntry(fundtype);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setFundtype(String _val) {
		setEntry(fundtype,_val);
	}
	
	/**
	 * amount is read through a cast to Double. A null entry, or an amount stored as another type
	 * such as a Long 100, gives 0 rather than 100, so a zero amount may mean unset.
	 */
	public double getAmount() {
		try {
			double value = (Double)getEntry(amount);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setAmount(double _val) {
		setEntry(amount,_val);
	}
}
