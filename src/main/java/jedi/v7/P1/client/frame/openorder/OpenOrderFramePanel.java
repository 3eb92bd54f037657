/*
 * Hosts a single OpenOrderCommandContentPanel inside a dockable frame keyed "OrderFrame", with its
 * titles and tooltip taken from Lang. The constructor builds and selects the content panel first,
 * then applies colours and resets the frame configuration, so both later steps already see the
 * content panel in place.
 */
package jedi.v7.P1.client.frame.openorder;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;

/**
 * 命令单窗口(OrderFrame)
 */
public class OpenOrderFramePanel extends FramePanel {

	private static final long serialVersionUID = 6186405734218946431L;

	private OpenOrderCommandContentPanel commandPanel;

	public OpenOrderFramePanel(DockPanel dockPanel) {
		super(dockPanel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		commandPanel = new OpenOrderCommandContentPanel(dockPanel);
		addContentPanel(commandPanel);
		changeCurentContentPanel(commandPanel.getFrameKey());
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File file) {
		// Returning null here and from getInitCfgFile leaves this frame with no configuration
		// handler or file of its own.
		return null;
	}

	@Override
	public File getInitCfgFile(boolean forSave) {
		return null;
	}

	@Override
	public String getFrameKey() {
		return "OrderFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_OpenOrderCommand;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_OpenOrderCommand;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_OpenOrderCommand;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTooltip_OpenOrder;
	}
}
