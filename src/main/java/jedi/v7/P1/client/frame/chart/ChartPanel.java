package jedi.v7.P1.client.frame.chart;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasContainerManager;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.news.NewsCanvas;
import allone.wrtc.frame.canvas.news.NewsItem;

import java.awt.BorderLayout;
import java.util.HashSet;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.news.source.NewsListener;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;
import jedi.v7.P1.client.util.rss.NewsData;

/**
 * 一个图表窗口：图表库的画布容器，显示一个产品的一个周期(买价)；收到的新闻标在新闻时间所在的K线上。
 */
public class ChartPanel extends JPanel implements NewsListener
{
	private static final long serialVersionUID = 1L;

	private CanvasAreaContainer canvasContainer;

	private String instrument;

	/** 已标在图上的新闻(key) */
	private final HashSet newsKeys = new HashSet();

	/**
	 * The canvas is built for one instrument and cycle. News already in the feed is marked before
	 * this panel registers for new items. A key that arrives both ways is drawn only once, because
	 * newsKeys rejects the second one.
	 */
	public ChartPanel(Instrument pInstrument, int cycle)
	{
		super(new BorderLayout());
		instrument = pInstrument.getInstrument();
		canvasContainer = CanvasContainerManager.createContainer(false);
		ChartDataTypeParam param = new ChartDataTypeParam(true);
		param.setInstrument(pInstrument);
		param.setCycle(cycle);
		canvasContainer.switchChartDataType(param);
		add(canvasContainer, BorderLayout.CENTER);
		receiveNews(NewsSourceRegistry.INSTANCE.getNewsFeed().getNewsList().toArray(new NewsData[0]), null);
		NewsSourceRegistry.INSTANCE.getNewsFeed().addNewsReceiver(this);
	}

	public CanvasAreaContainer getCanvasContainer()
	{
		return canvasContainer;
	}

	public String getInstrument()
	{
		return instrument;
	}

	/** 当前周期，未载入时为-1 */
	public int getCycle()
	{
		// Returns -1 while no chart data type has been set on the container.
		ChartDataTypeParam param = canvasContainer.getChartDataType();
		return param == null ? -1 : param.getCycle();
	}

	/** 把图表状态存入所选模版(选了模版时) */
	public void savePanelSettings()
	{
		if (canvasContainer.getTempleteCaptain().getSelectedTemplate() != null)
			canvasContainer.saveCanvasStatus();
	}

	/**
	 * The panel unregisters from the feed before the canvas is destroyed, so the feed no longer
	 * calls this panel afterwards.
	 */
	public void destroy()
	{
		NewsSourceRegistry.INSTANCE.getNewsFeed().removeListener(this);
		canvasContainer.destroy();
	}

	// ---------------- NewsListener: 新闻送到图表(CanvasAreaContainer.addLinePicture) ----------------
	public boolean receiveNews(final NewsData news)
	{
		// The key check and insert run under one lock, so two threads cannot both add the same
		// key. News with no publish date is dropped, since it has no time to place on a bar. A
		// repeated key is also dropped. Both cases return false.
		synchronized (newsKeys)
		{
			if (news.getPubDate() == null || !newsKeys.add(news.getKey()))
				return false;
		}
		// The canvas is only changed on the Swing event thread, because news may be delivered from
		// another thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				canvasContainer.addLinePicture(new NewsCanvas(new NewsItem(news.getPubDate().getTime(), news.getTitle(), news.getDescription())));
				canvasContainer.repaint();
			}
		});
		return true;
	}

	public void receiveNews(NewsData[] news, String source)
	{
		for (int i = 0; i < news.length; i++)
			receiveNews(news[i]);
	}

	public void clear() {}
	public void clear(String source) {}
	public boolean newsRemoved(String key) { return false; }
}
