/*
 * Moves a CrossLine to the close price of the bar at an index it is told about; in cycle 317
 * indexChanged returns at once, and historyChanged does nothing.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;

import unnamed.HistoryListener;

/**
 * 数据索引变化时把十字线移到该数据的收盘价
 *
 */
final class CrossLineListener implements HistoryListener {
    private CrossLine crossLine;

    CrossLineListener(CrossLine crossLine) {
        this.crossLine = crossLine;
    }

    @Override
    public final void indexChanged(int index) {
        if (crossLine.canvas.getChartParam().getCycle() == 317) {
            return;
        } else {
            HistoryData data = crossLine.canvas.getChart().getHistoryDataAt(index);
            // Items that are not CycleData leave the line unchanged; setPosition then takes the
            // close price only while the price is locked.
            if (data instanceof CycleData) {
                CycleData cd = (CycleData) data;
                crossLine.setPosition(index, cd.getClosePrice());
            }
        }
    }

    @Override
    public final void historyChanged(HistoryData info) {
    }
}
