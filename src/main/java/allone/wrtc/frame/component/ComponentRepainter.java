/*
 * Asks Swing to repaint the host component of a canvas from any thread. A call made on the event
 * dispatch thread repaints at once, and any other thread queues the repaint on that thread with
 * invokeLater.
 */
package allone.wrtc.frame.component;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import allone.wrtc.frame.canvas.BaseCanvas;

/** Repaints the component a chart view is painted on, on the event thread. */
public final class ComponentRepainter {

	private static final ComponentRepainter instance = new ComponentRepainter();

	private ComponentRepainter() {
	}

	public static ComponentRepainter getInstance() {
		return instance;
	}

	/**
	 * A null canvas, or a canvas without a host component, is ignored, so callers need not check
	 * either one.
	 */
	public void repaint(final BaseCanvas canvas) {
		if (canvas == null)
			return;
		final JComponent c = canvas.getHostComponent();
		if (c == null)
			return;
		if (SwingUtilities.isEventDispatchThread())
			c.repaint();
		else
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					c.repaint();
				}
			});
	}
}
