/*
 * Keeps the latest quote and the collected depth for each instrument of one data source;
 * subclasses supply connect and disconnect. Each quote or depth is stamped with the source name
 * before it is stored. A quote replaces any earlier quote for its instrument. A depth is added to
 * a details object for its instrument, which is created on first use. Lookups return either
 * everything or only those requested instruments that are present. The time of the last stored
 * quote drives the freshness check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import allone.util.resource.ResourceSettings;
import jedi.v7.quote.common.MarketData;
import jedi.v7.quote.common.MarketDepth;
import jedi.v7.quote.common.MarketDetails;
import jedi.v7.quote.common.QuoteSizeData;

public abstract class MarketDataFeed {
	private ResourceSettings resource;

	private String sourceName;

	// quotes
	private HashMap quotes = new HashMap();

	// name->MarketDetails
	private HashMap detailsMap = new HashMap();

	// 最后一次更新报价的时间
	private long lastUpdate;

	private void setResource(ResourceSettings r) {
		this.resource = r;
	}

	public abstract boolean connect();

	public abstract void disconnect();

	private void storeQuote(MarketData md) {
		if (md == null) {
			return;
		}
		md.setSourceName(this.sourceName);
		// Keyed by instrument, so a newer quote replaces the older one.
		this.quotes.put(md.getInstrument(), md);

		// The time only moves when a resource has been set. Without one, lastUpdate stays at its
		// initial zero and isFresh reports stale.
		if (this.resource != null) {
			// 重置最后更新时间
			this.lastUpdate = System.currentTimeMillis();
		}
	}

	private void handleQuoteSize(QuoteSizeData qsd) {
	}

	private void storeDepth(MarketDepth md) {
		if (md == null) {
			return;
		}
		md.setSourceName(this.sourceName);
		MarketDetails mdet = (MarketDetails) this.detailsMap.get(md.getInstrument());
		// The first depth for an instrument creates its details holder, and later depths are added
		// to that same holder.
		if (mdet == null) {
			mdet = new MarketDetails();
			mdet.setInstrument(md.getInstrument());
			detailsMap.put(mdet.getInstrument(), mdet);
		}
		mdet.addMarketDepth(md);
	}

	/**
	 * Return all quotes handled so far.
	 * @param full 是否全部
	 * @param instruments 如果不是全部,需要指定的
	 */
	private MarketData[] getQuotes(boolean full, HashSet instruments) {
		if (full) {
			return (MarketData[]) this.quotes.values().toArray(new MarketData[0]);
		}
		ArrayList temp = new ArrayList();
		// When full is false, a null set yields an empty array. Instruments with no stored quote
		// are skipped, so the result can be shorter than the set.
		if (instruments != null) {
			Iterator it = instruments.iterator();
			while (it.hasNext()) {
				String instrument = (String) it.next();
				MarketData md = (MarketData) this.quotes.get(instrument);
				if (md != null) {
					temp.add(md);
				}
			}
		}
		return (MarketData[]) temp.toArray(new MarketData[0]);
	}

	/**
	 * Return all market details, or only those of the given instruments.
	 */
	private MarketDetails[] getDetails(boolean full, HashSet instruments) {
		if (full) {
			return (MarketDetails[]) this.detailsMap.values().toArray(new MarketDetails[0]);
		}
		ArrayList temp = new ArrayList();
		if (instruments != null) {
			Iterator it = instruments.iterator();
			while (it.hasNext()) {
				String instrument = (String) it.next();
				MarketDetails md = (MarketDetails) this.detailsMap.get(instrument);
				if (md != null) {
					temp.add(md);
				}
			}
		}
		return (MarketDetails[]) temp.toArray(new MarketDetails[0]);
	}

	private String getSourceName() {
		return this.sourceName;
	}

	private void setSourceName(String company) {
		this.sourceName = company;
	}

	/**
	 * 判断是否开启
	 */
	private static boolean isEnabled() {
		return true;
	}

	// stale once no quote arrived for ten minutes
	private boolean isFresh() {
		// Exactly 600000 ms since the last quote still counts as fresh, because the test is
		// strictly greater than.
		if (System.currentTimeMillis() - this.lastUpdate > 600000L) {
			return false;
		}
		return true;
	}

}
