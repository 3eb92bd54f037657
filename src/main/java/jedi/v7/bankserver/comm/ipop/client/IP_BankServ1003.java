/*
 * Serializable request input that holds an account's identity, certificate and bank-account
 * details as plain fields. An open-ended string map carries any extra entries; every field is read
 * and written through a plain accessor.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_BankServ1003 extends IPFather {

	private static final long serialVersionUID = 4838480142094020859L;

	private long streamID;
	private String bankID;
	private String aeid;
	/**
	 * Kept as a plain String field that is written out with the rest of the object when it is
	 * serialized.
	 */
	private String password;
	private long account;
	private int certType;
	private String certNo;
	private String bankAcctNo;
	private String bankAcctName;
	private String bankAcctType;
	private String bankOpenName;
	private String bankCodeName;
	/**
	 * Created empty with each object, so setOtherInfo can put into it without a null check. As a
	 * HashMap it keeps no order of its entries.
	 */
	private Map<String, String> otherInfo = new HashMap<String, String>();

	public long getStreamID() {
		return streamID;
	}

	public void setStreamID(long streamID) {
		this.streamID = streamID;
	}

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public int getCertType() {
		return certType;
	}

	public void setCertType(int certType) {
		this.certType = certType;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getBankAcctNo() {
		return bankAcctNo;
	}

	public void setBankAcctNo(String bankAcctNo) {
		this.bankAcctNo = bankAcctNo;
	}

	public String getBankAcctName() {
		return bankAcctName;
	}

	public void setBankAcctName(String bankAcctName) {
		this.bankAcctName = bankAcctName;
	}

	public String getBankAcctType() {
		return bankAcctType;
	}

	public void setBankAcctType(String bankAcctType) {
		this.bankAcctType = bankAcctType;
	}

	public String getBankOpenName() {
		return bankOpenName;
	}

	public void setBankOpenName(String bankOpenName) {
		this.bankOpenName = bankOpenName;
	}

	public String getBankCodeName() {
		return bankCodeName;
	}

	public void setBankCodeName(String bankCodeName) {
		this.bankCodeName = bankCodeName;
	}

	/**
	 * Returns the live map, not a copy, so changes made through it show in this request.
	 */
	public Map<String, String> getOtherInfo() {
		return otherInfo;
	}

	/**
	 * Adds or replaces one entry rather than the whole map; for example, setOtherInfo("k","a")
	 * then setOtherInfo("k","b") leaves k mapped to b.
	 */
	public void setOtherInfo(String key, String value) {
		otherInfo.put(key, value);
	}
}
