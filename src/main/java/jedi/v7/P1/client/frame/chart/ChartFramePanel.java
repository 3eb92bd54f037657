/*
 * Builds the chart workspace panel. The constructor first starts the chart library, then creates
 * the ChartTopPanel, publishes it as JEDIContext.chartTopPanel and registers itself for trade
 * events so pushed quotes reach the status bar. Starting the library installs ChartDataFeed, runs
 * FrameBootstrap at most once per loaded class, and sets the text provider on every construction.
 */
package jedi.v7.P1.client.frame.chart;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.wrtc.frame.FrameBootstrap;
import allone.wrtc.frame.IconProvider;
import allone.wrtc.frame.canvas.CanvasContainerManager;
import allone.wrtc.frame.canvas.CanvasContext;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.ClientSession;
import unnamed.TradeEventListener;

/**
 * 主窗口中心的图表工作区("ChartFrame")。创建时启动图表库：产品、历史数据及报价(ChartDataFeed)、
 * FrameBootstrap(一次)、图表文字；再建图表面板(含工具栏、状态栏)，供JEDIContext.chartTopPanel打开图表。
 */
public class ChartFramePanel extends JPanel implements TradeEventListener
{
	private static final long serialVersionUID = 1L;

	private static final String FRAME_KEY = "ChartFrame";

	/**
	 * Guarded by the class lock in startChartLibrary and set once FrameBootstrap has been created,
	 * so later panels skip it.
	 */
	private static boolean bootstrapped = false;

	protected DockPanel dockPanel;

	private ChartTopPanel topPanel;

	public ChartFramePanel(DockPanel dockPanel)
	{
		super(new BorderLayout());
		this.dockPanel = dockPanel;
		// Runs before the top panel is created, so the data feed and library setup are in place
		// when charts are opened from it.
		startChartLibrary();
		topPanel = new ChartTopPanel();
		add(topPanel, BorderLayout.CENTER);
		JEDIContext.chartTopPanel = topPanel;
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}

	private void startChartLibrary()
	{
		ChartDataFeed.install();
		// The synchronized block makes the check and the set of bootstrapped one step, so two
		// panels built on different threads cannot both bootstrap.
		synchronized (ChartFramePanel.class)
		{
			if (!bootstrapped)
			{
				new FrameBootstrap(getChartHomeDir(), ClientSession.getLoginId(), false, ClientLanguageCaptain.getCurrentLocale(), new IconProvider()
				{
					public ImageIcon loadIcon(String name)
					{
						return IconImageFactory.getImageIcon(name);
					}
				});
				bootstrapped = true;
			}
		}
		CanvasContainerManager.getInstance().setTextProvider(new ChartTextProvider());
	}

	/** 图表模版等文件的目录 */
	private static File getChartHomeDir()
	{
		// Resolves to the working directory plus config/chart; for example, /app/config/chart when
		// started from /app.
		return new File(System.getProperty("user.dir") + File.separator + "config" + File.separator + "chart");
	}

	public boolean isDefaultShowFrame()
	{
		// FRAME_KEY selects this frame's entry in the client configuration.
		return DBClientConfig.isDefaultShowFrame(FRAME_KEY);
	}

	public ChartToolBar getToolBar()
	{
		return topPanel.getToolBar();
	}

	public ChartTopPanel getTopPanel()
	{
		return topPanel;
	}

	public void savePanelSettings()
	{
		topPanel.savePanelSettings();
	}

	/** 图表的文字、语言及时区取自客户端 */
	private static final class ChartTextProvider implements CanvasContext
	{
		public String getTagText(String tag)
		{
			return ClientLanguageCaptain.getLangItem(tag);
		}

		public String getGuidesText(String guidename)
		{
			// Guide captions are looked up under the guidesName prefix followed by the guide name.
			return ClientLanguageCaptain.getLangItem(guidesName + guidename);
		}

		public Locale getLocale()
		{
			return ClientLanguageCaptain.getCurrentLocale();
		}

		public TimeZone getTimeZone()
		{
			return Configuration.getTimeZone();
		}
	}

	// ---------------- TradeEventListener: 报价送到状态栏的买卖按钮 ----------------
	public void onNewQuote(QuoteData quote)
	{
		// Null quotes are dropped before they reach the status panel.
		if (quote != null)
			topPanel.getStatusPanel().recQuoteData(quote);
	}

	/**
	 * Only quotes matter here; the other trade events need no action on the chart frame.
	 */
	public void onMoneyAccountChanged(Long account) {}
	public void onInstrumentTypeChanged(String type) {}
	public void onInstrumentChanged(String instrument) {}
	public void onRolloverChanged(String instrument) {}
	public void onTradeTypeChanged() {}
	public void onInstrumentGroupCfgChanged(String group, String instrument) {}
	public void onInstrumentAccountCfgChanged(long account, String instrument) {}
	public void onOrderChanged(Long orderID) {}
	public void onTradeChanged(Long ticket) {}
	public void onNewBidVolumn(String instrument, double volumn) {}
	public void onNewAskVolumn(String instrument, double volumn) {}
	public void onSimpleNews(SimpleNewsNode news) {}
	public void onOrderTrade(Long orderID) {}
	public void onMessageReceive(MessageToAccount message) {}
	public void onPriceWarningReached(PriceWarning warning) {}
	public void onMktOrderHasSendToMarket(String hashIdentityCode, String orderID) {}
	public void onAccountFundDepositChanged(long account) {}
}
