/*
 * Marks the canvas panel as focus owner whenever the mouse moves over it; dragging leaves the mark
 * unchanged.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class CanvasPanelFocusMoveListener implements MouseMotionListener {

    private CanvasPanel panel;

    CanvasPanelFocusMoveListener(CanvasPanel panel) {
        this.panel = panel;
    }

    @Override
    final public void mouseDragged(MouseEvent me) {

    }

    @Override
    final public void mouseMoved(MouseEvent me) {
        panel.setFocusOwner(true);
    }
}
