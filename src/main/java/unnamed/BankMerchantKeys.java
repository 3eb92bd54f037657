package unnamed;

/**
 * 银行收款，提款商户配置中的常量key定义
 */
public interface BankMerchantKeys {

    /**
     * 商户ID常量定义
     */
    String MERCHANT_ID_KEY = "MERCHANTID";

    /**
     * 商户名称常量定义
     */
    String MERCHANT_NAME_KEY = "MERCHANTNAME";

    /**
     * 商户号常量定义
     */
    String MERCHANT_CODE_KEY = "MERCHANTCODE";

    /**
     * 商户类型常量定义
     */
    String TYPE_KEY = "TYPE";

    /**
     * 真值常量定义
     */
    String TRUE_VALUE = "1";

    /**
     * 假值常量定义
     */
    String FALSE_VALUE = "0";

    /**
     * 验证网址常量定义
     */
    String VERIFY_URL_KEY = "VerifyURL";

}
