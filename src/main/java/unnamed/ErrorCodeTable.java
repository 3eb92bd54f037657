/*
 * Maps error codes to messages read from an XML tree. Each child of the root is a catalog with a
 * type attribute, and each child of a catalog gives a code attribute and the message text. Loading
 * from a file or a stream parses the tree, fills the map and returns true. Any exception is logged
 * and returns false, and entries read before the failure stay in the map. Static helpers test for
 * the success code and for the letters a to f.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

final class ErrorCodeTable {

	private static char charA = 'a';

	private static char charB = 'b';

	private static char charC = 'c';

	private static char charD = 'd';

	private static char charE = 'e';

	private static char charF = 'f';

	private static String sampleCode = "EEv70000a000";

	private static String unknownErrorText = "未知错误";

	private static String successCode = "f000";

	private static char[] hexDigits = { 'a', 'b', 'c', 'd', 'e', 'f' };

	private Map codeMessages = new HashMap();

	public static void initialize() {
	}

	public static boolean isSuccessCode(String code) {
		return "f000".equals(code);
	}

	/**
	 * Only lowercase a to f match, so digits and uppercase letters return false.
	 */
	public static boolean isHexChar(char aChar) {
		for (int i = 0; i < hexDigits.length; i++) {
			if (hexDigits[i] == aChar) {
				return true;
			}
		}
		return false;
	}

	public final boolean load(File file) {
		try {
			XmlElement item = XmlDocument.parseFile(file);
			readNode(item);
			return true;
		} catch (Exception e) {
			Log.logException(e);
			return false;
		}
	}

	public final boolean load(InputStream is) {
		try {
			XmlElement item = XmlDocument.parseStream(is);
			readNode(item);
			return true;
		} catch (Exception e) {
			Log.logException(e);
			return false;
		}
	}

	private void readNode(XmlElement node) {
		int childCount = node.getChildCount();
		for (int i = 0; i < childCount; i++) {
			XmlElement catalog = node.getChild(i);
			String ctype = catalog.getAttribute("type");
			int codeCount = catalog.getChildCount();
			for (int j = 0; j < codeCount; j++) {
				XmlElement code = catalog.getChild(j);
				String c = code.getAttribute("code");
				String codeMsg = code.getText();
				// The key is the type followed by the code, e.g. type "a0" with code "13" gives
				// "a013". A repeated key replaces the earlier message, and a second load adds to
				// the map without clearing it.
				codeMessages.put(ctype + c, codeMsg);
			}
		}

	}

	/**
	 * Returns null for a key that was never loaded.
	 */
	public final String lookupMessage(String code) {
		return (String) this.codeMessages.get(code);
	}

}
