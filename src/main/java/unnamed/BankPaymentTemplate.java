/*
 * Holds fixed strings for bank deposit and withdrawal templates: bracketed tokens such as
 * [[PayAmount]] that are found in template text and replaced with live values, the result codes
 * 0000, 0001 and 0026, and labels for confirmation dialogs. Every label is read from BankLang
 * through a LANG_ constant, and the later label names are only aliases of earlier ones, so one
 * BankLang entry can feed several names.
 */
package unnamed;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;

/**
 * 银行收款，提款模板 用“[[]]”标记要动态替换的数据
 */
public interface BankPaymentTemplate {

    /**
     * 替换的商户号
     */
    String MERCHANT_ID = "[[MerchantID]]";

    /**
     * 替换的商户名称
     */
    String MERCHANT_NAME = "[[MerchantName]]";

    /**
     * 替换的商户交易流水号
     */
    String MERCHANT_TRX_NO = "[[MerchantTrxNo]]";

    /**
     * 替换的功能号
     */
    String FUNCTION_ID = "[[FunctionID]]";

    /**
     * 替换的客户名称
     */
    String CUST_NAME = "[[CustName]]";

    /**
     * 替换的金额
     */
    String PAY_AMOUNT = "[[PayAmount]]";

    /**
     * 替换的费用
     */
    String FEE = "[[Fee]]";

    /**
     * 替换的订单号
     */
    String ORDER_NO = "[[OrderNo]]";

    /**
     * 替换的交易时间
     */
    String TIME = "[[_time]]";

    /**
     * 1082
     */
    String LANG_1082 = BankLang.LANG1082;

    /**
     * 1083
     */
    String LANG_1083 = BankLang.LANG1083;

    /**
     * 1084
     */
    String LANG_1084 = BankLang.LANG1084;

    /**
     * 1085
     */
    String LANG_1085 = BankLang.LANG1085;

    /**
     * 1086
     */
    String LANG_1086 = BankLang.LANG1086;

    /**
     * 1087
     */
    String LANG_1087 = BankLang.LANG1087;

    /**
     * Interface fields are implicitly public static final, so this null can never be reassigned
     * and any reader of it must be ready for null.
     */
    String NULL_VALUE_P = null;

    /**
     * 1089
     */
    String LANG_1089 = BankLang.LANG1089;

    /**
     * 1090
     */
    String LANG_1090 = BankLang.LANG1090;

    /**
     * 1091
     */
    String LANG_1091 = BankLang.LANG1091;

    /**
     * 1092
     */
    String LANG_1092 = BankLang.LANG1092;

    /**
     * 替换的成功代码0000
     */
    String CODE_0000 = "0000";

    /**
     * 替换的失败代码0001
     */
    String CODE_0001 = "0001";

    /**
     * 替换的代码0026
     */
    String CODE_0026 = "0026";

    /**
     * 确认框的标签 (the digital-signature confirmations of the ABC panels and NewsCache)
     */
    String operationLabel = LANG_1082;
    /**
     * Each label here is the same string as its LANG_ constant, so editing the BankLang entry
     * changes the label too.
     */
    String trxNoLabel = LANG_1083;
    String merchantIdLabel = LANG_1084;
    String merchantNameLabel = LANG_1085;
    String customerNameLabel = LANG_1086;
    String queryTimeLabel = LANG_1087;
    String cancelTimeLabel = LANG_1089;
    String payAmountLabel = LANG_1090;
    String orderNoLabel = LANG_1091;
    String paymentTimeLabel = LANG_1092;
    /**
     * These second names point back at the labels above: MERCHANT_LABEL, operationLabel and
     * LANG_1082 all hold one string, and there is no separate text to change here.
     */
    String MERCHANT_LABEL = operationLabel;
    String MERCHANT_CODE = trxNoLabel;
    String SIGN_UP_TIME = queryTimeLabel;
    String SIGN_OFF_TIME = cancelTimeLabel;
    String AMOUNT = payAmountLabel;
    String DW_TIME = paymentTimeLabel;
    /**
     * Like NULL_VALUE_P, these three are fixed at null and cannot be given a value elsewhere.
     */
    String NULL_VALUE_X = null;

    String NULL_VALUE_Y = null;

    String NULL_VALUE_Z = null;

}
