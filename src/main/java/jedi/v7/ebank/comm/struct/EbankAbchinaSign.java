/*
 * Holds one signing record as keyed entries in the AbstractBasicData base class, with
 * bankRequestID as the key field: its setter is the only one that calls setPrimayKey. Each setter
 * stores its value with setEntry under the matching String constant, and each getter reads it back
 * with getEntry and a cast. Getters return 0 or null instead of throwing when the read fails.
 * Values such as isBankResponse that read like yes/no flags are stored as plain ints.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankAbchinaSign extends AbstractBasicData {
	private static final long serialVersionUID = 5283158859460789844L;
	
	/**
	 * These keys belong to this class's own entries, even where names match
	 * EbankAbchinaRequestHis, such as aeid, dealerName and bankCustSignInfo. The customer account
	 * key here is bankCustNo, while the request history uses bankCustomerNo, so code copying
	 * values between the two classes must map that name.
	 */
	public static final String bankRequestID="bankRequestID";//执行签约唯一ID
	public static final String signType="signType";//签约类型
	public static final String aeid="aeid";//证券子账号
	public static final String bankCustName="bankCustName";//客户姓名
	public static final String bankCustNo="bankCustNo";//客户银行帐号
	public static final String bankCustSignInfo="bankCustSignInfo";//客户签名信息
	public static final String signTime="signTime";//发起签约时间
	public static final String isBankResponse="isBankResponse";//银行是否返回
	public static final String bankResult="bankResult";//结果
	public static final String bankErrCode="bankErrCode";//错误码
	public static final String bankErrMsg="bankErrMsg";//错误信息
	public static final String logLevel="logLevel";//日志等级
	public static final String dealerOperate="dealerOperate";//操作员操作
	public static final String dealerName="dealerName";//操作员姓名
	public static final String dealerIp="dealerIp";//操作员IP地址
	
	public EbankAbchinaSign() {
		super();
	}

	public String getBankRequestID() {
		try {
			String value = (String)getEntry(bankRequestID);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	/**
	 * Stores the id first, then registers bankRequestID as the primary-key field. This is the only
	 * setter in the class that affects the key.
	 */
	public void setBankRequestID(String _val) {
		setEntry(bankRequestID,_val);
		setPrimayKey(bankRequestID);
	}

	public String getSignType() {
		try {
			String value = (String)getEntry(signType);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setSignType(String _val) {
		setEntry(signType,_val);
	}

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

	public String getBankCustNo() {
		try {
			String value = (String)getEntry(bankCustNo);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankCustNo(String _val) {
		setEntry(bankCustNo,_val);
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

	public Date getSignTime() {
		try {
			Date value = (Date)getEntry(signTime);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setSignTime(Date _val) {
		setEntry(signTime,_val);
	}

	/**
	 * isBankResponse and bankResult are read through a cast to Integer. A null or non-Integer
	 * entry gives 0, so 0 also stands for unset.
	 */
	public int getIsBankResponse() {
		try {
			int value = (Integer)getEntry(isBankResponse);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setIsBankResponse(int _val) {
		setEntry(isBankResponse,_val);
	}

	public int getBankResult() {
		try {
			int value = (Integer)getEntry(bankResult);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	public void setBankResult(int _val) {
		setEntry(bankResult,_val);
	}

	public String getBankErrCode() {
		try {
			String value = (String)getEntry(bankErrCode);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankErrCode(String _val) {
		setEntry(bankErrCode,_val);
	}

	public String getBankErrMsg() {
		try {
			String value = (String)getEntry(bankErrMsg);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setBankErrMsg(String _val) {
		setEntry(bankErrMsg,_val);
	}

	public int getLogLevel() {
		try {
			int value = (Integer)getEntry(logLevel);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return 0;
	}

	/**
	 * Any int is accepted for logLevel; no range is enforced in this class.
	 */
	public void setLogLevel(int _val) {
		setEntry(logLevel,_val);
	}

	/**
	 * Uses the same fallback as the other int getters: a failed cast or a null unboxing is caught
	 * and 0 is returned.
	 */
	public int getDealerOperate() {
		try {
			int value = (Integer)getEntry(dealerOperate);
			return value;
		}
		catch(RuntimeException e){
			
		}
		
		return 0;
	}

	public void setDealerOperate(int _val) {
		setEntry(dealerOperate,_val);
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

	
	
}
