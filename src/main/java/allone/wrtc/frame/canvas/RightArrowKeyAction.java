/*
 * Handles the right arrow key by moving the cross line one history unit toward index 0, never
 * below it, and scrolls the canvas when the line is inside the shown count. As with the left
 * arrow, nothing happens without a chart type or for cycle 317. The first press with no cross
 * drawn only switches the cross on.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import unnamed.KeyBinding;

import allone.wrtc.frame.comm.DataUnitsRange;

/**
 * 右箭头键按钮事件
 */
final class RightArrowKeyAction implements KeyBinding {

    /**
     *  输入框面板
     */
    private CanvasAreaContainer container;

    /**
     *  构造函数
     */
    RightArrowKeyAction(CanvasAreaContainer container) {
        this.container = container;
    }

    /**
     * 右箭头键按钮事件执行
     *
     * @param ae actionevent
     */
    @Override
    final public void actionPerformed(ActionEvent ae) {

        ChartDataTypeParam param = container.getChartDataType();
        if(param == null) {
            return;
        }
        if(param.getCycle() == 317) {
            return;
        }

        if (container.isInited()) {

            if (!container.isDrawCrossing()) {
                container.chartPanel.changeDrawCrossState(
                    !container.isDrawCrossing());
                return;
            }

            int currentXLineIndex = container.getCrossLineHisDataUnit();
            currentXLineIndex--;
            // An index already at 0 stays at 0, so repeated presses at the edge keep refiring unit
            // 0.
            if (currentXLineIndex <= 0) {
                currentXLineIndex = 0;
            }

            // The cross and its label are forced visible before listeners hear of the new unit.
            container.setCrossDrawState(true);
            container.setCrossLabelDrawState(true);
            container.fireHistoryDataUnitChanged(currentXLineIndex);
            for (int i = 0; i < container.guidesPanelList.size(); i++) {
                GuidesPanel guide = (GuidesPanel) container.guidesPanelList.get(i);
                guide.setFocusOwner(false);
            }
            container.chartPanel.setFocusOwner(true);
            container.rePaintWrtc();

            DataUnitsRange units = container.getCanvasDataUnitsRange();
            int shownUnits = units.getShownUnits();

            // Example: shownUnits 60 and index 10 request adjustHisDataUnits(59); an index of 60
            // or above requests nothing.
            if (currentXLineIndex < shownUnits) {
                container.adjustHisDataUnits(shownUnits - 1);
            }
        }
    }

    /**
     * 得到右箭头键事件
     *
     * @return keystroke
     */
    @Override
    final public KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
    }

    /**
     * 得到条件
     *
     * @return 条件
     */
    @Override
    final public int getKeyCode() {
        return 2;
    }
}
