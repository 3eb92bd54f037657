/*
 * Rebuilds the split panes of a CanvasAreaContainer. It clears canvasPanel, then either adds only
 * the chart panel, or stacks the chart panel, each guides panel and each trend panel with
 * preferred sizes. Any exception is printed, and the layout stays as far as it got.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.trendsResults.TrendPanel;

import java.awt.Dimension;

/**
 * 画布布局任务类
 *
 */
final class CanvasLayoutTask implements Runnable{
	
	private CanvasAreaContainer container;
	
	CanvasLayoutTask(CanvasAreaContainer container){
		this.container = container;
	}

	@Override
	public final void run() {
		try{
			container.canvasPanel.removeAll();
			container.canvasPanel.validate();
			container.canvasPanel.repaint();
			ChartDataTypeParam param = container.getChartDataType();
			if(param != null && 
					(param.getCycle() == 300 || param.getCycle() == 317 ))
			{
				//这两种周期下只显示图表面板
				container.canvasPanel.addPane(container.chartPanel);
				container.canvasPanel.validate();
				container.canvasPanel.repaint();
			}else{
				
				// Height is split into one share for the chart panel and one for each guides and
				// trend panel, minus one divider; height 800, two guides and one trend give 800/4
				// - 5 = 195 for a divider of 5.
				Dimension commonDimension = new Dimension(container.canvasPanel.getSize().width, container.canvasPanel.getSize().height/(container.guidesPanelList.size() +1+ container.trendPanelList.size())-container.canvasPanel.getDividerSize());
				// The chart panel asks for three common shares, 585 in that example.
				Dimension chartPanelDimension = new Dimension(commonDimension.width,commonDimension.height*3);
				container.chartPanel.setPreferredSize(chartPanelDimension);
				container.canvasPanel.addPane(container.chartPanel);
				
				for(int i=0; i< container.guidesPanelList.size(); i++) {
					((GuidesPanel)container.guidesPanelList.get(i)).setCanvasAreaContainer(container);
					GuidesPanel guidePanel = (GuidesPanel)container.guidesPanelList.get(i);
					guidePanel.setPreferredSize(commonDimension);
					container.canvasPanel.addPane(guidePanel);
				}
				for(int i=0; i<container.trendPanelList.size(); i++) {
					((TrendPanel)container.trendPanelList.get(i)).setCanvasAreaContainer(container);
					TrendPanel trendPanel = (TrendPanel)container.trendPanelList.get(i);
					trendPanel.setPreferredSize(commonDimension);
					container.canvasPanel.addPane(trendPanel);
				}
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
