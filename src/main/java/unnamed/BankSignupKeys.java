package unnamed;

/**
 * 银行签约配置的常量key定义
 */
public interface BankSignupKeys {

    /**
     * 分隔符(竖线)
     */
    String SEPARATOR = "|";

    /**
     * 是否允许客户签约常量定义
     */
    String ALLOW_CLIENT_SIGNUP_KEY = "allowClientSignup";

    /**
     * 是否显示签约网址常量定义
     */
    String SHOW_SIGNUP_URL_KEY = "showSignupURL";

    /**
     * 银行签约网址常量定义
     */
    String BANK_SIGNUP_URL_KEY = "bankSignupURL";

}
