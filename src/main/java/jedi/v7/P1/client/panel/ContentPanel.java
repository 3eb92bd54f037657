package jedi.v7.P1.client.panel;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import jedi.v7.P1.client.config.ContentPanelCfgHandler;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;
import unnamed.TradeEventListener;

/**
 * one view inside a FramePanel. The subclasses name their hooks differently, so each hook exists under every name
 * and the names delegate along a chain to a default: init -> onInit -> onInitialized; createContentComponent ->
 * createComponent -> createContentPanel; getTopControlPanel -> createTopControlPanel; getFrameKey -> getPanelId;
 * getFrameTitle -> getTitle; createCfgHandler -> createConfigHandler; getInitCfgFile -> getConfigFile.
 * The panel is built by FramePanel.addContentPanel, after the subclass constructor has run.
 * It receives the trade events it overrides when registered with APIDataChangeListenerProxy.
 */
public abstract class ContentPanel extends JPanel implements TradeEventListener
{
	private static final long serialVersionUID = 2204167093342317925L;

	protected DockPanel dockPanel;

	private boolean built;

	public ContentPanel(DockPanel dockPanel)
	{
		super(new BorderLayout());
		this.dockPanel = dockPanel;
		setOpaque(false);
	}

	/** runs the init hook, lays out the top strip and the content, and applies the saved settings (once) */
	final void buildContentPanel()
	{
		if (built)
			return;
		built = true;
		init();
		TopControlPanel top = getTopControlPanel();
		if (top != null)
			add(top, BorderLayout.NORTH);
		JComponent content = createContentComponent();
		if (content != null)
			add(content, BorderLayout.CENTER);
		ContentPanelCfgHandler handler = getConfigHandler(false);
		if (handler != null)
			handler.initContentPanel();
	}

	public abstract JTable[] getTables();

	protected void init()
	{
		onInit();
	}

	protected void onInit()
	{
		onInitialized();
	}

	protected void onInitialized()
	{
	}

	protected JComponent createContentComponent()
	{
		return createComponent();
	}

	protected JComponent createComponent()
	{
		return createContentPanel();
	}

	protected JComponent createContentPanel()
	{
		return null;
	}

	protected TopControlPanel getTopControlPanel()
	{
		return createTopControlPanel();
	}

	protected TopControlPanel createTopControlPanel()
	{
		return null;
	}

	public String getFrameKey()
	{
		return getPanelId();
	}

	public String getPanelId()
	{
		return null;
	}

	public String getFrameTitle()
	{
		return getTitle();
	}

	public String getTitle()
	{
		return null;
	}

	protected ContentPanelCfgHandler createCfgHandler(File cfgFile)
	{
		return createConfigHandler(cfgFile);
	}

	protected ContentPanelCfgHandler createConfigHandler(File cfgFile)
	{
		return null;
	}

	protected File getInitCfgFile(boolean forSave)
	{
		return getConfigFile(forSave);
	}

	protected File getConfigFile(boolean forSave)
	{
		return null;
	}

	/** the settings handler over the saved file (forSave) or the file to load (user file, else the default) */
	protected ContentPanelCfgHandler getConfigHandler(boolean forSave)
	{
		File file = getInitCfgFile(forSave);
		return file == null ? null : createCfgHandler(file);
	}

	public void saveSettings()
	{
		ContentPanelCfgHandler handler = getConfigHandler(true);
		if (handler != null)
			handler.saveUserSettingInfo();
	}

	public void updateColor()
	{
		repaint();
	}

	public void onMoneyAccountChanged(Long account) {}
	public void onInstrumentTypeChanged(String type) {}
	public void onInstrumentChanged(String instrument) {}
	public void onRolloverChanged(String instrument) {}
	public void onTradeTypeChanged() {}
	public void onInstrumentGroupCfgChanged(String group, String instrument) {}
	public void onInstrumentAccountCfgChanged(long account, String instrument) {}
	public void onOrderChanged(Long orderID) {}
	public void onTradeChanged(Long ticket) {}
	public void onNewQuote(QuoteData quote) {}
	public void onNewBidVolumn(String instrument, double volumn) {}
	public void onNewAskVolumn(String instrument, double volumn) {}
	public void onSimpleNews(SimpleNewsNode news) {}
	public void onOrderTrade(Long orderID) {}
	public void onMessageReceive(MessageToAccount message) {}
	public void onPriceWarningReached(PriceWarning warning) {}
	public void onMktOrderHasSendToMarket(String hashIdentityCode, String orderID) {}
	public void onAccountFundDepositChanged(long account) {}
}
