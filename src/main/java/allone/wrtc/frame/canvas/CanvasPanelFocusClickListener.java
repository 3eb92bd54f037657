/*
 * Marks the canvas panel as focus owner on every click, press, release and mouse entry, and clears
 * that mark when the mouse leaves, so the mark follows the pointer over the panel.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class CanvasPanelFocusClickListener implements MouseListener {

    private CanvasPanel panel;

    CanvasPanelFocusClickListener(CanvasPanel panel) {
        this.panel = panel;
    }

    @Override
    final public void mouseClicked(MouseEvent me) {
        panel.setFocusOwner(true);
    }

    @Override
    final public void mouseEntered(MouseEvent me) {
        panel.setFocusOwner(true);
    }

    @Override
    final public void mouseExited(MouseEvent me) {
        panel.setFocusOwner(false);
    }

    @Override
    final public void mousePressed(MouseEvent me) {
        panel.setFocusOwner(true);
    }

    @Override
    final public void mouseReleased(MouseEvent me) {
        panel.setFocusOwner(true);
    }
}
