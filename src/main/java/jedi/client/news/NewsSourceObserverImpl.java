/*
 * Keeps the news table in step with the source registry. A clear empties the model. Every source
 * or group that is added, moved or removed re-runs the model's filter, so the rows match the
 * current sources.
 */
package jedi.client.news;

import jedi.v7.P1.client.news.source.Item;
import jedi.v7.P1.client.news.source.NewsSource;

/**
 * Only these callbacks are overridden here, and the other callbacks come from the adapter base
 * class.
 */
final class NewsSourceObserverImpl extends NewsSourceObserverAdapter {
    private NewsContentPanel owner;

    NewsSourceObserverImpl(NewsContentPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onCleared() {
        owner.model.clear();
    }

    @Override
    public final void onSourceGroupRemoved(NewsSource src, Item group) {
        owner.model.doFilter();
    }

    @Override
    public final void onSourceRemoved(NewsSource src) {
        owner.model.doFilter();
    }

    @Override
    public final void onSourceRemoved(String srcTitle) {
        owner.model.doFilter();
    }

    @Override
    public final void onSourceMoved(String srcTitle, String group) {
        owner.model.doFilter();
    }

    @Override
    public final void onSourceAdded(NewsSource src) {
        owner.model.doFilter();
    }

    @Override
    public final void onGroupRemoved(Item group) {
        owner.model.doFilter();
    }

    @Override
    public final void onGroupAdded(String groupName) {
        owner.model.doFilter();
    }
}
