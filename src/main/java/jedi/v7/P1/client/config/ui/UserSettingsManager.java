/*
 * Singleton root of the settings tree. It holds two parsed settings documents: a per-user file and
 * a shared default file, both under user.dir/config/usersetting. loadSettings must run first;
 * until then both documents are null and findSettings returns null for every id. Tables register
 * as children when they are constructed, look up their stored element through findSettings, and
 * saveSettings writes the whole tree back to the per-user file using this class's own XML writer.
 */
package jedi.v7.P1.client.config.ui;

import java.io.File;

import jedi.v7.P1.client.util.IOUtil;

import unnamed.ClientSession;
import unnamed.XmlDocument;
import unnamed.XmlElement;

public final class UserSettingsManager extends AbstractConfigNode {

	/**
	 * Parsed roots of the shared default file and of the per-user file. Either one stays null when
	 * its file is missing or fails to parse.
	 */
	private XmlElement defaultSettings;
	private XmlElement userSettings;
	private static String rootName = "root";
	private static final UserSettingsManager INSTANCE = new UserSettingsManager();

	/**
	 * Example: user.dir "/app" and user name "u1" give
	 * "/app/config/usersetting/u1_userSetting.xml" on a system that separates paths with slashes.
	 */
	private static String getUserSettingPath() {
		return (new StringBuilder(String.valueOf(System
				.getProperty("user.dir")))).append(File.separator).append(
				"config").append(File.separator).append("usersetting")
				.append(File.separator).append(ClientSession.getUserName())
				.append("_userSetting.xml").toString();
	}

	private static String getDefaultSettingPath() {
		return (new StringBuilder(String.valueOf(System
				.getProperty("user.dir")))).append(File.separator).append(
				"config").append(File.separator).append("usersetting")
				.append(File.separator).append("userSetting.xml").toString();
	}

	private String getColumnShown(String TableName, String ColName) {
		String shownTag = "";
		XmlElement root = null;

		String path = getUserSettingPath();
		try {
			if (path != null) {
				root = XmlDocument.parseFilePath(path);
			}
		} catch (Exception e) {
		}
		if (root == null) {
			return "false";
		}
		for (int i = 0; i < root.getChildCount(); i++) {
			XmlElement entityA = root.getChild(i);
			if (entityA.getTagName().equalsIgnoreCase("Table")
					&& entityA.getAttribute("id")
							.equalsIgnoreCase(TableName)) {
				for (int j = 0; j < entityA.getChildCount(); j++) {
					XmlElement entityB = entityA.getChild(j);
					if (entityB.getTagName().equalsIgnoreCase("Column")
							&& entityB.getAttribute("id").equalsIgnoreCase(
									ColName)) {
						shownTag = entityB.getAttribute("shown");
					}
				}
			}

		}
		return shownTag;
	}

	public static UserSettingsManager getInstance() {
		return INSTANCE;
	}

	private UserSettingsManager() {

	}

	public boolean loadSettings() {
		String userSettingPath = getUserSettingPath();
		String defaultSettingPath = (new StringBuilder(String.valueOf(System.getProperty("user.dir")))).append(File.separator).append("config").append(File.separator)
				.append("usersetting").append(File.separator).append("userSetting.xml").toString();
	
		userSettings = readSettingsFile(userSettingPath);
		defaultSettings = readSettingsFile(defaultSettingPath);
		
		// Succeeds when at least one of the two files was read, and returns false only when both
		// are absent. Each call replaces both fields, so earlier contents are discarded.
		if (userSettings == null&& defaultSettings==null) {
			return false;
		} else {
			return true;
		}
	}
	
