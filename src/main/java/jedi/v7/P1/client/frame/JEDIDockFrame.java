package jedi.v7.P1.client.frame;

import java.awt.BorderLayout;

import com.jidesoft.docking.DockableFrame;

import jedi.v7.P1.client.panel.FramePanel;

/**
 * A docked frame of the main window holding one FramePanel, known by the panel's frame key.
 */
public class JEDIDockFrame extends DockableFrame {
	private static final long serialVersionUID = 5893417362029541823L;

	private final FramePanel framePanel;

	private JEDIDockFrame(FramePanel framePanel) {
		super(framePanel.getFrameKey());
		this.framePanel = framePanel;
		setTitle(framePanel.getFrameTabTitle());
		add(framePanel, BorderLayout.CENTER);
	}

	/** Wraps the panel in a frame and docks it in the panel's DockPanel. */
	public static JEDIDockFrame createDSFrame(FramePanel framePanel) {
		JEDIDockFrame frame = new JEDIDockFrame(framePanel);
		framePanel.dockPanel.getDockingManager().addFrame(frame);
		return frame;
	}

	public FramePanel getFramePanel() {
		return framePanel;
	}
}
