/*
 * Reads the login frame type from the loginFrameType attribute of a UseNewLoginFrame element in
 * config/clientconfig.xml under the working directory and keeps it in a shared instance.
 * getLoginFrameType returns TYPE1 until load stores a value.
 */
package unnamed;

import java.io.File;

/**
 * 重画新登录界面的类型配置类
 */
public final class LoginFrameConfig {
    
    /**
     * Created when the class loads, so getInstance returns this object unless the field has been
     * set to null.
     */
    private static LoginFrameConfig instance = new LoginFrameConfig();
    
    /**
     * 配置文件文件名定义
     */
    private String configFileName = "clientconfig.xml";
    
    /**
     * 区分不同的类型 默认为TYPE1
     */
    private String loginFrameType = "TYPE1";
    
    /**
     * 获取实例对象
     * 
     * @return 实例对象
     */
    public static LoginFrameConfig getInstance() {
        if (instance == null) {
            instance = new LoginFrameConfig();
        }
        return instance;
    }
    
    /**
     * 从配置文件中装载此属性
     */
    public final void load() {
        String file = System.getProperty("user.dir") + File.separator
                + "config" + File.separator + configFileName;
        XmlElement attrRoot;
        try {
            attrRoot = XmlDocument.parseFilePath(file);
        } catch (Exception e1) {
            attrRoot = null;
            e1.printStackTrace();
        }
        // A parse failure returns early and leaves the current type as it was.
        if (attrRoot == null) {
            return;
        }
        for (int i = 0; i < attrRoot.getChildCount(); i++) {
            XmlElement attr = attrRoot.getChild(i);
            // The tag is matched ignoring case; with several such elements, the last one processed
            // sets the type.
            if (attr.getTagName().equalsIgnoreCase("UseNewLoginFrame")) {
            	try{
            		loginFrameType = attr.getAttribute("loginFrameType");
            	} catch (Exception e){
            		// Falls back to TYPE1 only when getAttribute throws; any value it returns is
            		// stored unchanged.
            		loginFrameType = "TYPE1";
            		e.printStackTrace();
            	}
                
            }
        }
    }
    
    /**
     * 获取登录界面的类型
     * 
     * @return 登录界面的类型
     */
    public final String getLoginFrameType() {
        return loginFrameType;
    }

}
