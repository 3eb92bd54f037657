package allone.wrtc.datastore.comm;

import java.util.EventListener;

public interface QuoteReceiver extends EventListener {
	/** @return the instrument wanted, or null for all */
	String getInstrument();

	boolean receiveQuote(QuoteData quote);
}
