/*
 * Disables the panel's commit components while the panel is shown and re-enables them when it is
 * hidden, repacking the enclosing window each time so the window's size follows its content.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

final class TradePanelVisibilityListener extends ComponentAdapter{
	
	private TradePanelFather panel;

	TradePanelVisibilityListener(TradePanelFather panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void componentHidden(ComponentEvent componentevent) {
		panel.setEnableCommitComponents(true);
		// A panel that is not in any window has no window ancestor, so packing is skipped.
		Window window = SwingUtilities.getWindowAncestor(panel);
		if(window != null){
			window.pack();
		}
	}

	@Override
	public final void componentShown(ComponentEvent e) {
		panel.setEnableCommitComponents(false);
		Window window = SwingUtilities.getWindowAncestor(panel);
		if(window != null){
			window.pack();
		}
	}
}
