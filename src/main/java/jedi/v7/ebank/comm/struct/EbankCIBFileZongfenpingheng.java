/*
 * Holds one file header with a trade day, creation time, code, a String result and two double
 * totals, all kept as named entries of AbstractBasicData. Setters store through setEntry, and
 * getters cast what getEntry returns. The getters turn any RuntimeException into null or 0.0. Only
 * setTradeday also calls setPrimayKey.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

/**
 总分平衡文件的头记录
 */
public class EbankCIBFileZongfenpingheng extends AbstractBasicData {

	private static final long serialVersionUID = 7032118893731268622L;
	public static final String tradeday = "tradeday";
	public static final String createTime = "createTime";
	public static final String code = "code";
	/**
	 * result is stored and read as a String here. The history record class keeps a field under the
	 * same key string as an int.
	 */
	public static final String result = "result";
	public static final String accountMoneySummary = "accountMoneySummary";
	public static final String summaryAccountMoney = "summaryAccountMoney";

	public String getTradeday() {
		try {
			String value = (String) this.getEntry(tradeday);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	public void setTradeday(String value) {
		this.setEntry(tradeday, value);
		// setTradeday is the only setter in this class that names a primary-key field.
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

	public String getResult() {
		try {
			String value = (String) this.getEntry(result);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}

	public void setResult(String value) {
		this.setEntry(result, value);
	}

	public double getAccountMoneySummary() {
		try {
			// The two double totals are kept under separate keys, and this class never compares
			// them. An unset total reads as 0.0 through the caught unboxing failure.
			double value = (Double) this.getEntry(accountMoneySummary);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}

	public void setAccountMoneySummary(double value) {
		this.setEntry(accountMoneySummary, value);
	}

	public double getSummaryAccountMoney() {
		try {
			double value = (Double) this.getEntry(summaryAccountMoney);
			return value;
		} catch (RuntimeException e) {
			return 0.0;
		}
	}

	public void setSummaryAccountMoney(double value) {
		this.setEntry(summaryAccountMoney, value);
	}
}
