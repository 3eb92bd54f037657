/*
 * Lists the bank channels, each pairing a name looked up in bank.properties with a fixed two-digit
 * code. getBankIdByCode maps a code back to its constant by scanning values(). EbankIPFather uses
 * it to take a message's bank from its class name.
 */
package jedi.v7.ebank2.comm;

/**
 * 银行标识枚举
 */
public enum BankId {
    /**
     * Each name is the bank.properties value under that key, or null if the key is absent. The
     * codes run from 00 to 11 without gaps.
     */
    GENERAL(BankProperties.properties.getProperty("GENERAL"), "00"),
    PSBC(BankProperties.properties.getProperty("PSBC"), "01"),
    CCB(BankProperties.properties.getProperty("CCB"), "02"),
    ALLINPAY(BankProperties.properties.getProperty("ALLINPAY"), "03"),
    ChinaPayMPI(BankProperties.properties.getProperty("ChinaPayMPI"), "04"),
    ChinaPayUPOP(BankProperties.properties.getProperty("ChinaPayUPOP"), "05"),
    ELINK(BankProperties.properties.getProperty("ELINK"), "06"),
    CHINAPAYSH(BankProperties.properties.getProperty("CHINAPAYSH"), "07"),
    ABC(BankProperties.properties.getProperty("ABC"), "08"),
    CHINAPAYJWZF(BankProperties.properties.getProperty("CHINAPAYJWZF"), "09"),
    AIP(BankProperties.properties.getProperty("AIP"), "10"),
    TENPAY(BankProperties.properties.getProperty("TENPAY"), "11");

	/**
	 * 枚举项名称
	 */
	private String name;
	
	/**
	 * 枚举项标识代码
	 */
	private String code;
	
	private BankId(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public final String getName() {
		return name;
	}

	public final String getCode() {
		return code;
	}
	
	public static BankId getBankIdByCode(String code){
		for(BankId bankId:BankId.values()){
			// getCode() is never null, so a null code fails every comparison and ends in the
			// exception. For example, 08 returns ABC, while 12 or null throws
			// IllegalArgumentException.
			if(bankId.getCode().equals(code)){
				return bankId;
			}
		}
		throw new IllegalArgumentException("code["+code+"]代码对应的银行标识不存在");
	}
}
