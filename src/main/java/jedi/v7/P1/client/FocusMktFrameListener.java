package jedi.v7.P1.client;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;

/**
 * Keeps the panel settings of the main window's frame when the user hides it.
 */
public class FocusMktFrameListener implements DockableFrameListener {
	private final MainFrame frame;

	public FocusMktFrameListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void dockableFrameHidden(DockableFrameEvent e) {
		frame.getJEDIDockFrame(e.getDockableFrame().getKey()).getFramePanel().savePanelSettings();
	}
}
