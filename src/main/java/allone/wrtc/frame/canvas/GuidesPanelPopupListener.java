/*
 * On release of the popup trigger or the right button over one GuidesPanel, shows the guides-panel
 * menu at the pointer; a null menu is ignored.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;

/**
 * 技术指标的监听器
 *
 */
final class GuidesPanelPopupListener extends MouseAdapter {
	
	private CanvasAreaContainer container;
	
	/**
     * 技术指标面板
     */
	private final GuidesPanel panel;
	
	GuidesPanelPopupListener(CanvasAreaContainer container, GuidesPanel panel){
		 this.container = container;
		 this.panel = panel;
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		// Checking both conditions covers platforms where the popup trigger is not flagged on
		// release.
		if (e.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton(e)) {
			JMenu menu = container.menuFactory.getGuidesPanelMenu();
			if (menu != null) {
				menu.getPopupMenu().show(panel, e.getX(), e.getY());
			}
		}
	}
	
}
