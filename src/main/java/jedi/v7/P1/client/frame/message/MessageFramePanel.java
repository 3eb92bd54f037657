/*
 * Wraps the message content panel in a dockable frame. The constructor builds that single content
 * panel, makes it the current one by its key, then applies colours and the frame configuration. No
 * configuration handler or file is supplied, since both methods return null. The titles and the
 * tooltip all come from Lang.
 */
package jedi.v7.P1.client.frame.message;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;

/**
 * 消息窗口(MessageFrame)
 */
public class MessageFramePanel extends FramePanel {

	private static final long serialVersionUID = -4186262153964393302L;

	private MessageContentPanel messagePanel;

	public MessageFramePanel(DockPanel dockPanel) {
		super(dockPanel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		messagePanel = new MessageContentPanel(dockPanel);
		addContentPanel(messagePanel);
		// Uses the content panel's own key, so this selects the panel just added.
		changeCurentContentPanel(messagePanel.getFrameKey());
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File file) {
		return null;
	}

	@Override
	public File getInitCfgFile(boolean forSave) {
		return null;
	}

	@Override
	public String getFrameKey() {
		return "MessageFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_Message;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_Message;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_Message;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTooltip_Message;
	}
}
