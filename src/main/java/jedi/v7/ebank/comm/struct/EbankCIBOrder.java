/*
 * Holds one order record as named entries of AbstractBasicData: a long order id, String bank
 * fields, a double amount and two int flags. Each setter boxes its argument and stores it with
 * setEntry. The matching getter casts it back and returns null, 0, 0L or 0.0 when getEntry or the
 * cast throws a RuntimeException. setOrderId is the only setter that also calls setPrimayKey.
 */
package jedi.v7.ebank.comm.struct;

/**
 跟银行划卡 冲正 对账的时候的数据交换所用的数据结构
 */
public class EbankCIBOrder extends AbstractBasicData {
	
	private static final long serialVersionUID = -6536457908646229692L;
	public static final String orderId = "orderId";
	public static final String bankOrderType = "bankOrderType";
	public static final String bankPayMoney = "bankPayMoney";
	public static final String bankOrderNo = "bankOrderNo";
	public static final String bankCustName = "bankCustName";
	public static final String bankCustNo = "bankCustNo";
	public static final String isBankResponse = "isBankResponse";
	public static final String bankResult = "bankResult";
	public static final String bankErrCode = "bankErrCode";
	public static final String bankErrMsg = "bankErrMsg";
	
	public long getOrderId() {
		try {
			// The (Long) cast only accepts a boxed Long. An order id stored as an Integer, for
			// example 42, throws ClassCastException here and is returned as 0L.
			long value = (Long) this.getEntry(orderId);
			return value;
		} catch (RuntimeException e) {
			return 0L;
		}
	}	

	/**
	 订单号

	
	 @param value
	 */
	public void setOrderId(long value) {
		this.setEntry(orderId, value);
		// orderId is named as the primary-key field right after its value is stored. No other
		// setter in this class calls setPrimayKey.
		this.setPrimayKey(orderId);
	}
	
	public String getBankOrderType() {
		try {
			String value = (String) this.getEntry(bankOrderType);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	/**
	 orderType是银行的对账文件格式，需要进行对应

	
	 @param value
	 */
	public void setBankOrderType(String value) {
		this.setEntry(bankOrderType, value);
	}
	
	public double getBankPayMoney() {
		try {
			// An amount that was never set unboxes from null, throws, and comes back as 0.0, the
			// same as a real zero payment.
			double value = (Double) this.getEntry(bankPayMoney);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}	

	/**
	 支付金额
	
	 @param value
	 */
	public void setBankPayMoney(double value) {
		this.setEntry(bankPayMoney, value);
	}
	
	public String getBankOrderNo() {
		try {
			String value = (String) this.getEntry(bankOrderNo);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	/**
	 银行订单号

	
	 @param value
	 */
	public void setBankOrderNo(String value) {
		this.setEntry(bankOrderNo, value);
	}
	
	public String getBankCustName() {
		try {
			String value = (String) this.getEntry(bankCustName);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	/**
	 * 客户姓名

	 @param value
	 */
	public void setBankCustName(String value) {
		this.setEntry(bankCustName, value);
	}
	
	public String getBankCustNo() {
		try {
			String value = (String) this.getEntry(bankCustNo);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	/**
	 * 证件号码

	 @param value
	 */

	public void setBankCustNo(String value) {
		this.setEntry(bankCustNo, value);
	}
	
	public int getIsBankResponse() {
		try {
			// The int flags have no fixed range in this class. Any int is stored, and a missing
			// entry reads as 0.
			int value = (Integer) this.getEntry(isBankResponse);
			return value;
		} catch (RuntimeException e) {
			return 0;
		}
	}	

	/**
	 是否经过银行交易响应的

	
	 @param value
	 */
	public void setIsBankResponse(int value) {
		this.setEntry(isBankResponse, value);
	}
	
	public int getBankResult() {
		try {
			// bankResult is an int with 0 as the fallback, so an unset result and a result
			// explicitly set to 0 read the same.
			int value = (Integer) this.getEntry(bankResult);
			return value;
		} catch (RuntimeException e) {
			return 0;
		}
	}	

	/**
	 * 交易结果

	 @param value
	 */
	public void setBankResult(int value) {
		this.setEntry(bankResult, value);
	}
	
	public String getBankErrCode() {
		try {
			String value = (String) this.getEntry(bankErrCode);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	/**
	 * 错误码

	 @param value
	 */
	public void setBankErrCode(String value) {
		// Error code and message are independent String entries, and setting one leaves the other
		// unchanged.
		this.setEntry(bankErrCode, value);
	}
	
	public String getBankErrMsg() {
		try {
			String value = (String) this.getEntry(bankErrMsg);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	/**
	 * 错误信息

	 @param value
	 */
	public void setBankErrMsg(String value) {
		this.setEntry(bankErrMsg, value);
	}
}
