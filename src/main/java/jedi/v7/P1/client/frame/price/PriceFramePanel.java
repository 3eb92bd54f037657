/*
 * The "PriceFrame" frame panel. It holds a table content panel and a block content panel, and both
 * listen for API data changes. Two toggle buttons in one ButtonGroup on the title label switch
 * between the panels. changeCurentContentPanel keeps the buttons in step when the switch comes
 * from anywhere else. The instrument selection is pushed to both panels but read back from the
 * table panel, and getInitCfgFile picks the XML file the layout is loaded from or saved to.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.config.InitCaptainInfo;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.panel.ContentPanelInfo;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.panel.TitleLabel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.Instrument;

import unnamed.ClientSession;

/**
 * 报价盘面("PriceFrame")：报价表与报价块两个内容面板，由标题上的按钮切换；两者都接收报价推送。
 */
public class PriceFramePanel extends FramePanel {
	private static final long serialVersionUID = -5683744001104939133L;

	PriceTableContentPanel tablePanel;

	PricePairsContentPanel pairsPanel;

	/**
	 * The toggle buttons are created in createFrameTitleLabel, so they are null until the title
	 * label exists.
	 */
	private JToggleButton tableButton;

	private JToggleButton pairsButton;

	public PriceFramePanel(DockPanel dockPanel) {
		// initComponent registers both content panels and selects the table before colours and the
		// saved configuration are applied.
		super(dockPanel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		tablePanel = new PriceTableContentPanel(dockPanel);
		pairsPanel = new PricePairsContentPanel(dockPanel);
		addContentPanel(tablePanel);
		addContentPanel(pairsPanel);
		// Both panels receive data events whether they are current or not.
		APIDataChangeListenerProxy.getInstance().addListener(tablePanel);
		APIDataChangeListenerProxy.getInstance().addListener(pairsPanel);
		// The table view is the first current panel.
		changeCurentContentPanel(tablePanel.getTypeName());
	}

	@Override
	public void changeCurentContentPanel(String key) {
		super.changeCurentContentPanel(key);
		// The buttons are still null when this runs during initComponent, so the sync is skipped
		// then. The key is trimmed before it is compared.
		if (tableButton != null && key != null) {
			tableButton.setSelected(key.trim().equals(tablePanel.getTypeName()));
			pairsButton.setSelected(key.trim().equals(pairsPanel.getTypeName()));
		}
	}

	@Override
	protected TitleLabel createFrameTitleLabel() {
		TitleLabel titleLabel = new TitleLabel(this);
		ButtonGroup group = new ButtonGroup();
		tableButton = new JToggleButton(Lang.CommLabel_Action_SwitchToTable);
		pairsButton = new JToggleButton(Lang.CommLabel_Action_SwitchToPairs);
		group.add(tableButton);
		group.add(pairsButton);
		tableButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changeCurentContentPanel(tablePanel.getTypeName());
			}
		});
		pairsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changeCurentContentPanel(pairsPanel.getTypeName());
			}
		});
		// The first selection follows the current panel: the blocks button only if the current key
		// is the block type name, and the table button otherwise.
		ContentPanelInfo info = getCurrentContentPanelInfo();
		pairsButton.setSelected(info != null && pairsPanel.getTypeName().equals(info.getKey()));
		tableButton.setSelected(!pairsButton.isSelected());
		titleLabel.add(tableButton, "fix");
		titleLabel.add(pairsButton, "fix");
		addFramePanelStatusListener(titleLabel);
		return titleLabel;
	}

	/**
	 * 报价表及报价块改为显示这些产品
	 */
	public void setInstruments(Instrument[] instruments) {
		// Both views are rebuilt from the same array.
		tablePanel.setInstruments(instruments);
		pairsPanel.setInstruments(instruments);
	}

	/** 当前显示的产品 */
	public String[] getInstruments() {
		// Reads only from the table panel, which serves as the record of what the frame shows.
		return tablePanel.getInstruments();
	}

	@Override
	public String getFrameKey() {
		return "PriceFrame";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_Price;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_Price;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_Price;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTooltip_Price;
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
		return new DefaultFramePanelCfgHandler(this, cfgFile);
	}

	@Override
	public File getInitCfgFile(boolean forSave) {
		// The configuration directory is user.dir/config/clientUICfg/.
		String dir = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg"
				+ File.separator;
		InitCaptainInfo captain = Configuration.getInitCaptainInfo("PriceFrame");
		// With an enabled captain entry, the user's file is the user id, "_" and the configured
		// file name. Saving always targets it; loading uses it only if it already exists as a
		// regular file, and otherwise uses DefaultPriceFrame.xml.
		if (captain != null && captain.isEnable()) {
			File cfgFile = new File(dir + ClientSession.getUserId() + "_" + captain.getFileName());
			if (forSave || (cfgFile.exists() && cfgFile.isFile())) {
				return cfgFile;
			}
			return new File(dir + "DefaultPriceFrame.xml");
		}
		// Without an enabled entry there is no save target (null), and loading always uses the
		// default file.
		return forSave ? null : new File(dir + "DefaultPriceFrame.xml");
	}
}
