/*
 * Shows the proxy settings panel while the settings toggle is selected and hides the panel when it
 * is not.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Type3SettingToggleListener implements ActionListener {
	private AlloneLoginType3Frame frame;

	Type3SettingToggleListener(final AlloneLoginType3Frame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		if (frame.settingLabel.isSelected()) {
			frame.loginProxyPanel.setVisible(true);
		} else {
			frame.loginProxyPanel.setVisible(false);
		}
		// Repacking resizes the frame to fit the panel that has just appeared or disappeared.
		frame.pack();
	}
}
