/*
 * Holds one payment channel code as a string, next to a fixed set of channel code strings kept as
 * static fields.
 */
package jedi.v7.P1.client.config;

/**
 * 支付渠道代码
 */
public final class PaymentChannelCode {

    private static String NULL_CHANNEL = "NULL";
    private static String SIMPLE_CHANNEL = "SIMPLE";
    private static String LINK_CHANNEL = "LINK";
    private static String CIB_CHANNEL = "CIB";
    private static String HXB_CHANNEL = "HXB";
    private static String SIMPLE2_CHANNEL = "SIMPLE2";
    private static String SIMPLE3_CHANNEL = "SIMPLE3";
    private static String SIMPLE2_LINK_CHANNEL = "SIMPLE2_LINK";
    private static String BOC_CHANNEL = "BOC";
    private static String CCB_CHANNEL = "CCB";
    private static String IPS_CHANNEL = "IPS";
    /**
     * The codes mix upper, lower and mixed case, so any equals comparison against them must match
     * case exactly.
     */
    private static String CHINAPAYSH_CHANNEL = "Chinapaysh";
    private static String ELINK_CHANNEL = "elink";
    private static String MIXED_CHANNEL = "mixed";
    private static String AIP_CHANNEL = "AIP";
    private static String ALLINPAY_CHANNEL = "allinpay";
    private static String ABC_CHANNEL = "abc";
    private static String TENPAY_CHANNEL = "tenpay";
    private static String HXSB_CHANNEL = "HXSB";
    private static String BANKNEW_CHANNEL="BANKNEW";

    /**
     * Starts as the NULL_CHANNEL code, so type is non-null until setType is given null.
     */
    private String type = NULL_CHANNEL;

    private String getType() {
        return type;
    }

    private void setType(String type) {
        this.type = type;
    }
}