	private static XmlElement readSettingsFile(String fileName){
		java.io.File file=new File(fileName);
		// A missing path or a directory yields null without an error. A parse failure is printed
		// and also yields null.
		if(file.exists()&&file.isFile()){
			try {
				return XmlDocument.parseFile(file);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
		}
		return null;
	}
	

	public XmlElement findSettings(String nodeID) {
		return selectSettings(nodeID);

	}

	// the user's element wins unless the default one carries a different version
	private XmlElement selectSettings(String nodeID) {

		XmlElement userSetEle = findNode(userSettings, nodeID);
		XmlElement defaultSetEle = findNode(defaultSettings, nodeID);

		if (defaultSetEle == null) {
			return userSetEle;
		}
		if (userSetEle == null) {
			return defaultSetEle;
		}

		// A missing or unreadable user version counts as 0. A default element with version 0
		// therefore leaves the user's element in place, while one with version 1 replaces it.
		int userSettingVersion = 0;
		try {
			userSettingVersion = userSetEle.getInt(VERSION_KEY);
		} catch (Exception e) {

		}

		int defaultVersion;
		// A default element without a readable version never overrides the user's element.
		// Example: user version 2 against default version 3 returns the default element.
		try {
			defaultVersion = defaultSetEle.getInt(VERSION_KEY);

		} catch (Exception e) {
			return userSetEle;
		}

		if (userSettingVersion == defaultVersion) {
			return userSetEle;
		}
		return defaultSetEle;
	}

	private XmlElement findNode(XmlElement elt, String nodeID) {
		if (elt != null) {
			return findNodeRecursive(elt, nodeID);
		} else {
			return null;
		}
	}

	/**
	 * Searches depth-first, checking the element itself before its children, and returns the first
	 * match. A duplicate id found later or deeper in the document is never reached.
	 */
	private XmlElement findNodeRecursive(XmlElement elt, String nodeID) {
		if (elt.hasAttribute(ID_KEY)) {
			String eeID = elt.getAttribute(ID_KEY);
			if (eeID.equals(nodeID)) {
				return elt;
			}
		}
		int childCount = elt.getChildCount();
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				XmlElement eeElt = findNodeRecursive(elt.getChild(i), nodeID);
				if (eeElt != null) {
					return eeElt;
				}
			}
		} else {
			return null;
		}
		return null;
	}

	@Override
	public String getId() {
		return "ROOT";
	}

	/**
	 * The root element carries only its id; toElement then appends each registered table's element
	 * under it.
	 */
	@Override
	protected XmlElement createElement() {
		XmlElement elem = new XmlElement();
		elem.setTagName(rootName);
		elem.setAttribute(ID_KEY, getId());
		return elem;
	}

	/**
	 * Writes the tree under a root element tagged "root" with id ROOT. Any exception is printed
	 * and reported as false.
	 */
	public boolean saveSettings() {
		try {

			String path = getUserSettingPath();
			IOUtil.saveTextInfoToFile(
					toXmlString(toElement()), new File(path));
		}
		catch (Exception e1) {
			e1.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Writes the element, then each child recursively, then a closing tag only when the element
	 * has children or text. A null element yields an empty string. Example: a Column with only the
	 * id "c1" becomes <Column id="c1"  /> followed by CRLF.
	 */
	private static String toXmlString(XmlElement elem) {
		StringBuffer s = new StringBuffer();
		if (elem != null) {

			s.append("<");
			s.append(elementOpenTag(elem));
			for (int i = 0, icount = elem.getChildCount(); i < icount; i++) {
				s.append(toXmlString(elem.getChild(i)));
			}
			if (elem.getChildCount() > 0 || elem.getText() != null) {
				s.append((new StringBuilder("</")).append(elem.getTagName())
						.append(">\r\n").toString());
			}
		}
		return s.toString();
	}

	private static String elementOpenTag(XmlElement elem) {
		StringBuffer s = new StringBuffer();
		String name = elem.getTagName();
		s.append((new StringBuilder(String.valueOf(name))).append(" ")
				.toString());

		for (int i = 0, icount = elem.getAttributeCount(); i < icount; i++) {
			String attName = elem.getAttributeName(i);
			String attr = elem.getAttribute(attName);
			// Attributes with a null value are left out of the output.
			if (attr != null) {
				s.append((new StringBuilder(String.valueOf(attName))).append(
						"=\"").append(XmlElement.escapeAttribute(attr))
						.append("\" ").toString());
			}
		}

		if (elem.getChildCount() == 0 && elem.getText() == null) {
			s.append(" />\r\n");
		} else {
			s.append(" >\r\n");
		}

		// Any text is wrapped in CDATA right after the opening tag, before the children are
		// written.
		String text = elem.getText();
		if (text != null) {
			s.append("<![CDATA[");
			s.append(elem.getText());
			s.append("]]>\r\n");
		}

		return s.toString();
	}

	@Override
	public boolean applyElement(XmlElement elem) {
		return true;
	}

	@Override
	public int getVersion() {
		return 0;
	}
}
