package allone.wrtc.frame.canvas;

import java.awt.Dimension;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataUnitsRange;

/**
 * A chart canvas as the chart geometry (ChartGeometry), the drawing tools and the pens see it: the bars
 * shown, the value range, the data type, the view it belongs to, the pixels per bar and its size.
 * The default methods are the other names callers use for these.
 */
public interface ChartView {

	DataUnitsRange getViewState();

	AxisRange getVisibleRange();

	ChartDataTypeParam getChartParam();

	BaseCanvas getOwner();

	int getCycleStep();

	int getCycleIndex();

	Dimension getSize();

	default DataUnitsRange getDataRange() {
		return getViewState();
	}

	default DataUnitsRange getUnitsRange() {
		return getViewState();
	}

	default DataUnitsRange getDataUnitsRange() {
		return getViewState();
	}

	default AxisRange getYRange() {
		return getVisibleRange();
	}

	default AxisRange getOrdinateRange() {
		return getVisibleRange();
	}

	default ChartDataTypeParam getDataTypeParam() {
		return getChartParam();
	}

	default ChartDataTypeParam getChartModel() {
		return getChartParam();
	}

	/** the view this canvas draws in (the drawing tools know it under these names). */
	default BaseCanvas getBaseCanvas() {
		return getOwner();
	}

	default BaseCanvas getParentPanel() {
		return getOwner();
	}

	default BaseCanvas getPanel() {
		return getOwner();
	}

	default BaseCanvas getHost() {
		return getOwner();
	}

	default BaseCanvas getContainer() {
		return getOwner();
	}

	default BaseCanvas getComponent() {
		return getOwner();
	}

	default BaseCanvas getView() {
		return getOwner();
	}

	default int getUnitWidth() {
		return getCycleStep();
	}

	default int getBarWidth() {
		return getCycleStep();
	}

	default int getMaxCycleIndex() {
		return getCycleIndex();
	}

	default Dimension getViewSize() {
		return getSize();
	}

	default Dimension getChartSize() {
		return getSize();
	}

	default Dimension getDimension() {
		return getSize();
	}
}
