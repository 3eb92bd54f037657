/*
 * Copies each reported visibility state into the selection of MenuFactory's nailItem, keeping that
 * menu check mark in step.
 */
package allone.wrtc.frame.tools;

import unnamed.VisibilityListener;

final class CheckSelectionListener
    implements VisibilityListener
{
    private MenuFactory panel;

    CheckSelectionListener(MenuFactory panel)
    {
        this.panel = panel;
    }

    @Override
    public final void visibilityChanged(boolean state)
    {
        panel.nailItem.setSelected(state);
    }
}
