/*
 * Mirrors registry changes onto the top panel's source tree, usingTree. Groups and sources that
 * are added, moved, updated or removed are applied to the tree, and a clear empties it. Each
 * callback only forwards to the tree. Adding and removing sources each have one variant that takes
 * the source object and one that takes its title.
 */
package jedi.client.news;

import jedi.v7.P1.client.news.source.Item;
import jedi.v7.P1.client.news.source.ItemObserver;
import jedi.v7.P1.client.news.source.NewsSource;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;

final class TopPanelSourceObserver implements ItemObserver {
    private NewsTableTopControlPanel topPanel;

    TopPanelSourceObserver(NewsTableTopControlPanel topPanel) {
        this.topPanel = topPanel;
    }

    /**
     * Sources added as objects are ignored here, and the tree gains sources only through the
     * title-based callback.
     */
    @Override
    public final void onSourceAdded(NewsSource src) {
    }

    @Override
    public final void onSourceRemoved(NewsSource src) {
        topPanel.usingTree.removeResource(src);
    }

    @Override
    public final void onGroupAdded(String groupName) {
        topPanel.usingTree.addGroup(groupName);
    }

    @Override
    public final void onGroupRemoved(Item item) {
        topPanel.usingTree.removeGroup(item);
    }

    @Override
    public final void onSourceMoved(String srcTitle, String toGroup) {
        topPanel.usingTree.addSourceToGroup(toGroup, srcTitle);
    }

    @Override
    public final void onSourceGroupRemoved(NewsSource src, Item group) {
        topPanel.usingTree.removeSourceFromGroup(src, group);
    }

    @Override
    public final void onSourceRemoved(String srcTitle) {
        // Removal by title first looks up the source in the registry's source store by its title.
        topPanel.usingTree.removeResource(NewsSourceRegistry.INSTANCE.getSourceStore().findSource(srcTitle));
    }

    @Override
    public final void onCleared() {
        topPanel.usingTree.clear();
    }

    @Override
    public final void onSourceUpdated(NewsSource src) {
        topPanel.usingTree.updateSource(src);
    }

    /**
     * No change to the tree is needed when a sync completes.
     */
    @Override
    public final void onSynced() {
    }

    @Override
    public final void clearSources() {
        // This has the same effect as onCleared.
        topPanel.usingTree.clear();
    }

    @Override
    public final void onSourceAdded(String srcTitle) {
        topPanel.usingTree.addSource(srcTitle);
    }
}
