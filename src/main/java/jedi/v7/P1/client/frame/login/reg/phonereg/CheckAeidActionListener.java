/*
 * Checks the user id on a background thread. The button is disabled first, the thread asks
 * RegisterHttpClient.checkAeid unless the field is blank, and the answer text is then shown on the
 * event dispatch thread, which also enables the button again.
 */
package jedi.v7.P1.client.frame.login.reg.phonereg;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

/**
 * Asks the registration service whether the user id is free and shows the answer beside the field.
 */
final class CheckAeidActionListener implements ActionListener {
	private PhoneRegisterPanel panel;

	CheckAeidActionListener(PhoneRegisterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Disabled so a second check can't start while one runs; each of the three outcomes below
		// enables it again.
		panel.checkAeidBtn.setEnabled(false);
		new Thread() {
			@Override
			public void run() {
				String text;
				// A blank field sends no request and only shows the prompt to enter an id.
				if (panel.aeidField.getText().trim().length() == 0) {
					text = Lang.Description_Register_PleaseInputAeid;
				} else {
					try {
						text = RegisterHttpClient.checkAeid(panel.url, panel.getAeid()).isSuccess() ? Lang.Description_Register_AeidValid
								: Lang.Description_Register_AeidExist;
					} catch (Exception ex) {
						text = Lang.Description_Register_AeidCheckFailed;
						ex.printStackTrace();
					}
				}
				final String result = text;
				SwingUtilities.invokeLater(() -> {
					// Green only for the valid-id text; the blank-field prompt, a taken id and a
					// failed check all show in red.
					panel.checkAeidResultLabel.setForeground(result.equals(Lang.Description_Register_AeidValid) ? Color.GREEN : Color.RED);
					panel.checkAeidResultLabel.setText(result);
					panel.checkAeidBtn.setEnabled(true);
				});
			}
		}.start();
	}
}
