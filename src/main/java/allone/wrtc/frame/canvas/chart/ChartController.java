package allone.wrtc.frame.canvas.chart;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.pen.HistoryDataLinePen;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

/** 图表控制器接口.提供分析形态、画笔及标题的控制. */
public interface ChartController {

	/** 添加指定分析形态到图表上. */
	public void addAnalyzeShape(AnalyzeShape shape);

	/** 清理该图表. */
	public void clearChart();

	/** 设置一支主图表的笔. */
	public void setPen(HistoryDataLinePen pen);

	/** 设置指引笔参数. */
	public void setGuidePen(GuidePenParam gp);

	/** 调节该图表的主标题 */
	public void setTitle(String title);

	/** 调节该图表的副标题 */
	public void setSubtitle(String subtitle);
}
