package jedi.v7.P1.client.frame.bank.banknew.abc;

import java.util.Date;

import org.junit.jupiter.api.Test;

import jedi.v7.P1.client.news.source.NewsSource;
import jedi.v7.P1.client.news.source.NewsSourceStore;
import jedi.v7.P1.client.util.rss.NewsData;

/** The news the sources' loaders hand on, each from its own thread (NewsSourceRegistry.onSourceLoaded). */
class NewsCacheTest {

	@Test
	void aSourceLoadedWhileAnotherOneHandsOnItsNewsIsNotFailed() throws Exception {
		NewsCache cache = new NewsCache(new NewsSourceStore());
		NewsSource metals = new NewsSource("Metals", "http://127.0.0.1/Metals.xml", false);
		// The other thread receives 40 items and clears the cache every 20th round. Over 2000
		// rounds, onSourceUpdated keeps running while the cache is being filled and emptied, and
		// the test fails on any throw.
		Thread markets = new Thread(() -> {
			for (int r = 0; r < 2000; r++) {
				NewsData[] news = new NewsData[40];
				for (int i = 0; i < news.length; i++)
					news[i] = new NewsData("item " + r + "." + i, null, null, new Date(), null);
				cache.receiveNews(news, "Markets");
				if (r % 20 == 0)
					cache.clear();
			}
		});
		markets.start();
		// a throw here is what the loader takes for a failed source
		while (markets.isAlive())
			cache.onSourceUpdated(metals);
	}
}
