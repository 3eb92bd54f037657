/*
 * Reads the valid-time type for orders from config/clientconfig.xml under the working directory
 * and serves it through several getters that all return the same value.
 */
package unnamed;

import java.io.File;

public final class OrderTypeConfig {

    private static OrderTypeConfig INSTANCE = new OrderTypeConfig();

    /**
     * Keeps its initial value until load finds an OrderTradeValidTime element.
     */
    private String validTimeType = "";

    public static OrderTypeConfig getInstance() { return INSTANCE; }

    // ---------------------------------------------------------
    // 加载配置文件
    // ---------------------------------------------------------
    public final void load() {
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(System.getProperty("user.dir"));
        pathBuilder.append(File.separator);
        pathBuilder.append("config");
        pathBuilder.append(File.separator);
        pathBuilder.append("clientconfig.xml");
        String path = pathBuilder.toString();

        try {
            XmlElement root = XmlDocument.parseFilePath(path);
            // Every direct child named OrderTradeValidTime, in any case, overwrites the value, so
            // the last one in the file wins.
            for (int i = 0; i < root.getChildCount(); i++) {
                XmlElement child = root.getChild(i);
                if (child.getTagName().equalsIgnoreCase("OrderTradeValidTime")) {
                    this.validTimeType = child.getAttribute("validTimeType");
                }
            }
        } catch (Exception e) {
            // On any exception the error is printed, and any value already read is kept.
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------
    // 获取有效期类型
    // ---------------------------------------------------------
    public final String getValidTimeType() { return this.validTimeType; }
    public final String getOrderType() { return getValidTimeType(); }
    public final String getExpireType() { return getValidTimeType(); }
    public final String getExpiryMode() { return getValidTimeType(); }
}
