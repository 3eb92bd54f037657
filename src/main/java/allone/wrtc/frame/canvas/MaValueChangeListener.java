/*
 * Forwards each change of the history line index to the container's moving-average update, passing
 * the index through unchanged; changes to the history data itself are ignored.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryData;

import unnamed.HistoryListener;

/**
 *  移动平均线值更改监听器
 */
final class MaValueChangeListener implements HistoryListener {

    /**
     * 输入框面板对象
     */
    private CanvasAreaContainer container;

    /**
     * 构造函数
     */
    MaValueChangeListener(CanvasAreaContainer container) {
        this.container = container;
    }

    /* (non-Javadoc)
     * @see unnamed.HistoryListener#historyChanged(allone.wrtc.datastore.comm.HistoryData)
     */
    @Override
    final public void historyChanged(HistoryData hd) {
    }

    /* (non-Javadoc)
     * @see unnamed.HistoryListener#indexChanged(int)
     */
    @Override
    final public void indexChanged(int newIndex) {
        container.changeMaValue(newIndex);
    }
}
