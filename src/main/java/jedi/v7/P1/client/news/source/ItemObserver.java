/*
 * Observer of news sources and groups. Every method declared here has an empty default, so
 * implementers override only what they need. Besides the three abstract source callbacks inherited
 * from NewsSourceHandler, it adds name-based source notices, group notices, and item-store
 * notices.
 */
package jedi.v7.P1.client.news.source;

/**
 * 新闻源和新闻源分组(Item)的观察者: NewsSourceRegistry通知新闻源和分组的变化(on...), ItemStore通知分组内容的变化(item...).
 * 观察者只实现自己关心的通知.
 */
public interface ItemObserver extends NewsSourceHandler {

	/**
	 * Overloads the inherited onSourceAdded(NewsSource). NewsSourceRegistry.addSource calls both,
	 * the object form first.
	 */
	default void onSourceAdded(String srcTitle) {
	}

	default void onSourceRemoved(String srcTitle) {
	}

	/**
	 * Overloads NewsSourceHandler.onGroupRemoved(String); NewsSourceRegistry.removeGroup calls
	 * only this Item form.
	 */
	default void onGroupRemoved(Item group) {
	}

	default void onSourceMoved(String srcTitle, String toGroup) {
	}

	/**
	 * NewsSourceRegistry.removeSource calls this once per group that held the source, before
	 * onSourceRemoved.
	 */
	default void onSourceGroupRemoved(NewsSource src, Item group) {
	}

	default void onSynced() {
	}

	default void clearSources() {
	}

	default void onItemEnd() {
	}

	default void onGroupUpdated(String groupName) {
	}

	default void onItemChanged(Item item) {
	}

	default void onItemAssigned(String itemName, String groupName) {
	}

	default void onSourceItemRemoved(NewsSource src, Item item) {
	}

	default void onItemsReloaded() {
	}

	default void onItemsRefreshed() {
	}

	default void itemAdded(String itemName) {
	}

	default void itemRemoved(Item item) {
	}

	default void itemAssigned(String sourceName, String itemName) {
	}

	default void itemUpdated(NewsSource src, Item item) {
	}

	default void itemsCleared() {
	}

	default void itemChanged() {
	}
}
