/*
 * Reacts to history-frame changes by resyncing the container's horizontal canvas coordinates and
 * moving its scroll bar to match the new data range.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.comm.DataUnitsRange;

import unnamed.FrameEventListener;

/**
 * 输入框面板横坐标同步触发器
 */
public final class CanvasHCoorSyncCallback implements FrameEventListener {

    /**
     *  输入区域图表容器
     */
    private CanvasAreaContainer container;

    /**
     *  构造函数
     *
     *  @param container 输入区域图表容器
     */
    protected CanvasHCoorSyncCallback(CanvasAreaContainer container) {
        this.container = container;
    }


    /**
     *  历史走势上下文移动事件,同步输入区域与走势图表的横坐标显示
     *
     *  @param duse 数据单位范围
     */
    @Override
    final public void frameChanged(DataUnitsRange duse) {
        try {
            container.synCanvasHCoor();
            // 同步滚动条: 值为负的滚动位置, 右端留出空白的单位
            int shown = duse.getEnd() - duse.getStart();
            // Example: start 10, end 50, shift 20 and total 300 give setValues(-20, 40, -299, 48)
            // when top aligned; otherwise the last argument is 44.
            int blank = container.getCanvasArea().isTopAligned() ? 8 : 4;
            container.scrollBar.setValues(-duse.getShift(), shown, 1 - duse.getTotal(), blank + shown);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
