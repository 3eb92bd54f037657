/*
 * Holds the open charts as closable tabs, plus one ChartToolBar and one ChartStatusPanel that they
 * share. Whenever the selected tab changes, selectChart rebinds both to the selected chart's
 * canvas container, or to null when no tab is left, and a removed tab's ChartPanel is destroyed.
 * addNewChart creates a chart for a known instrument, hooks a one-shot listener that fills the
 * status panel once data arrives, then adds and selects its tab.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.comm.DataUnitsRange;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.FrameEventListener;

/**
 * 图表工作区：各图表窗口(每个产品一页，可关闭)、图表工具栏及状态栏；工具栏和状态栏跟随选中的图表。
 */
public class ChartTopPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	/** 没有图表时新图表的周期(1分钟) */
	private static final int DEFAULT_CYCLE = 301;

	private JideTabbedPane chartTabs;

	private ChartToolBar toolBar;

	private ChartStatusPanel statusPanel;

	public ChartTopPanel()
	{
		super(new BorderLayout());
		chartTabs = new JideTabbedPane(JTabbedPane.TOP);
		chartTabs.setShowCloseButtonOnTab(true);
		chartTabs.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				selectChart(getSelectedChart());
			}
		});
		// 关闭的图表释放其数据监听
		chartTabs.addContainerListener(new ContainerAdapter()
		{
			public void componentRemoved(ContainerEvent e)
			{
				if (e.getChild() instanceof ChartPanel)
					((ChartPanel) e.getChild()).destroy();
			}
		});
		statusPanel = new ChartStatusPanel();
		toolBar = new ChartToolBar(this);
		add(chartTabs, BorderLayout.CENTER);
		add(statusPanel, BorderLayout.SOUTH);
	}

	/**
	 * 为产品打开一个新图表(周期同当前图表)并选中它
	 * @param instrument 产品代码
	 */
	public void addNewChart(String instrument)
	{
		Instrument ins = OrigDataCaptain.getInstance().getInstrument(instrument);
		if (ins == null)
			return;
		ChartPanel current = getSelectedChart();
		// The new chart copies the selected chart's cycle; with no chart, or a negative cycle, it
		// falls back to 301.
		int cycle = current == null || current.getCycle() < 0 ? DEFAULT_CYCLE : current.getCycle();
		final ChartPanel chart = new ChartPanel(ins, cycle);
		// 新图表的K线到来时状态栏显示当前单元的数据, 如同切换页时
		chart.getCanvasContainer().addHisDataUnitsChangeListener(new FrameEventListener()
		{
			public void frameChanged(DataUnitsRange range)
			{
				HistoryData[] datas = chart.getCanvasContainer().getHistoryDatas();
				int unit = chart.getCanvasContainer().getUnit();
				// The listener waits until the current unit indexes into loaded data, then removes
				// itself so it fires only once. It writes the status only if this chart is still
				// the selected one.
				if (datas != null && unit >= 0 && unit < datas.length)
				{
					chart.getCanvasContainer().removeHisDataUnitsChangeListener(this);
					if (getSelectedChart() == chart)
						statusPanel.changeDataLabelValue(datas[unit]);
				}
			}
		});
		chartTabs.addTab(GlobeParamSet.getInstrumentTag(instrument), chart);
		// Selecting the tab fires the change listener, which binds the toolbar and status panel to
		// the new chart.
		chartTabs.setSelectedComponent(chart);
	}

	public ChartPanel getSelectedChart()
	{
		Component c = chartTabs.getSelectedComponent();
		return c instanceof ChartPanel ? (ChartPanel) c : null;
	}

	public ChartPanel[] getCharts()
	{
		ChartPanel[] charts = new ChartPanel[chartTabs.getTabCount()];
		for (int i = 0; i < charts.length; i++)
			charts[i] = (ChartPanel) chartTabs.getComponentAt(i);
		return charts;
	}

	private void selectChart(ChartPanel chart)
	{
		toolBar.setCanvasContainer(chart == null ? null : chart.getCanvasContainer());
		statusPanel.bindToCavnasAreaContainer(chart == null ? null : chart.getCanvasContainer());
	}

	public ChartToolBar getToolBar()
	{
		return toolBar;
	}

	public ChartStatusPanel getStatusPanel()
	{
		return statusPanel;
	}

	public void savePanelSettings()
	{
		ChartPanel[] charts = getCharts();
		for (int i = 0; i < charts.length; i++)
			charts[i].savePanelSettings();
	}
}
