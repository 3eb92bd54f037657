/*
 * Runs the validation code request on its own thread. It checks the typed phone number against the
 * panel's cell phone pattern, sends the request, and on success hands over to the panel's
 * registeredManage. A bad format, a rejected request and an exception each end in an error dialog.
 */
package jedi.v7.P1.client.frame.login.reg.phonereg;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;

/**
 * Has the registration service send a validation code to the cell phone typed in, then counts down until the
 * next code may be asked for.
 */
final class ValidCodeRequestThread extends Thread {
	private PhoneRegisterPanel panel;

	ValidCodeRequestThread(PhoneRegisterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		String phone = panel.getCellPhone();
		if (!panel.isInputValid(phone, panel.cellPhonePattern)) {
			// Returns before any request is sent; the empty ImageIcon replaces the dialog's
			// standard error icon.
			JOptionPane.showMessageDialog(panel, Lang.Error_Register_CellPhoneFormatError, Lang.DialogTitle_ErrorInfo,
					JOptionPane.ERROR_MESSAGE, new ImageIcon());
			return;
		}
		try {
			RegisterResponse response = RegisterHttpClient.requestValidCode(panel.url, phone);
			if (response.isSuccess()) {
				panel.registeredManage();
			} else {
				// A rejected request shows the service's error code translated through
				// ClientLanguageCaptain.
				JOptionPane.showMessageDialog(panel, ClientLanguageCaptain.getRegisterRegisterErrorCodeLabel(response.getErrorCode()),
						Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e) {
			// Any exception while sending is reported as the network error text.
			JOptionPane.showMessageDialog(panel, ClientLanguageCaptain.getErrorCodeLabel("ERR_NetErr"), Lang.DialogTitle_ErrorInfo,
					JOptionPane.ERROR_MESSAGE, new ImageIcon());
			e.printStackTrace();
		}
	}
}
