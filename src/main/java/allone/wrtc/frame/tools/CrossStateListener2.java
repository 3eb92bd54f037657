/*
 * Copies each reported draw-cross state into the selection of MenuFactory's crossItem, keeping
 * that menu check mark in step.
 */
package allone.wrtc.frame.tools;

import unnamed.DrawCrossListener;

final class CrossStateListener2
    implements DrawCrossListener
{
    private MenuFactory panel;

    CrossStateListener2(MenuFactory panel)
    {
        this.panel = panel;
    }

    @Override
    public final void drawCrossStateChanged(boolean state)
    {
        panel.crossItem.setSelected(state);
    }
}
