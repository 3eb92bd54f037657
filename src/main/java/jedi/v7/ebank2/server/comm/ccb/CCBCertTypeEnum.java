/*
 * Enum of three certificate types, each pairing a one-character code string with a display
 * description.
 */
package jedi.v7.ebank2.server.comm.ccb;

/**
 * 建行签约证件类型
 */
public enum CCBCertTypeEnum {
	ID_CARD("1", "身份证"),
	YING_YE_CARD("2", "营业执照"),
	JI_GOU_CARD("3", "机构代码证");

	private final String code;
	private final String desc;

	/**
	 * Enum constructors run once per constant when the class loads.
	 */
	private CCBCertTypeEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
