/*
 * A news source's name, URL and preset flag, plus the outcome of its latest read: status, error
 * text and news count. NewsSourceLoader moves the status to LOADING and then to LOADED or FAILED
 * through package-private setters. The outcome fields are volatile, so values written by loader
 * threads are seen by threads that read them.
 */
package jedi.v7.P1.client.news.source;

/**
 * 新闻源: 名称和RSS地址, 以及最近一次读取的结果.
 */
public class NewsSource {

	public static final int STATUS_NEW = 0;
	public static final int STATUS_LOADING = 1;
	public static final int STATUS_LOADED = 2;
	public static final int STATUS_FAILED = 3;

	private String name;
	private String url;
	private boolean preset;

	private volatile int status = STATUS_NEW;
	private volatile String error;
	private volatile int newsCount;

	/**
	 * @param preset 服务器配置的新闻源(true)或用户添加的新闻源(false)
	 */
	public NewsSource(String name, String url, boolean preset) {
		// Name and URL are trimmed, so a null name or URL throws NullPointerException.
		this.name = name.trim();
		this.url = url.trim();
		this.preset = preset;
	}

	public String getName() {
		return name;
	}

	/** 分组(Item)中记录的新闻源的值 */
	public String getValue() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public boolean isPreset() {
		return preset;
	}

	public int getStatus() {
		return status;
	}

	public boolean isFailed() {
		return status == STATUS_FAILED;
	}

	public String getError() {
		return error;
	}

	public int getNewsCount() {
		return newsCount;
	}

	void setLoading() {
		status = STATUS_LOADING;
	}

	void setLoaded(int count) {
		newsCount = count;
		// A successful read clears any earlier error.
		error = null;
		status = STATUS_LOADED;
	}

	void setFailed(String error) {
		// A failure keeps the previous news count.
		this.error = error;
		status = STATUS_FAILED;
	}

	@Override
	public String toString() {
		return name;
	}
}
