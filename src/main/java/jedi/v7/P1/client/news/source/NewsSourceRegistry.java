/*
 * Singleton hub for news. It keeps the sources in a NewsSourceStore, their groups in an ItemStore
 * and the fetched news in a NewsCache, and tells all three and the registered ItemObservers of
 * each change. Add, remove and assign first ask the relevant store, so a rejected change notifies
 * nobody. While enabled, adding a source starts a NewsSourceLoader thread for it, and so does
 * enabling, for every source; results come back through onSourceLoaded and onSourceFailed.
 * Listeners are copied under a lock before each notification, so callbacks run without holding it.
 */
package jedi.v7.P1.client.news.source;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.frame.bank.banknew.abc.NewsCache;
import jedi.v7.P1.client.frame.bank.banknew.abc.sign.ItemStore;
import jedi.v7.P1.client.util.rss.NewsData;

/**
 * 新闻源管理: 服务器配置的新闻源(DBClientConfig.getPresetNewsSource)和用户添加的新闻源, 新闻源分组(ItemStore),
 * 以及从各新闻源读取的新闻(NewsCache). 每个新闻源由一个NewsSourceLoader读取, 一个新闻源读取失败不影响其他新闻源.
 */
public class NewsSourceRegistry {

	public static final NewsSourceRegistry INSTANCE = new NewsSourceRegistry();

	/**
	 * A second name for the same singleton.
	 */
	public static final NewsSourceRegistry instance = INSTANCE;

	private final NewsSourceStore sourceStore = new NewsSourceStore();

	private final ItemStore groupStore = new ItemStore(sourceStore);

	private final NewsCache newsFeed = new NewsCache(sourceStore);

	/**
	 * Raw list of ItemObserver, guarded by its own monitor.
	 */
	private final List listeners = new ArrayList();

	/**
	 * volatile, so a change made on one thread is seen by the others that read the flag.
	 */
	private volatile boolean enabled;

	private NewsSourceRegistry() {
	}

	/** 读取服务器配置的新闻源(清除之前的新闻源, 分组和新闻) */
	public void init() {
		// Listeners get onCleared before any preset source is added back.
		clear();
		NewsSource[] preset = DBClientConfig.getPresetNewsSource();
		for (int i = 0; i < preset.length; i++) {
			// Presets go through the private addSource, so each one fires the same notices as a
			// user source and starts loading when enabled.
			addSource(preset[i]);
		}
	}

	/** 允许读取新闻; 允许时读取所有新闻源 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Only addSource reads this flag later; reloadAll loads whether or not it is set.
		if (enabled) {
			reloadAll();
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public NewsCache getNewsFeed() {
		return newsFeed;
	}

	public NewsSourceStore getSourceStore() {
		return sourceStore;
	}

	public ItemStore getGroupStore() {
		return groupStore;
	}

	public void addSourceListener(ItemObserver l) {
		synchronized (listeners) {
			listeners.add(l);
		}
	}

	public void removeSourceListener(ItemObserver l) {
		synchronized (listeners) {
			listeners.remove(l);
		}
	}

	private ItemObserver[] getListeners() {
		synchronized (listeners) {
			return (ItemObserver[]) listeners.toArray(new ItemObserver[0]);
		}
	}

	/**
	 * 添加用户的新闻源.
	 * 
	 * @return 名称为空或已存在, 或地址不是URL时为false
	 */
	public boolean addSource(String name, String url) {
		// A null URL or a blank name is rejected here; NewsSource trims both later.
		if (name == null || name.trim().length() == 0 || url == null)
			return false;
		try {
			// The URL is built only to check its syntax. For example, a bare host name without a
			// scheme throws, and false is returned.
			new URL(url.trim());
		} catch (MalformedURLException e) {
			return false;
		}
		return addSource(new NewsSource(name, url, false));
	}

