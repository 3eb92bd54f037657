/*
 * Callback interface for code told when a chart's data-type parameter changes.
 */
package unnamed;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.util.EventListener;

public interface ChartDataTypeListener extends EventListener {
    void chartDataTypeChanged(ChartDataTypeParam chartDataTypeParam);
}
