/*
 * Turns wheel turns and scroll-bar moves on the input area into calls to the container's
 * adjustHisDataUnits. Both are ignored until the container is initialized, and plain mouse motion
 * is ignored entirely.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.comm.DataUnitsRange;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 *  输入区域的鼠标事件监听器(及滚动条的事件)
 */
final class CanvasWheelListener implements MouseMotionListener, MouseWheelListener, AdjustmentListener {

    /**
     *  输入框面板
     */
    private CanvasAreaContainer container;

    /**
     *  构造函数
     *
     *  @param container 输入区域图表面板
     */
    CanvasWheelListener(CanvasAreaContainer container) {
        this.container = container;
    }

    /**
     *  鼠标移动事件
     *
     *  @param me 鼠标事件
     */
    @Override
    final public void mouseMoved(MouseEvent me) {
    }

    /**
     *  鼠标拖动事件
     *
     *  @param me 鼠标事件
     */
    @Override
    final public void mouseDragged(MouseEvent me) {
    }

    /**
     *  鼠标滚轮事件
     *
     *  @param mwe 鼠标滚轮事件
     */
    @Override
    final public void mouseWheelMoved(MouseWheelEvent mwe) {

        if (container.isInited()) {

            DataUnitsRange units = container.getCanvasDataUnitsRange();
            // Each wheel unit changes the unit count by two: with 60 units, getUnitsToScroll() of
            // 3 requests 66 and -3 requests 54.
            container.adjustHisDataUnits(units.getUnitCount() + 2 * mwe.getUnitsToScroll());
        }
    }

    /**
     *  滚动条事件: 滚动条的值是负的滚动位置(向右为较新的数据)
     *
     *  @param ae 滚动条事件
     */
    @Override
    final public void adjustmentValueChanged(AdjustmentEvent ae) {

        if (container.isInited()) {
            // The bar value is the negated shift set by CanvasHCoorSyncCallback, so negating it
            // again passes the shift back: a value of -20 requests 20.
            container.adjustHisDataUnits(-ae.getValue());
        }
    }
}
