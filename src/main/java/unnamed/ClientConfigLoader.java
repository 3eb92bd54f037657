/*
 * Reads three position flags (open-position confirm, close-position confirm and show spread panel)
 * from config/clientconfig.xml under the working directory into static fields that the getters
 * return. Until load succeeds the getters return the defaults false, false and true.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 功能说明：仓位相关的客户端配置
 */
public final class ClientConfigLoader {
	
	/**
	 * 配置文件文件名定义
	 */
	private static String configFileName = "clientconfig.xml";
	
	private static boolean openPositionConfirm = false;
	
	private static boolean closePositionConfirm = false;
	
	private static boolean showSpreadPanel = true;
	
	/**
	 * 功能说明：load仓位配置文件
	 */
	public static void load(){
		// Any failure is printed and swallowed; flags read before the failure keep their new
		// values and the rest keep their old ones.
		try {
			String configFilePath = System.getProperty("user.dir")+ File.separator
                    + "config" + File.separator + configFileName;
			XmlElement attrRoot = XmlDocument.parseFilePath(configFilePath);
			for (int i = 0; i < attrRoot.getChildCount(); i++) {
                XmlElement fe = attrRoot.getChild(i);
                // The tag is matched ignoring case; if several such elements exist, the last one
                // processed sets the flags.
                if (fe.getTagName().equalsIgnoreCase("TradePostion")) {
                	openPositionConfirm = fe.getBoolean("isOpenPositionConfirm");
                	closePositionConfirm = fe.getBoolean("isClosePositionConfirm");
                	showSpreadPanel = fe.getBoolean("isShowSpreadPanel");
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Same parse as load, but IO, parser and SAX failures reach the caller instead of being
	 * printed.
	 */
	private static void reloadConfig() throws IOException,ParserConfigurationException,SAXException{
		String configFilePath = System.getProperty("user.dir")
                + File.separator + "config" + File.separator
                + configFileName;
        XmlElement attrRoot = XmlDocument
                .parseFilePath(configFilePath);
        for (int i = 0; i < attrRoot.getChildCount(); i++) {
            XmlElement attr = attrRoot.getChild(i);
            if (attr.getTagName().equalsIgnoreCase("TradePostion")) {
            	openPositionConfirm = attr.getBoolean("isOpenPositionConfirm");
            	closePositionConfirm = attr.getBoolean("isClosePositionConfirm");
            	showSpreadPanel = attr.getBoolean("isShowSpreadPanel");
            }
        }
	}
	
	public static boolean isOpenPositionConfirm(){
		return openPositionConfirm;
	}
	
	public static boolean isShowSpreadPanel() {
		return showSpreadPanel;
	}
	
	public static boolean isClosePositionConfirm() {
		return closePositionConfirm;
	}
}
