/*
 * Each field is settable after construction except the root name, which only the constructor sets.
 * Several getters return the same field: getComment returns the sign-up notice, getBankCodes
 * returns the bank code map, and getParams and getParameterMap return the other-info map. All of
 * them return the stored objects themselves, so a change made through one is seen through the
 * others.
 */
package unnamed;

import java.util.Map;

import jedi.v7.bankserver.comm.struct.BankResponse;

/**
 * One bank's description as the bank server sends it in XML (TradingHours.parseBankResponse): the bank codes, the
 * other parameters (merchant, sign-up URL...), the sign-up notice and the public notice.
 */
public class BankResponseInfo implements BankResponse {
	private String rootName;
	/**
	 * The three flags are false until their setters are called.
	 */
	private boolean dwNeed;
	private String signNotice;
	private Map<String, String> bankCodeMap;
	private boolean fromGw;
	private boolean anotherStreamId;
	private Map<String, String> otherInfoMap;
	private String publicNotice;

	public BankResponseInfo(String rootName) {
		this.rootName = rootName;
	}

	public String getRootName() {
		return rootName;
	}

	public boolean isDwNeed() {
		return dwNeed;
	}

	public void setDwNeed(boolean dwNeed) {
		this.dwNeed = dwNeed;
	}

	public String getSignNotice() {
		return signNotice;
	}

	public void setSignNotice(String signNotice) {
		this.signNotice = signNotice;
	}

	/** The notice shown above the sign-up form. */
	public String getComment() {
		return signNotice;
	}

	public Map<String, String> getBankCodeMap() {
		return bankCodeMap;
	}

	public Map getBankCodes() {
		return bankCodeMap;
	}

	/**
	 * Takes a raw Map and stores it as given, with no copy.
	 */
	public void setBankCodeMap(Map bankCodeMap) {
		this.bankCodeMap = bankCodeMap;
	}

	public boolean isFromGw() {
		return fromGw;
	}

	public void setFromGw(boolean fromGw) {
		this.fromGw = fromGw;
	}

	public boolean isAnotherStreamId() {
		return anotherStreamId;
	}

	public void setAnotherStreamId(boolean anotherStreamId) {
		this.anotherStreamId = anotherStreamId;
	}

	public Map<String, String> getOtherInfoMap() {
		return otherInfoMap;
	}

	public Map getParams() {
		return otherInfoMap;
	}

	public Map getParameterMap() {
		return otherInfoMap;
	}

	public void setOtherInfoMap(Map otherInfoMap) {
		this.otherInfoMap = otherInfoMap;
	}

	public String getPublicNotice() {
		return publicNotice;
	}

	public void setPublicNotice(String publicNotice) {
		this.publicNotice = publicNotice;
	}
}
