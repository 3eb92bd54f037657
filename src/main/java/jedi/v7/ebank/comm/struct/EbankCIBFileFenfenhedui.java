/*
 * Holds one row of paired figures as keyed entries in AbstractBasicData: values under market* keys
 * sit beside values under the matching bank* keys for one trade day and futures account. Setters
 * store values with setEntry under the String constants, and getters read them back with getEntry
 * plus a cast, turning read failures into 0 or null. Both setTradeday and setFuturesAccount call
 * setPrimayKey, so the registered key depends on those calls and on how the base class handles a
 * second call. Nothing here compares the two sides; reason is only a stored String.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankCIBFileFenfenhedui extends AbstractBasicData {

	private static final long serialVersionUID = 8259917781285162813L;
	/**
	 * Every key value equals its constant name. The six market* keys and six bank* keys are
	 * parallel: each market figure has a bank counterpart with the same suffix.
	 */
	public static final String tradeday="tradeday";//交易日
	public static final String createTime="createTime";//创建日期
	public static final String code="code";//交易代码
	public static final String bankAccount="bankAccount";//银行帐号
	public static final String futuresAccount="futuresAccount";//期货帐号
	public static final String reason="reason";//原因
	public static final String marketAlwaysInterests="marketAlwaysInterests";
	public static final String marketCashInterests="marketCashInterests";
	public static final String marketBillInterests="marketBillInterests";
	public static final String marketAvailableMoney="marketAvailableMoney";//可用资金
	public static final String marketOccupyMoney="marketOccupyMoney";
	public static final String marketOccupyLoan="marketOccupyLoan";
	public static final String bankAlwaysInterests="bankAlwaysInterests";
	public static final String bankCashInterests="bankCashInterests";
	public static final String bankBillInterests="bankBillInterests";
	public static final String bankAvailableMoney="bankAvailableMoney";//可用资金
	public static final String bankOccupyMoney="bankOccupyMoney";
	public static final String bankOccupyLoan="bankOccupyLoan";

	public EbankCIBFileFenfenhedui() {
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
		// Registers tradeday as the primary-key field; setFuturesAccount also calls setPrimayKey,
		// with its own key.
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
		// setters have run depends on setPrimayKey in the base class and on the order in which the
		// two setters are called.
		setPrimayKey(futuresAccount);
	}

	public String getReason() {
		try {
			String value = (String)getEntry(reason);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setReason(String _val) {
		setEntry(reason,_val);
	}
	
	/**
	 * Double getters cast and then unbox, so a null entry or one stored as another type returns 0.
	 * A stored 0.0 and an unset figure therefore look the same when market and bank values are
	 * compared.
	 */
	public double getMarketAlwaysInterests() {
		try {
			double value = (Double)getEntry(marketAlwaysInterests);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setMarketAlwaysInterests(double _val) {
		setEntry(marketAlwaysInterests,_val);
	}

	public double getMarketCashInterests() {
		try {
			double value = (Double)getEntry(marketCashInterests);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setMarketCashInterests(double _val) {
		setEntry(marketCashInterests,_val);
	}

	public double getMarketBillInterests() {
		try {
			double value = (Double)getEntry(marketBillInterests);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setMarketBillInterests(double _val) {
		setEntry(marketBillInterests,_val);
	}

	/**
	 * Example: setting marketAvailableMoney to 1500.0 and leaving bankAvailableMoney unset reads
	 * back 1500.0 and 0.0 from the two getters.
	 */
	public double getMarketAvailableMoney() {
		try {
			double value = (Double)getEntry(marketAvailableMoney);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setMarketAvailableMoney(double _val) {
		setEntry(marketAvailableMoney,_val);
	}

	public double getMarketOccupyMoney() {
		try {
			double value = (Double)getEntry(marketOccupyMoney);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setMarketOccupyMoney(double _val) {
		setEntry(marketOccupyMoney,_val);
	}

	public double getMarketOccupyLoan() {
		try {
			double value = (Double)getEntry(marketOccupyLoan);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setMarketOccupyLoan(double _val) {
		setEntry(marketOccupyLoan,_val);
	}

	public double getBankAlwaysInterests() {
		try {
			double value = (Double)getEntry(bankAlwaysInterests);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setBankAlwaysInterests(double _val) {
		setEntry(bankAlwaysInterests,_val);
	}

	public double getBankCashInterests() {
		try {
			double value = (Double)getEntry(bankCashInterests);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setBankCashInterests(double _val) {
		setEntry(bankCashInterests,_val);
	}

	public double getBankBillInterests() {
		try {
			double value = (Double)getEntry(bankBillInterests);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setBankBillInterests(double _val) {
		setEntry(bankBillInterests,_val);
	}

	public double getBankAvailableMoney() {
		try {
			double value = (Double)getEntry(bankAvailableMoney);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setBankAvailableMoney(double _val) {
		setEntry(bankAvailableMoney,_val);
	}

	public double getBankOccupyMoney() {
		try {
			double value = (Double)getEntry(bankOccupyMoney);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setBankOccupyMoney(double _val) {
		setEntry(bankOccupyMoney,_val);
	}

	public double getBankOccupyLoan() {
		try {
			double value = (Double)getEntry(bankOccupyLoan);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	/**
	 * Like the other figure setters, this accepts any double, including negatives and NaN, with no
	 * check in this class.
	 */
	public void setBankOccupyLoan(double _val) {
		setEntry(bankOccupyLoan,_val);
	}
}
