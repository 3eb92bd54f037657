/*
 * Loads bank.properties from this class's package once, in the static initializer, for BankId to
 * read. A read failure stops class loading with InternalError.
 */
package jedi.v7.ebank2.comm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 银行属性获取类
 */
class BankProperties {

    static final Properties properties;

    static {
        InputStream in = BankProperties.class.getResourceAsStream("bank.properties");
        properties = new Properties();
        try {
            properties.load(in);
        } catch (IOException e) {
            throw new InternalError("初始化银行列表失败！");
        }
    }
}
