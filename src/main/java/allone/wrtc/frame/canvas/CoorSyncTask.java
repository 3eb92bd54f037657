/*
 * Computes time-axis labels from the current history data and the coordinate panel's font. The
 * same labels go to the chart panel, the coordinate panel and every guides panel, so their grids
 * line up. When the coordinate panel is hidden nothing is synced, and a diagnostic line is
 * printed.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.frame.comm.ChartLabel;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.FontMetrics;
import java.util.ArrayList;

/**
 * 同步坐标的任务类
 *
 */
final class CoorSyncTask implements Runnable{
	
	private CanvasAreaContainer container;
	
	CoorSyncTask(CanvasAreaContainer container){
		this.container = container;
	}
	
	@Override
	public final void run() {
		if (container.coorPanel.isVisible()) {
			HistoryData[] datas = CycleDataCaptain.getInstance().getHistoryDataArray(container.getHistroyDataType());
			FontMetrics metrics = container.coorPanel.getFontMetrics(container.coorPanel.getFont());
			// The chart canvas's resetLayout is called here, and its result supplies the geometry
			// the labels are placed in.
			ChartLabel[] labels = ChartGeometry.timeLabels(container.chartPanel.canvas.resetLayout(), datas, metrics);

			// 同步图表画布表格
			container.chartPanel.updateGriddingCoorVParam(labels);
			container.coorPanel.updateGriddingCoorVParam(labels);
			
			// 同步技术指标画布表格
			for(GuidesPanel p : (ArrayList<GuidesPanel>) container.guidesPanelList){
				p.updateGriddingCoorVParam(labels);
			}

		} else {
			System.out.println("synCanvasHCoor:" + container.coorPanel.isVisible() + ":" + container.coorPanel.getGraphics());
		}
	}
	
}
