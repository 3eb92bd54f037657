/*
 * Callbacks for news sources that are added, updated or removed, either by object or by title, and
 * for clearing all of them.
 */
package jedi.client.news.source;

import jedi.v7.P1.client.news.source.NewsSource;

public interface NewsSourceHandler {
    void onSourceAdded(NewsSource src);

    void onSourceUpdated(NewsSource src);

    void onSourceRemoved(NewsSource src);

    void onSourceAdded(String srcTitle);

    void onSourceRemoved(String srcTitle);

    void onCleared();
}
