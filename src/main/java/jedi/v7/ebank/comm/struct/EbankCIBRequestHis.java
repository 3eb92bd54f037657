/*
 * Holds a request history record as named entries of AbstractBasicData, keyed by a long requestId
 * that setRequestId names as the primary-key field. It shares thirteen key strings and accessors
 * with EbankCIBRequest. It drops checkStep, checkMsg and bankCustPwd and adds dealerName,
 * dealerIp, an int result, a String cdate and a Date ctime. Getters cast what getEntry returns and
 * turn any RuntimeException into null or a zero of the right type. Setters box and store through
 * setEntry.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

/**
 * 取回的请求历史
 */
public class EbankCIBRequestHis extends AbstractBasicData {

	private static final long serialVersionUID = 3378301100823365271L;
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
	public static final String dealerName = "dealerName";
	public static final String dealerIp = "dealerIp";
	public static final String result = "result";
	public static final String cdate = "cdate";
	/**
	 * cdate is kept as a String and ctime as a Date, so a date and a time for the same record are
	 * stored and read independently under two keys.
	 */
	public static final String ctime = "ctime";

	public long getRequestId() {
		try {
			// A requestId entry that is missing, or stored as anything other than a Long, lands in
			// the catch and reads as 0L.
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
		// Only setRequestId names a primary-key field in this class, as in EbankCIBRequest.
		this.setPrimayKey(requestId);
	}

	public int getRequestType() {
		try {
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
			long value = (Long) this.getEntry(account);
			return value;
		} catch (RuntimeException e) {
			// The int 0 here widens to 0L. Unset and zero account numbers read the same.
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
			double value = (Double) this.getEntry(money);
			return value;
		} catch (RuntimeException e) {
			// A history record whose amount was never set reads as 0.0 through the caught unboxing
			// failure.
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

	public String getDealerName() {
		try {
			String value = (String) this.getEntry(dealerName);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * fork情景，操作的用户名

	 * 
	 * @param value
	 */
	public void setDealerName(String value) {
		this.setEntry(dealerName, value);
	}

	public String getDealerIp() {
		try {
			String value = (String) this.getEntry(dealerIp);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * fork情景，操作主机ip

	 * 
	 * @param value
	 */
	public void setDealerIp(String value) {
		this.setEntry(dealerIp, value);
	}

	public int getResult() {
		try {
			// result here is a boxed Integer, while EbankCIBFileZongfenpingheng stores a String
			// under the same key string. A String placed under this key fails the cast and reads
			// as 0.
			int value = (Integer) this.getEntry(result);
			return value;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * fork后的银行处理结果

	 * 
	 * @param value
	 */
	public void setResult(int value) {
		// The int is autoboxed to Integer, the type getResult casts to.
		this.setEntry(result, value);
	}

	public String getCdate() {
		try {
			// cdate is returned exactly as stored. This class does not parse or check its format.
			String value = (String) this.getEntry(cdate);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 数据移动的系统日期

	 * 
	 * @param value
	 */
	public void setCdate(String value) {
		this.setEntry(cdate, value);
	}

	public Date getCtime() {
		try {
			// A ctime that was never set, or that holds a non-Date value, reads as null.
			Date value = (Date) this.getEntry(ctime);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * 数据移动的系统时间

	 * 
	 * @param value
	 */
	public void setCtime(Date value) {
		// ctime is stored independently of cdate. Setting one does not update the other.
		this.setEntry(ctime, value);
	}
}
