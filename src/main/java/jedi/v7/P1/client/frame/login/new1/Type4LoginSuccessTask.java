/*
 * Moves the user from the login frame to the main window after a successful login. It loads
 * settings and colors before the main frame is built, then sets the popup flag from client config
 * and asks for quotes.
 */
package jedi.v7.P1.client.frame.login.new1;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.ui.UserSettingsManager;
import jedi.v7.P1.client.frame.util.ColorSettingsLoader;
import jedi.v7.P1.client.util.JEDIUIUtil;

final class Type4LoginSuccessTask implements Runnable {
	private AlloneLoginType4Frame frame;

	Type4LoginSuccessTask(final AlloneLoginType4Frame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public final void run() {
		UserSettingsManager.getInstance().loadSettings();
		ColorSettingsLoader.applyColorScheme();

		frame.setVisible(false);
		MainFrame.getInstance().initMainFrame();
		MainFrame.getInstance().setVisible(true);

		frame.dispose();
		// The login label is enabled again so that it still works if this frame is shown later.
		frame.loginLabel.setEnabled(true);

		JEDIContext.flashFlag = DBClientConfig.getDefaultPopwin();

		JEDIUIUtil.requireQuotes();
	}
}
