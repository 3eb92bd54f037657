/*
 * Swaps the center of the outer container between the status label and the canvas area once a
 * history load finishes. All widgets are reached through the listener's outer reference.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.HistoryDataLoadResult;

import java.awt.BorderLayout;

/**
 * ChartGrids动作线程--历史数据加载完成
 */
final class HisDataLoadedRunnable implements Runnable {

    /**
     * HisDataOfferStatusListenerForCanvasContainer容器。
     */
    private CanvasAreaContainer.HisDataOfferStatusListenerForCanvasContainer container;

    /**
     * 历史数据加载结果
     */
    private final HistoryDataLoadResult loadResult;

    /**
     * 构造函数
     *
     * @param container HisDataOfferStatusListenerForCanvasContainer容器
     *
     * @param loadResult 历史数据加载结果
     */
    HisDataLoadedRunnable(CanvasAreaContainer.HisDataOfferStatusListenerForCanvasContainer container, final HistoryDataLoadResult loadResult) {
        this.container = container;
        this.loadResult = loadResult;
    }

    /**
     * 动作线程
     */
    @Override
    final public void run() {

        if (loadResult.isSucceed()) {
            container.outer.container.remove(container.outer.loadHisStatusLab);
            container.outer.container.add(container.outer.canvasAreaPanel, BorderLayout.CENTER);
            // revalidate recomputes the layout after the add and remove, and repaint redraws the
            // area; without them the swap may not appear on screen.
            container.outer.container.revalidate();
            container.outer.container.repaint();
            // Panel GUI data is recalculated only after the canvas area is back in the layout.
            container.outer.calcAllCanvasPanelGUIData();
        } else {
            // On failure the canvas area is taken out, and the same label shows the failure text
            // in its place.
            container.outer.container.remove(container.outer.canvasAreaPanel);
            container.outer.loadHisStatusLab.setText("LoadFailed...");
            container.outer.container.add(container.outer.loadHisStatusLab, BorderLayout.CENTER);
            container.outer.container.revalidate();
            container.outer.container.repaint();
        }
    }
}
