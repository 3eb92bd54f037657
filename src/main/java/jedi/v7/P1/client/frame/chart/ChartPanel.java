package jedi.v7.P1.client.frame.chart;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasContainerManager;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * 一个图表窗口：图表库的画布容器，显示一个产品的一个周期(买价)。
 */
public class ChartPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	private CanvasAreaContainer canvasContainer;

	private String instrument;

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
		ChartDataTypeParam param = canvasContainer.getChartDataType();
		return param == null ? -1 : param.getCycle();
	}

	/** 把图表状态存入所选模版(选了模版时) */
	public void savePanelSettings()
	{
		if (canvasContainer.getTempleteCaptain().getSelectedTemplate() != null)
			canvasContainer.saveCanvasStatus();
	}

	public void destroy()
	{
		canvasContainer.destroy();
	}
}
