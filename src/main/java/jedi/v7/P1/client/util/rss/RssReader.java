package jedi.v7.P1.client.util.rss;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 读取RSS 2.0文档: channel下的每个item为一条新闻(title, link, description, pubDate, guid; 缺少的为null).
 */
public class RssReader {

	/**
	 * In milliseconds, used for both the connect and each read: 10 seconds.
	 */
	private static final int TIMEOUT = 10000;

	/** 用HTTP读取地址上的RSS文档 */
	public static NewsData[] read(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		try {
			// Any status other than 200 fails, with the code and message in the exception.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + conn.getResponseCode() + " " + conn.getResponseMessage());
			InputStream in = conn.getInputStream();
			// The nested finally blocks close the stream first and then disconnect, whether
			// parsing succeeds or fails.
			try {
				return parse(in);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}

	public static NewsData[] parse(InputStream in) throws IOException {
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// External entities, external DTDs and XInclude are all turned off, so parsing reads
			// nothing beyond the given stream.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(in);
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		} catch (SAXException e) {
			// Callers see only IOException; for a parse error only the message is kept.
			throw new IOException("not an RSS document: " + e.getMessage());
		}
		Element root = doc.getDocumentElement();
		if (!"rss".equals(root.getNodeName()))
			throw new IOException("not an RSS document: <" + root.getNodeName() + ">");
		// This matches item elements at any depth below the rss root, not only those directly
		// under channel.
		NodeList items = root.getElementsByTagName("item");
		List list = new ArrayList();
		for (int i = 0; i < items.getLength(); i++) {
			Element item = (Element) items.item(i);
			String title = text(item, "title");
			String link = text(item, "link");
			String guid = text(item, "guid");
			// An item with none of title, link or guid is skipped; a missing title becomes an
			// empty string.
			if (title == null && link == null && guid == null)
				continue;
			list.add(new NewsData(title == null ? "" : title, link, text(item, "description"), parseDate(text(item, "pubDate")), guid));
		}
		return (NewsData[]) list.toArray(new NewsData[0]);
	}

	private static String text(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		if (nodes.getLength() == 0)
			return null;
		// The first matching descendant counts. Text that is blank after trimming is treated as
		// absent.
		String s = nodes.item(0).getTextContent().trim();
		return s.length() == 0 ? null : s;
	}

	/** RFC 822的日期, 如 "Fri, 11 Dec 2026 08:00:00 +0000" */
	private static Date parseDate(String s) {
		if (s == null)
			return null;
		try {
			// A new format is made per call because SimpleDateFormat is not thread-safe. The US
			// locale reads English day and month names. Text in any other form gives null instead
			// of failing the item.
			return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}
}
