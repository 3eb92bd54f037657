/*
 * Holds one request-history record as named entries kept by the AbstractBasicData base class, not
 * in Java fields of its own. Each public String constant is the key under which a value is stored.
 * Each typed setter writes through setEntry, and the matching getter reads back through getEntry
 * and a cast. setRequestId also names requestId as the primary key through setPrimayKey, so the
 * key is only registered once that setter has run. Getters do not throw when a read fails: they
 * fall back to 0 for numeric fields and null for String and Date fields.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankAbchinaRequestHis extends AbstractBasicData {
	/**
	 * Keeps the serialized form fixed; changing it makes Java serialization reject instances
	 * written with the old value, throwing InvalidClassException.
	 */
	private static final long serialVersionUID = -2101684318922456744L;

	/**
	 * Each constant's value is the same text as its own name and is the entry key for both the
	 * setter and the getter, so changing a value changes where data is written and read, and
	 * entries stored under the old key are no longer found.
	 */
	public static final String requestId="requestId";//接口唯一编号
	public static final String requestType="requestType";//请求类型
	public static final String account="account";//客户的资金账号
	public static final String aeid="aeid";//证券子账号
	public static final String currency="currency";//币种
	public static final String money="money";//资金
	public static final String comment="comment";//签约备注
	public static final String userName="userName";//客户姓名
	public static final String ipAddress="ipAddress";//客户请求IP地址
	public static final String tradeDay="tradeDay";//交易日
	public static final String requestTime="requestTime";//请求时间
	public static final String bankRequestID1="bankRequestID1";//银行请求编号1
	public static final String bankRequestID2="bankRequestID2";//银行请求编号2
	public static final String bankOrderNo="bankOrderNo";//银行订单号
	public static final String bankCustName="bankCustName";//客户姓名
	public static final String bankCustomerNo="bankCustomerNo";//客户银行帐号
	public static final String bankCustSignInfo="bankCustSignInfo";//客户签名信息
	public static final String dealerName="dealerName";//操作员姓名
	public static final String dealerIp="dealerIp";//操作员IP地址
	public static final String result="result";//结果
	public static final String cdate="cdate";//插入时间
	public static final String ctime="ctime";//插入时间
	
	
	public EbankAbchinaRequestHis() {
		super();
	}
	
	/**
	 * The cast to Long is unboxed to long. A null entry throws NullPointerException, and an entry
	 * of another type, such as an Integer, throws ClassCastException. Both are caught and 0 is
	 * returned, so 0 cannot be told apart from an unset id.
	 */
	public long getRequestId() {
		try {
			long value = (Long)getEntry(requestId);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	/**
	 * The long is autoboxed to Long, which is the type getRequestId casts to. setPrimayKey runs
	 * after setEntry on every call; no other setter in this class touches the key.
	 */
	public void setRequestId(long _val) {
		setEntry(requestId,_val);
		setPrimayKey(requestId);
	}

	public int getRequestType() {
		try {
			int value = (Integer)getEntry(requestType);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setRequestType(int _val) {
		setEntry(requestType,_val);
	}

	public long getAccount() {
		try {
			long value = (Long)getEntry(account);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setAccount(long _val) {
		setEntry(account,_val);
	}

	/**
	 * For String getters a null entry casts to null without an exception. Only a value of another
	 * type reaches the catch, and null is returned in both cases.
	 */
	public String getAeid() {
		try {
			String value = (String)getEntry(aeid);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setAeid(String _val) {
		setEntry(aeid,_val);
	}

	public String getCurrency() {
		try {
			String value = (String)getEntry(currency);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setCurrency(String _val) {
		setEntry(currency,_val);
	}

	/**
	 * setMoney stores a Double. If an entry of another numeric type sits under the money key, for
	 * example an Integer 100, the cast fails and this returns 0, not 100.
	 */
	public double getMoney() {
		try {
			double value = (Double)getEntry(money);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setMoney(double _val) {
		setEntry(money,_val);
	}

	public String getComment() {
		try {
			String value = (String)getEntry(comment);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setComment(String _val) {
		setEntry(comment,_val);
	}

	public String getUserName() {
		try {
			String value = (String)getEntry(userName);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setUserName(String _val) {
		setEntry(userName,_val);
	}

	public String getIpAddress() {
		try {
			String value = (String)getEntry(ipAddress);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setIpAddress(String _val) {
		setEntry(ipAddress,_val);
	}

	public String getTradeDay() {
		try {
			String value = (String)getEntry(tradeDay);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setTradeDay(String _val) {
		setEntry(tradeDay,_val);
	}

	/**
	 * Returns null both when no Date is set and when the entry holds another type.
	 */
	public Date getRequestTime() {
		try {
			Date value = (Date)getEntry(requestTime);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setRequestTime(Date _val) {
		setEntry(requestTime,_val);
	}

	public String getBankRequestID1() {
		try {
			String value = (String)getEntry(bankRequestID1);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankRequestID1(String _val) {
		setEntry(bankRequestID1,_val);
	}

	public String getBankRequestID2() {
		try {
			String value = (String)getEntry(bankRequestID2);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankRequestID2(String _val) {
		setEntry(bankRequestID2,_val);
	}

	public String getBankOrderNo() {
		try {
			String value = (String)getEntry(bankOrderNo);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankOrderNo(String _val) {
		setEntry(bankOrderNo,_val);
	}

	public String getBankCustName() {
		try {
			String value = (String)getEntry(bankCustName);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankCustName(String _val) {
		setEntry(bankCustName,_val);
	}

	public String getBankCustomerNo() {
		try {
			String value = (String)getEntry(bankCustomerNo);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankCustomerNo(String _val) {
		setEntry(bankCustomerNo,_val);
	}

	public String getBankCustSignInfo() {
		try {
			String value = (String)getEntry(bankCustSignInfo);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankCustSignInfo(String _val) {
		setEntry(bankCustSignInfo,_val);
	}

	public String getDealerName() {
		try {
			String value = (String)getEntry(dealerName);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setDealerName(String _val) {
		setEntry(dealerName,_val);
	}

	public String getDealerIp() {
		try {
			String value = (String)getEntry(dealerIp);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setDealerIp(String _val) {
		setEntry(dealerIp,_val);
	}

	/**
	 * result, like requestType, is an int with no range check in this class. 0 is also the
	 * fallback when the read fails, so a stored 0 looks the same as an unset result.
	 */
	public int getResult() {
		try {
			int value = (Integer)getEntry(result);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setResult(int _val) {
		setEntry(result,_val);
	}

	/**
	 * cdate is kept as a String while ctime is a Date. They are set separately, and nothing in
	 * this class keeps the two consistent.
	 */
	public String getCdate() {
		try {
			String value = (String)getEntry(cdate);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setCdate(String _val) {
		setEntry(cdate,_val);
	}

	public Date getCtime() {
		try {
			Date value = (Date)getEntry(ctime);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setCtime(Date _val) {
		setEntry(ctime,_val);
	}
}
