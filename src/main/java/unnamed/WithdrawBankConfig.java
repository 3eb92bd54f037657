/*
 * Maps each WithdrawAttribute id in config/clientconfig.xml to its banks attribute in a HashMap
 * held by a shared instance. A separate static check compares a bank name against the
 * comma-separated ebank list from DBClientConfig.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

import jedi.v7.P1.client.config.DBClientConfig;

/**
 * 保存配置文件中WithdrawAttribute的id与banks的映射
 */
public final class WithdrawBankConfig {
    
    /**
     * Created when the class loads, so getInstance returns this object unless the field has been
     * set to null.
     */
    private static WithdrawBankConfig instance = new WithdrawBankConfig();
    
    private static String mode = "mixed";
    
    /**
     * 配置文件文件名定义
     */
    private String configFileName = "clientconfig.xml";
    
    private HashMap bankAttributes = new HashMap();
    
    /**
     * 获取实例
     * 
     * @return 当前实例
     */
    public static WithdrawBankConfig getInstance() {
        if (instance == null) {
            instance = new WithdrawBankConfig();
        }
        return instance;
    }
    
    /**
     * 加载配置根据配置初始化对象实例
     */
    public final void load() {
        String configFilePath = System.getProperty("user.dir")
                + File.separator + "config" + File.separator
                + configFileName;
        XmlElement attrRoot;
        try {
            attrRoot = XmlDocument.parseFilePath(configFilePath);
        } catch (Exception e) {
            attrRoot = null;
            e.printStackTrace();
        }
        // A parse failure returns early and leaves existing map entries in place.
        if (attrRoot == null) {
            return;
        }
        for (int i = 0; i < attrRoot.getChildCount(); i++) {
            XmlElement attr = attrRoot.getChild(i);
            if (attr.getTagName().equalsIgnoreCase("WithdrawAttribute")) {
                String id = attr.getAttribute("id");
                String provider = attr.getAttribute("banks");
                // A repeated id overwrites its earlier entry, and load never clears the map, so
                // entries from an earlier load remain after later ones.
                bankAttributes.put(id, provider);
            }
        }
    }
    
    /**
     * 判断银行是否在DBClientConfig的ebank列表中（不区分大小写）
     * 
     * @param bankName
     *            银行名称
     * @return true 或 false
     */
    public static boolean isEbankListed(String bankName) {
        String ebankList = DBClientConfig.getEbankList();
        // Split on commas without trimming: with list "abc,DEF", the name "def" returns true but "
        // def" does not, and a null name returns false.
        String[] bankvs = ebankList.split(",");
        for (String bankv : bankvs) {
        	if(bankv.equalsIgnoreCase(bankName)) {
        		return true;
        	}
        }
        return false;
    }
}
