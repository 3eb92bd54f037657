package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;

/**
 * Stand-in for the news sites (not part of the product): serves the seed's feeds (news.<name> = headline;headline...)
 * as RSS 2.0 documents at /news/<name>.xml on the registration stand-in's loopback HTTP server, the items dated by
 * the stand-in at its start (newest first, ten minutes apart, each next feed a minute older), and points the client config "NewsSource" at them
 * ("name,url|name,url", as DBClientConfig.getPresetNewsSource reads it). Other paths under /news/ answer 404.
 */
final class NewsFeeds {
	private final Map<String, String[]> feeds = new LinkedHashMap<>();
	private final long started = System.currentTimeMillis();

	private NewsFeeds(Store st) {
		for (String[] e : st.entries("news"))
			feeds.put(e[0], e[1].split(";"));
	}

	static void start(Store st, HttpServer http, int port) {
		NewsFeeds news = new NewsFeeds(st);
		http.createContext("/news/", news::handle);
		StringBuilder cfg = new StringBuilder();
		for (String name : news.feeds.keySet())
			cfg.append(cfg.length() == 0 ? "" : "|").append(name).append(",http://127.0.0.1:").append(port).append("/news/").append(name).append(".xml");
		for (OtherClientConfig c : st.clientConfigs)
			if (c.getKey().endsWith("_NewsSource")) c.setValue(cfg.toString());
	}

	private void handle(HttpExchange x) throws IOException {
		try (x) {
			String path = x.getRequestURI().getPath();
			String name = path.endsWith(".xml") ? path.substring("/news/".length(), path.length() - 4) : null;
			String[] headlines = name == null ? null : feeds.get(name);
			if (headlines == null) {
				x.sendResponseHeaders(404, -1);
				return;
			}
			int feed = new java.util.ArrayList<>(feeds.keySet()).indexOf(name);
			byte[] body = rss(name, headlines, feed).getBytes(StandardCharsets.UTF_8);
			x.getResponseHeaders().add("Content-Type", "application/rss+xml; charset=UTF-8");
			x.sendResponseHeaders(200, body.length);
			try (OutputStream out = x.getResponseBody()) {
				out.write(body);
			}
		}
	}

	private String rss(String name, String[] headlines, int feed) {
		SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
		rfc822.setTimeZone(TimeZone.getTimeZone("UTC"));
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>");
		sb.append("<title>").append(esc(name)).append("</title><link>http://127.0.0.1/news/").append(esc(name)).append("</link>");
		for (int i = 0; i < headlines.length; i++) {
			String link = "http://127.0.0.1/news/" + name + "/" + (i + 1);
			sb.append("<item><title>").append(esc(headlines[i].trim())).append("</title><link>").append(esc(link)).append("</link>")
					.append("<description>").append(esc(headlines[i].trim() + " (" + name + ", stand-in news)")).append("</description>")
					.append("<pubDate>").append(rfc822.format(new Date(started - i * 600000L - feed * 60000L))).append("</pubDate>")
					.append("<guid>").append(esc(link)).append("</guid></item>");
		}
		return sb.append("</channel></rss>").toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
