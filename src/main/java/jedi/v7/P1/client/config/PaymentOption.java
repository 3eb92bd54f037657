/*
 * Plain holder for one payment option's enabled flag, required flag and code, with two static
 * helpers that turn card-type numbers and account-type codes into Lang labels. The fields are
 * public and also have accessors, and both routes change the same state.
 */
package jedi.v7.P1.client.config;

/**
 * 支付其他选项
 */
public class PaymentOption {

    public boolean enabled;
    public boolean required;
    public String code;

    public PaymentOption() {

    }

    public PaymentOption(boolean enabled, boolean required, String code) {
        this.enabled = enabled;
        this.required = required;
        this.code = code;
    }

    /**
     * 根据cardType，获取cardTypeLabel
     */
    public static String getCardTypeLabel(int cardType) {
        switch (cardType) {
        case 101:
            return Lang.Commlabel_Bank_Card;
        case 102:
            return Lang.Commlabel_Bank_REGISTRATION_BOOK;
        case 110:
            return Lang.Commlabel_Bank_FOREIGN_PASSPORT;
        case 111:
            return Lang.Commlabel_Bank_CHINA_PASSPORT;
        case 130:
            return Lang.Commlabel_Bank_BUSINESS_LICENSE;
        case 120:
            return Lang.Commlabel_Bank_ORGANIZATION_CODE;
        case 199:
            return Lang.Commlabel_Bank_Other;
        default:
            // Unknown card types come back as their decimal text, so 105 yields "105".
            return String.valueOf(cardType);
        }
    }

    public static String getAccountTypeLabel(String accountType) {
        // accountType must be non-null; matching is exact and case-sensitive, and any other code,
        // such as at00, is returned unchanged.
        if (accountType.equals("AT00"))
            return Lang.SETTLEMENT_ACCT;
        else if (accountType.equals("AT01"))
            return Lang.DEBIT_ACCT;
        else if (accountType.equals("AT02"))
            return Lang.CREDIT_ACCT;
        else
            return accountType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
