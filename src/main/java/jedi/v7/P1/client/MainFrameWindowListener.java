package jedi.v7.P1.client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * When the main window is gone (logout, close, kick-out): keeps the user's panels, settings and layout,
 * closes the session and ends the program.
 */
public class MainFrameWindowListener extends WindowAdapter {
	private final MainFrame frame;

	public MainFrameWindowListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		try {
			frame.savePanelSettings();
			frame.saveLayout();
		} finally {
			JEDIContext.destroy(true);
			System.exit(0);
		}
	}
}
