/*
 * Frame panel that hosts a single foreign-request content panel. The constructor builds that
 * panel, applies colours, then resets the frame configuration. The content panel is registered
 * with the API data-change proxy before it is added, then made current by its frame key. Each
 * title variant uses the same localized label, and no configuration handler or init file is
 * supplied.
 */
package jedi.v7.P1.client.frame.foreign.request;

import java.io.File;

import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;

public class ForeignRequest_FramePanle extends FramePanel {

    private static final long serialVersionUID = -9170927559757932086L;

    private ForeignRequestContentPanel openOrderPanel;

    public ForeignRequest_FramePanle(final DockPanel dockPanel) {
        super(dockPanel);
        initComponent();
        updateColor();
        resetFramePanelCfg();
    }

    private void initComponent() {
        openOrderPanel = new ForeignRequestContentPanel(dockPanel);
        // Registered with the proxy so the content panel receives API data-change notifications.
        APIDataChangeListenerProxy.getInstance().addListener(openOrderPanel);
        addContentPanel(openOrderPanel);
        final ForeignRequestContentPanel deafultSelect = openOrderPanel;
        // Selects the panel by the key it reports, "ForeignRequestFrame".
        changeCurentContentPanel(deafultSelect.getFrameKey());
    }

    @Override
    public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
        return null;
    }

    @Override
    public File getInitCfgFile(boolean isNewWorkplaces) {
        return null;
    }

    @Override
    public String getFrameTitle() {
        return Lang.LANG10105;
    }

    @Override
    public String getFrameSideTitle() {
        return Lang.LANG10105;
    }

    @Override
    public String getFrameTabTitle() {
        return Lang.LANG10105;
    }

    @Override
    public String getFrameTooltip() {
        return Lang.LANG10105;
    }

    @Override
    public String getFrameKey() {
        return "ForeignRequestFrame";
    }




}
