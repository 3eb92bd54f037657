/*
 * Implements every ItemObserver callback declared here as a no-op, so a subclass overrides only
 * the notifications it reacts to.
 */
package jedi.client.news;

import jedi.v7.P1.client.news.source.ItemObserver;
import jedi.v7.P1.client.news.source.NewsSource;

/**
 * 新闻源观察者的空实现, 子类只覆盖关心的通知.
 */
abstract class NewsSourceObserverAdapter implements ItemObserver {

	public void onSourceAdded(NewsSource src) {
	}

	public void onSourceUpdated(NewsSource src) {
	}

	public void onSourceRemoved(NewsSource src) {
	}

	public void onCleared() {
	}

	public void onGroupAdded(String groupName) {
	}
}
