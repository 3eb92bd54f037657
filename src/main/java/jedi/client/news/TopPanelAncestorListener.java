/*
 * Unregisters the top panel's source listener from the registry once the panel leaves its
 * component hierarchy. After that, the registry stops updating a panel that is no longer shown.
 */
package jedi.client.news;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.news.source.NewsSourceRegistry;

final class TopPanelAncestorListener implements AncestorListener {
    private NewsTableTopControlPanel topPanel;

    TopPanelAncestorListener(NewsTableTopControlPanel topPanel) {
        this.topPanel = topPanel;
    }

    @Override
    public final void ancestorRemoved(AncestorEvent e) {
        NewsSourceRegistry.INSTANCE.removeSourceListener(topPanel.newsSrcListener);
    }

    /**
     * Nothing happens when the panel is moved or added again.
     */
    @Override
    public final void ancestorMoved(AncestorEvent e) {
    }

    @Override
    public final void ancestorAdded(AncestorEvent e) {
    }
}
