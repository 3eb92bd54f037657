package jedi.v7.P1.client.frame.login.new1;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.ui.UserSettingsManager;
import jedi.v7.P1.client.frame.util.ColorSettingsLoader;
import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * Runs after a successful login. It swaps the login frame for the main frame, then opens the quote
 * connection.
 */
final class Type2LoginSuccessTask implements Runnable {
	private AlloneLoginType2Frame frame;

	Type2LoginSuccessTask(final AlloneLoginType2Frame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public final void run() {
		// load all your settings before you see the UI
		UserSettingsManager.getInstance().loadSettings();
		ColorSettingsLoader.applyColorScheme();

		// Hidden first so the login frame and the main frame are never on screen together.
		frame.setVisible(false);
		MainFrame.getInstance().initMainFrame();
		MainFrame.getInstance().setVisible(true);
		// get rid of login panel
		frame.dispose();
		// put loginLabel back for any future use
		frame.loginLabel.setEnabled(true);

		JEDIContext.flashFlag = DBClientConfig.getDefaultPopwin();

		// create quote connection
		JEDIUIUtil.requireQuotes();

	}
}
