/*
 * Reads dock frame visibility through MainFrame's DockPanel, which is captured once when the class
 * is initialized.
 */
package jedi.v7.P1.client.frame.util;

import com.jidesoft.docking.DockableFrame;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.DockPanel;

public final class DockingFrameUtil {//docking底层编码支持类

	 private static final DockPanel dockPanel = MainFrame.getInstance().getDockPanel();
	
	
	/**
	 * Looks the frame up by key in the docking manager and reports isShowing.
	 */
	private static boolean isFrameShowing(final String frameKey)
	{
		DockableFrame frame = dockPanel.getDockingManager().getFrame(frameKey);
		return frame.isShowing();
	}
	
}
