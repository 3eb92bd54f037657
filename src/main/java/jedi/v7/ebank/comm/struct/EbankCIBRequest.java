/*
 * Holds one request as named entries of AbstractBasicData, keyed by a long requestId that
 * setRequestId also names as the primary-key field. It covers an account number, amount, currency,
 * bank customer details, user and IP address, plus a checkStep/checkMsg pair for validation state.
 * Each getter casts the stored value to its declared type. A missing or mistyped value becomes
 * null, 0, 0L or 0.0 instead of an exception. EbankCIBRequestHis repeats thirteen of these sixteen
 * keys, and nothing in this class copies between the two.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

/**
 * 取回的请求
 */
public class EbankCIBRequest extends AbstractBasicData {

	private static final long serialVersionUID = 5317094590916348641L;
	public static final String requestId = "requestId";
	public static final String requestType = "requestType";
	public static final String account = "account";
	public static final String aeid = "aeid";
	public static final String currency = "currency";
	public static final String money = "money";
	public static final String comment = "comment";
	public static final String userName = "userName";
	public static final String ipAddress = "ipAddress";
	public static final String tradeDay = "tradeDay";
	public static final String requestTime = "requestTime";
	public static final String bankCustName = "bankCustName";
	public static final String bankCustNo = "bankCustNo";
	public static final String checkStep = "checkStep";
	public static final String checkMsg = "checkMsg";
	public static final String bankCustPwd = "bankCustPwd";

	public long getRequestId() {
		try {
			// An absent requestId makes unboxing throw inside the try, so this returns 0L. The
			// caller sees 0 rather than an error.
			long value = (Long) this.getEntry(requestId);
			return value;
		} catch (RuntimeException e) {
			return 0L;
		}
	}

	/**
	 * 内部逻辑编号

	 * 
	 * @param value
	 */
	public void setRequestId(long value) {
		this.setEntry(requestId, value);
		// setRequestId is the only setter here that calls setPrimayKey.
		this.setPrimayKey(requestId);
	}

	public int getRequestType() {
		try {
			// requestType is held as a boxed Integer. The meaning of each number is defined
			// outside this class, and an unset type reads as 0.
			int value = (Integer) this.getEntry(requestType);
			return value;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * 参考IEbankToCibDevice
	 * 
	 * @param value
	 */
	public void setRequestType(int value) {
		this.setEntry(requestType, value);
	}

	public long getAccount() {
		try {
			// The int literal 0 in the catch widens to the long 0L, so an unset account number
			// reads as 0.
			long value = (Long) this.getEntry(account);
			return value;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * 账户号

	 * 
	 * @param value
	 */
	public void setAccount(long value) {
		this.setEntry(account, value);
	}

	public String getAeid() {
		try {
			String value = (String) this.getEntry(aeid);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	public void setAeid(String value) {
		this.setEntry(aeid, value);
	}

	public String getCurrency() {
		try {
			String value = (String) this.getEntry(currency);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 币种

	 * 
	 * @param value
	 */
	public void setCurrency(String value) {
		this.setEntry(currency, value);
	}

	public double getMoney() {
		try {
			// money is a double, so amounts carry binary floating-point rounding. For example, 0.1
			// plus 0.2 stored here reads back as 0.30000000000000004, not 0.3.
			double value = (Double) this.getEntry(money);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}

	/**
	 * 金额

	 * 
	 * @param value
	 */
	public void setMoney(double value) {
		this.setEntry(money, value);
	}

	public String getComment() {
		try {
			String value = (String) this.getEntry(comment);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 银行备注
	 * 
	 * @param value
	 */
	public void setComment(String value) {
		this.setEntry(comment, value);
	}

	public String getUserName() {
		try {
			String value = (String) this.getEntry(userName);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 用户名

	 * 
	 * @param value
	 */
	public void setUserName(String value) {
		this.setEntry(userName, value);
	}

	public String getIpAddress() {
		try {
			String value = (String) this.getEntry(ipAddress);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * IP地址

	 * 
	 * @param value
	 */
	public void setIpAddress(String value) {
		this.setEntry(ipAddress, value);
	}

	public String getTradeDay() {
		try {
			String value = (String) this.getEntry(tradeDay);
			// The key string is tradeDay with a capital D, a different string from the tradeday
			// key of the file-header classes.
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 银行的交易日

	 * 
	 * @param value
	 */
	public void setTradeDay(String value) {
		this.setEntry(tradeDay, value);
	}

	public Date getRequestTime() {
		try {
			Date value = (Date) this.getEntry(requestTime);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 银行端的请求日期时间

	 * 
	 * @param value
	 */
	public void setRequestTime(Date value) {
		this.setEntry(requestTime, value);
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

	 * 
	 * @param value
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
	 * 客户证件id

	 * 
	 * @param value
	 */
	public void setBankCustNo(String value) {
		this.setEntry(bankCustNo, value);
	}

	public int getCheckStep() {
		try {
			// An unset checkStep reads as 0, so a caller cannot tell a request with no recorded
			// step from one explicitly set to step 0.
			int value = (Integer) this.getEntry(checkStep);
			return value;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * 此元组当前的验证状态

	 * 
	 * @param value
	 */
	public void setCheckStep(int value) {
		// checkStep and checkMsg are separate entries. Setting a new step does not clear an
		// earlier message.
		this.setEntry(checkStep, value);
	}

	public String getCheckMsg() {
		try {
			String value = (String) this.getEntry(checkMsg);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 验证得到的msg信息

	 * 
	 * @param value
	 */
	public void setCheckMsg(String value) {
		this.setEntry(checkMsg, value);
	}

	public String getBankCustPwd() {
		try {
			// Stored and returned as a plain String like every other text field in this class.
			String value = (String) this.getEntry(bankCustPwd);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 客户的绑定密码

	 * 
	 * @param value
	 */
	public void setBankCustPwd(String value) {
		this.setEntry(bankCustPwd, value);
	}
}
