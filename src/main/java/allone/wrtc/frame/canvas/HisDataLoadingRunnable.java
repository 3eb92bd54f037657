/*
 * Replaces the canvas area in the center of the outer container with the status label showing the
 * loading text, then lays out and repaints so the change shows. HisDataLoadedRunnable later
 * restores the canvas area or keeps the label.
 */
package allone.wrtc.frame.canvas;

import java.awt.BorderLayout;

/**
 * ChartGrids动作线程--正在进行加载数据
 */
final class HisDataLoadingRunnable implements Runnable {

    /**
     * HisDataOfferStatusListenerForCanvasContainer容器。
     */
    private CanvasAreaContainer.HisDataOfferStatusListenerForCanvasContainer container;

    /**
     * 构造函数
     *
     * @param container HisDataOfferStatusListenerForCanvasContainer容器
     */
    HisDataLoadingRunnable(CanvasAreaContainer.HisDataOfferStatusListenerForCanvasContainer container) {
        this.container = container;
    }

    /**
     * 动作线程
     */
    @Override
    final public void run() {

        container.outer.container.remove(container.outer.canvasAreaPanel);
        container.outer.loadHisStatusLab.setText("Loading...");
        container.outer.container.add(container.outer.loadHisStatusLab, BorderLayout.CENTER);
        container.outer.container.revalidate();
        container.outer.container.repaint();
    }
}
