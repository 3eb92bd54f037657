/*
 * Opens the user handbook in a browser. It looks up the handbook root config for the current
 * locale and reads its link. An error dialog is shown instead if the config is not found, the link
 * cannot be read, or the link is blank.
 */
package jedi.v7.P1.client.menubar;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.BrowserCallUtil;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.ClientConfigLookup;

class HelpBookAction extends AbstractAction {
	final SystemMenuBar outer;
	
	HelpBookAction(SystemMenuBar outer) {
		this.outer = outer;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		OtherClientConfig cc = ClientConfigLookup.lookup(DBClientConfig.getHandbookRoot(ClientLanguageCaptain.getCurrentLocale()));
		if(cc == null) {
			// The cast assumes the action is fired from a component such as a menu item, which
			// then parents the error dialog.
			JOptionPane.showMessageDialog((Component)evt.getSource(), Lang.Error_HandbookRootCfgNotFound, Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
			return;
		}
		String hb_root = "";
		try {
			hb_root = cc.getLink();
		} catch(Exception e) {
			JOptionPane.showMessageDialog((Component)evt.getSource(), Lang.Error_HandbookRootCfgLose, Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
		}
		// A link made only of whitespace counts as missing, and the trimmed link is the one
		// opened.
		if(hb_root.trim().length()==0) {
			JOptionPane.showMessageDialog((Component)evt.getSource(), Lang.Error_HandbookRootCfgLose, Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
			return;
		}
		BrowserCallUtil.callBrowser(hb_root.trim());
	}
}
