package allone.wrtc.frame.canvas.news;

/**
 * One news message shown on a chart: its time, headline and text.
 */
public final class NewsItem {
	private final long newsTime;
	private final String title;
	private final String content;

	public NewsItem(long newsTime, String title, String content) {
		this.newsTime = newsTime;
		this.title = title;
		this.content = content;
	}

	public final long getNewsTime() {
		return newsTime;
	}

	public final String getTitle() {
		return title;
	}

	public final String getContent() {
		return content;
	}
}
