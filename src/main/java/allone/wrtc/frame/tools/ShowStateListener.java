/*
 * Copies each reported enabled state into the selection of MenuFactory's indentItem, keeping that
 * check mark in step.
 */
package allone.wrtc.frame.tools;

import unnamed.EnabledListener;

final class ShowStateListener implements EnabledListener {
    private MenuFactory panel;

    ShowStateListener(MenuFactory panel) {
        this.panel = panel;
    }

    @Override
    public final void enabledChanged(boolean state) {
        panel.indentItem.setSelected(state);
    }
}
