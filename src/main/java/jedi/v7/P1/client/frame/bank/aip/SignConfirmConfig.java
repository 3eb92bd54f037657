/*
 * Holds one flag, read from config/clientconfig.xml under the working directory, that tells the
 * sign and rescind flows whether a confirmation step applies. The flag stays false until
 * loadConfig runs and finds an AIPSignConfirm element with a readable isConfirm value.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.io.File;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;

import unnamed.XmlDocument;
import unnamed.XmlElement;

/**
 * Reads from clientconfig.xml whether signing needs a confirmation.
 */
public final class SignConfirmConfig {

	private static SignConfirmConfig instance = null;
	private boolean confirmRequired = false;

	/**
	 * Lazy singleton; creating it does not read the file, so loadConfig has to be called before
	 * the flag can change.
	 */
	public static SignConfirmConfig getInstance() {

		if (instance == null) {
			instance = new SignConfirmConfig();
		}
		return instance;
	}

	public final void loadConfig() {

		String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientconfig.xml";
		XmlElement configDocument = null;
		try {
			configDocument = XmlDocument.parseFilePath(filePath);
		} catch (Exception e) {
			// If the file cannot be parsed, the flag keeps its previous value.
			JOptionPane.showMessageDialog(MainFrame.getInstance(), "clientconfig.xml not find");
			e.printStackTrace();
			return;
		}

		// Only direct children of the root are scanned; if several AIPSignConfirm elements exist,
		// a later one overrides an earlier one.
		for (int i = 0; i < configDocument.getChildCount(); i++) {
			XmlElement child = configDocument.getChild(i);
			String name = child.getTagName();
			if (name.equalsIgnoreCase("AIPSignConfirm")) {
				try {
					confirmRequired = child.getBoolean("isConfirm");
				} catch (Exception e) {
					confirmRequired = false;
					JOptionPane.showMessageDialog(MainFrame.getInstance(), "isConfirm not find");
					e.printStackTrace();
					return;
				}
			}
		}
	}

	public final boolean isConfirmRequired() {

		return confirmRequired;
	}
}
