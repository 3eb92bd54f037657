/*
 * Relays history-line changes to the container. A new index is stored as the current unit and then
 * announced, and new history data is passed on through fireCurrentUnitHisDataChanged.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryData;

import unnamed.HistoryListener;

/**
 *  时间刻度划分改变监听器
 */
final class UnitChangeListener implements HistoryListener {

    /**
     * 输入框面板对象
     */
    private CanvasAreaContainer container;

    /**
     * 构造函数
     *
     * @param container CanvasAreaContainer类的对象
     */
    UnitChangeListener(CanvasAreaContainer container) {
        this.container = container;
    }

    /**
     * 当前线的索引发生改变
     *
     * @param currentLineIndex 改变后的X轴索引
     */
    @Override
    final public void indexChanged(int currentLineIndex) {
        // Stored before firing, so the container's unit already matches when listeners run.
        container.setUnit(currentLineIndex);
        container.fireHistoryDataUnitChanged(currentLineIndex);
    }

    /**
     * 当前线的日期发生改变
     *
     * @param hd 改变后的数据
     */
    @Override
    final public void historyChanged(HistoryData hd) {
        container.fireCurrentUnitHisDataChanged(hd);
    }
}
