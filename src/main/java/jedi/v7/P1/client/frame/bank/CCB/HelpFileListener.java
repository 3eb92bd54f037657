/*
 * Help-button handler that opens the local help HTML page by launching Internet Explorer from the
 * ProgramFiles directory.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

final class HelpFileListener implements ActionListener {
	private PerterSignConfirmDialog dialog;

	HelpFileListener(PerterSignConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		File f = new File(this.dialog.CCB_HELPFILE_PATH);
		// A missing help file and a failed browser launch each show their own error message.
		if (f.exists()) {
			// Builds one command string made of the browser executable path, a space, and the help
			// file path.
			String path = "/" + System.getenv("ProgramFiles") + "/"
					+ "Internet Explorer/iexplore.exe ";

			String word = path + this.dialog.CCB_HELPFILE_PATH;
			try {
				Runtime.getRuntime().exec(word);
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(this.dialog,
						Lang.LANG10015, "", JOptionPane.ERROR_MESSAGE);
			}
		} else {
			JOptionPane.showMessageDialog(this.dialog, Lang.LANG10014,
					"", JOptionPane.ERROR_MESSAGE);
		}
	}
}
