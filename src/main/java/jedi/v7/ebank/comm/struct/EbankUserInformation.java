/*
 * Holds one row of e-bank user data as keyed entries in the base class. Each public constant is an
 * entry key, each setter writes its key through setEntry, and each getter reads it through
 * getEntry and casts it. Getters turn any runtime failure into null, or 0 for the int field, so a
 * missing or mistyped entry never reaches callers as an exception. setAeid is the only setter that
 * also names the primary key.
 */
package jedi.v7.ebank.comm.struct;

/**
 * E银行用户信息表
 */
public class EbankUserInformation extends AbstractBasicData{

	private static final long serialVersionUID = -7953318222295773556L;

	public static final String aeid = "aeid";//柜员号

	public static final String bankName = "bankName";//银行名称

	public static final String effective = "effective";
	
	public static final String bankInformation = "bankInformation";//银行信息
	
	public static final String abcCustName="abcCustName";//农行柜台用户姓名
	
	public static final String abcCustNo="abcCustNo";//农行柜台用户号

	public String getAeid() {
		String value;
		try {
			value = (String) getEntry(aeid);
		} catch (RuntimeException re) {
			return null;
		}
		return value;
	}

	public void setAeid(String value) {
		this.setEntry(aeid, value);
		// Registers aeid as the primary key on every call.
		this.setPrimayKey(aeid);
	}

	public String getBankName() {
		String value;
		try {
			value = (String) getEntry(bankName);
		} catch (RuntimeException re) {
			return null;
		}
		return value;
	}

	public void setBankName(String value) {
		this.setEntry(bankName, value);
	}

	public int getEffective() {
		int value;
		try {
			// A stored null fails on unboxing with a NullPointerException, which the catch turns
			// into 0, so 0 can mean missing as well as a stored zero.
			value = (Integer) getEntry(effective);
		} catch (RuntimeException re) {
			return 0;
		}
		return value;
	}

	public void setEffective(int value) {
		this.setEntry(effective, value);
	}
	
	
	public String getBankInformation() {
		String value;
		try {
			value = (String) getEntry(bankInformation);
		} catch (RuntimeException re) {
			return null;
		}
		return value;
	}

	public void setBankInformation(String value) {
		this.setEntry(bankInformation, value);
	}

	
	public String getAbcCustName() {
		String value;
		try {
			value = (String) getEntry(abcCustName);
		} catch (RuntimeException re) {
			return null;
		}
		return value;
	}

	public void setAbcCustName(String value) {
		this.setEntry(abcCustName, value);
	}
	
	public String getAbcCustNo() {
		String value;
		try {
			value = (String) getEntry(abcCustNo);
		} catch (RuntimeException re) {
			return null;
		}
		return value;
	}

	public void setAbcCustNo(String value) {
		this.setEntry(abcCustNo, value);
	}
}
