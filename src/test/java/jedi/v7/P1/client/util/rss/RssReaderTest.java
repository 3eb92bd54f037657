package jedi.v7.P1.client.util.rss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class RssReaderTest {

	/**
	 * The text is passed as UTF-8 bytes, the way a fetched feed arrives.
	 */
	private static NewsData[] parse(String xml) throws IOException {
		return RssReader.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void readsEachItemAndKeysItByGuidThenLinkThenTitle() throws IOException {
		NewsData[] news = parse("<rss version=\"2.0\"><channel><title>feed</title>"
				+ "<item><title>First</title><link>http://x/1</link><description>one</description>"
				+ "<pubDate>Fri, 11 Dec 2026 08:00:00 +0000</pubDate><guid>g1</guid></item>"
				+ "<item><title>Second</title><link>http://x/2</link></item></channel></rss>");
		assertEquals(2, news.length);
		assertEquals("First", news[0].getTitle());
		assertEquals("one", news[0].getDescription());
		// The RFC 822 date with its +0000 offset is applied and read as epoch milliseconds.
		assertEquals(1796976000000L, news[0].getPubDate().getTime());
		assertEquals("g1", news[0].getKey());
		// Without a guid, the link becomes the key.
		assertEquals("http://x/2", news[1].getKey());
		// Missing elements come back as null.
		assertNull(news[1].getPubDate());
		assertNull(news[1].getDescription());
	}

	@Test
	void anItemWithoutTitleLinkAndGuidIsSkippedAndABadDocumentRefused() throws IOException {
		NewsData[] news = parse("<rss><channel><item><description>only text</description></item>"
				+ "<item><title>Kept</title><pubDate>not a date</pubDate></item></channel></rss>");
		assertEquals(1, news.length);
		// Without a guid or link, the title is the key. An unparseable pubDate becomes null
		// instead of dropping the item.
		assertEquals("Kept", news[0].getKey());
		assertNull(news[0].getPubDate());
		// A non-rss root or a truncated document throws IOException instead of giving an empty
		// array.
		assertThrows(IOException.class, () -> parse("<html><body>not found</body></html>"));
		assertThrows(IOException.class, () -> parse("<rss><channel>"));
	}
}
