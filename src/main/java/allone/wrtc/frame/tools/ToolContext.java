package allone.wrtc.frame.tools;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The context of the chart tools (tool bar toggles, tool dialogs). Panels built for tool dialogs are registered
 * here so that they take the look and feel the application runs with.
 */
public final class ToolContext {

	public ToolContext() {
	}

	public static void register(JPanel panel) {
		if (panel != null)
			SwingUtilities.updateComponentTreeUI(panel);
	}
}