	private boolean addSource(NewsSource src) {
		// If the store refuses the source, nothing else is changed or notified.
		if (!sourceStore.add(src))
			return false;
		newsFeed.onSourceAdded(src);
		groupStore.onSourceAdded(src);
		ItemObserver[] ls = getListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].onSourceAdded(src);
			ls[i].onSourceAdded(src.getName());
		}
		// Loading starts only after listeners know of the source, so the loader's first update
		// refers to a source they have already seen.
		if (enabled) {
			new NewsSourceLoader(this, src).start();
		}
		return true;
	}

	/** 删除新闻源: 它的新闻(没有其他新闻源的)和它在各分组中的记录一并删除 */
	public void removeSource(String name) {
		NewsSource src = sourceStore.remove(name);
		if (src == null)
			return;
		// Groups holding the source are collected before the group store is told of the removal,
		// so listeners can still learn which groups held it.
		List groups = new ArrayList();
		String[] names = groupStore.getItemNames();
		for (int i = 0; i < names.length; i++) {
			if (groupStore.hasItemValue(names[i], name))
				groups.add(groupStore.getItem(names[i]));
		}
		newsFeed.onSourceRemoved(src);
		groupStore.onSourceRemoved(src);
		ItemObserver[] ls = getListeners();
		for (int i = 0; i < ls.length; i++) {
			for (int j = 0; j < groups.size(); j++) {
				// For each listener, every group notice comes before onSourceRemoved.
				ls[i].onSourceGroupRemoved(src, (Item) groups.get(j));
			}
			ls[i].onSourceRemoved(src);
		}
	}

	/**
	 * @return 组名为空或已存在时为false
	 */
	public boolean addGroup(String groupName) {
		// The trimmed name is used for the store and for the notices; a blank name or one the
		// store rejects notifies nobody.
		if (groupName == null || groupName.trim().length() == 0 || !groupStore.addItem(groupName.trim()))
			return false;
		newsFeed.onGroupAdded(groupName.trim());
		ItemObserver[] ls = getListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].onGroupAdded(groupName.trim());
		}
		return true;
	}

	public void removeGroup(String groupName) {
		// The Item is fetched before removal, so listeners receive the removed group object while
		// the cache gets only its name.
		Item group = groupStore.getItem(groupName);
		if (group == null)
			return;
		groupStore.removeItem(groupName);
		newsFeed.onGroupRemoved(groupName);
		ItemObserver[] ls = getListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].onGroupRemoved(group);
		}
	}

	/** 把新闻源放入分组 */
	public boolean assignSource(String sourceName, String groupName) {
		// The group store decides whether the assignment is valid. Only on success are the cache
		// and the listeners told, the listeners through onSourceMoved.
		if (!groupStore.assignItem(sourceName, groupName))
			return false;
		newsFeed.onItemAssigned(sourceName, groupName);
		ItemObserver[] ls = getListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].onSourceMoved(sourceName, groupName);
		}
		return true;
	}

	/** 重新读取所有新闻源 */
	public void reloadAll() {
		NewsSource[] sources = sourceStore.getSources();
		for (int i = 0; i < sources.length; i++) {
			// Each call starts one new thread per source, even if earlier loads of the same
			// sources are still running.
			new NewsSourceLoader(this, sources[i]).start();
		}
	}

	/** 恢复为服务器配置的新闻源 */
	public void resetToDefault() {
		// Like init, this drops user sources, groups and news before adding back the presets.
		init();
	}

	private void clear() {
		sourceStore.clear();
		groupStore.clearItems();
		newsFeed.clear();
		ItemObserver[] ls = getListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].onCleared();
		}
	}

	/** NewsSourceLoader读取成功: 新闻源原有的新闻换为读到的新闻 */
	void onSourceLoaded(NewsSource src, NewsData[] news) {
		// A result is ignored unless the store reports the source's name as active; nothing is
		// recorded or announced then.
		if (!sourceStore.isActive(src.getName()))
			return;
		src.setLoaded(news.length);
		newsFeed.onSourceUpdated(src);
		// The cache hears onSourceUpdated before it receives the new news, and listeners are told
		// last.
		newsFeed.receiveNews(news, src.getName());
		fireSourceUpdated(src);
	}

	void onSourceFailed(NewsSource src, String error) {
		// Unlike onSourceLoaded there is no active check, so a failure is always recorded and
		// announced.
		src.setFailed(error);
		fireSourceUpdated(src);
	}

	/**
	 * Also called from NewsSourceLoader threads, so onSourceUpdated can run on those threads
	 * rather than on the Swing event thread.
	 */
	void fireSourceUpdated(NewsSource src) {
		ItemObserver[] ls = getListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].onSourceUpdated(src);
		}
	}
}
