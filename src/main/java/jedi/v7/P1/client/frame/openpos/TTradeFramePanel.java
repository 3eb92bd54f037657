/*
 * Hosts the open-position table panel in a dockable frame and passes trade changes and price
 * quotes on to its content panels. Construction adds a single TTradeTablePanel and makes the
 * "position" panel current, then applies colours and stored configuration. The title label carries
 * an integrate checkbox that starts from the table panel's integration flag, and its colour
 * follows frame activation. getInitCfgFile picks between a per-user layout file and the shared
 * default, based on server configuration and on whether the file is for loading or saving.
 */
package jedi.v7.P1.client.frame.openpos;

import java.io.File;

import javax.swing.JCheckBox;

import com.jidesoft.docking.event.DockableFrameEvent;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.InitCaptainInfo;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.panel.ContentPanelInfo;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.panel.TitleLabel;
import jedi.v7.quote.common.QuoteData;

import unnamed.ClientSession;

public class TTradeFramePanel extends FramePanel {
    public TTradeFramePanel(DockPanel dockPanel) {
        super(dockPanel);
        // The content panel is built before colours and stored configuration are applied.
        initComponent();
        updateColor();
        resetFramePanelCfg();
    }

    TTradeTablePanel openOrderPanel;

    /**
     * to Create the Main Components.
     */
    private void initComponent() {
        openOrderPanel = new TTradeTablePanel(dockPanel);
        addContentPanel(openOrderPanel);
        // Selects the content panel registered under the key "position" as the one shown.
        changeCurentContentPanel("position");
    }

    /**
     * Forwards a changed ticket to every content panel that is a TTradeTablePanel; other panel
     * types are skipped, and a null panel list does nothing.
     */
    public void onTradeChanged(Long ticket) {
        ContentPanelInfo[] cps = this.getAllContentPanelInfo();

        if (cps != null) {
            for (int i = 0; i < cps.length; i++) {
                ContentPanel cp = this.getContentPanel(cps[i].getKey());
                if (cp instanceof TTradeTablePanel) {
                    TTradeTablePanel tp = (TTradeTablePanel) cp;
                    tp.onTradeChanged(ticket);
                }
            }
        } else {
            return;
        }
    }

    JCheckBox integrateBox;

    @Override
    protected TitleLabel createFrameTitleLabel() {
        this.integrateBox = new JCheckBox(Lang.CommLabel_IntegrateBox);
        integrateBox.setOpaque(false);
        // The checkbox starts from the table panel's current integration flag; its changes go to
        // an IntegrateBoxListener that is given this frame panel.
        integrateBox.setSelected(this.openOrderPanel.isIntegrated());
        IntegrateBoxListener integrationListener = new IntegrateBoxListener(this);
        integrateBox.addChangeListener(integrationListener);
        // After the default handling, each override switches the checkbox foreground to the
        // activated or deactivated title colour, so the checkbox matches the label text.
        TitleLabel titlelabel = new TitleLabel(this) {
            @Override
            public void dockableFrameActivated(DockableFrameEvent arg0) {
                super.dockableFrameActivated(arg0);
                if (integrateBox != null) {
                    integrateBox.setForeground(ClientColor.Color_TitleLabel_fg_Activated);
                }
            }

            @Override
            public void dockableFrameDeactivated(DockableFrameEvent arg0) {
                super.dockableFrameDeactivated(arg0);
                if (integrateBox != null) {
                    integrateBox.setForeground(ClientColor.Color_TitleLabel_fg_Deactivated);
                }
            }
        };
        // The label is added to the frame panel's status listeners so it hears this panel's status
        // changes.
        titlelabel.add(integrateBox, "fix");
        this.addFramePanelStatusListener(titlelabel);
        return titlelabel;
    }

    /**
     * Null quotes are dropped; any other quote goes to every content panel that implements
     * QuoteDataReceiver, and panels of other types are skipped.
     */
    public void onNewQuote(final QuoteData quote) {
        if (quote == null) {
            return;
        }

        ContentPanelInfo cps[] = getAllContentPanelInfo();
        if (cps != null) {
            for (int i = 0; i < cps.length; i++) {
                ContentPanel cp = getContentPanel(cps[i].getKey());
                if (cp instanceof QuoteDataReceiver) {
                    QuoteDataReceiver ql = (QuoteDataReceiver) cp;
                    ql.recQuoteData(quote);
                }
            }
        }
    }

    @Override
    public String getFrameKey() {
        return "PositionFrame";
    }


    @Override
    public String getFrameTitle() {
        return Lang.FrameTitle_OpenPosition;
    }


    @Override
    public String getFrameSideTitle() {
        return Lang.FrameSideTitle_OpenOrder;
    }


    @Override
    public String getFrameTabTitle() {
        return Lang.FrameTabTitle_OpenOrder;
    }


    @Override
    public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
        return new DefaultFramePanelCfgHandler(this, cfgFile);
    }


    /**
     * Resolves a layout file under <user.dir>/config/clientUICfg. With an enabled "OpenPosFrame"
     * entry from the server, the path is <userId>_<fileName>: for example, user "u1" with
     * "pos.xml" gives u1_pos.xml. That file is returned for saving even if it does not exist yet.
     * For loading, it is used only if it exists.
     */
    @Override
    public File getInitCfgFile(boolean forSave) {
        String fileName;
        File cfgFile;
        //优先获取server配置，保存时不需要server配置
        InitCaptainInfo captain = Configuration.getInitCaptainInfo("OpenPosFrame");
        if (captain != null && captain.isEnable()) {
            fileName = captain.getFileName();
            fileName = System.getProperty("user.dir") + File.separator +
                    "config" + File.separator + "clientUICfg" + File.separator +
                    ClientSession.getUserId() + "_" + fileName;
            cfgFile = new File(fileName);
            if (forSave) {
                return cfgFile;
            }

            // A missing file, or a directory with that name, makes loading fall back to
            // DefaultOpenPosFrame.xml below.
            if (cfgFile.exists() && cfgFile.isFile()) {
                return cfgFile;
            }
            //如果不存在，使用默认配置
            fileName = System.getProperty("user.dir") + File.separator +
                    "config" + File.separator + "clientUICfg" + File.separator + "DefaultOpenPosFrame.xml";
            cfgFile = new File(fileName);
            return cfgFile;
        } else {
            // Without an enabled server entry, loading always gets the shared default file, and
            // saving gets null, so callers must handle a null result.
            if (!forSave) {
                fileName = System.getProperty("user.dir") + File.separator +
                        "config" + File.separator + "clientUICfg" + File.separator + "DefaultOpenPosFrame.xml";
                cfgFile = new File(fileName);
                return cfgFile;
            } else {
                return null;
            }
        }
    }

    @Override
    public String getFrameTooltip() {
        return Lang.FrameTooltip_Trades;
    }
}
