/*
 * Callbacks for a source being added, updated or removed, which implementers must provide, plus
 * clear and group add/remove notices that default to doing nothing.
 */
package jedi.v7.P1.client.news.source;

/**
 * 新闻源的变化: 新增, 更新(重新读取), 删除. 分组和清空的通知按需处理.
 */
public interface NewsSourceHandler {

	void onSourceAdded(NewsSource src);

	void onSourceUpdated(NewsSource src);

	void onSourceRemoved(NewsSource src);

	default void onCleared() {
	}

	default void onGroupAdded(String groupName) {
	}

	default void onGroupRemoved(String groupName) {
	}
}
