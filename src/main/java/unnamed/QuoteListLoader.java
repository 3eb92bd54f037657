/*
 * Background thread that requests quotes for every instrument in InstrumentRegistry. It then
 * notifies the quote listener and posts NAME_ON_QUOTELIST_INITED, whether or not the quote request
 * succeeded.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

final class QuoteListLoader extends Thread {
	private DocInitializer owner;
	
	
	QuoteListLoader(DocInitializer owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		Instrument[] instruments = InstrumentRegistry.getInstance().getInstruments();
		// With no instruments, the array is empty but not null, so loadQuotes uses search type 1
		// with an empty list.
		String[] quoteInstrNames = new String[instruments.length];
		for(int i=0;i<instruments.length;i++)
			quoteInstrNames[i] = instruments[i].getInstrument();
		InstrumentLoader.loadQuotes(quoteInstrNames);
		
		DocContext.getQuoteListener().onQuoteListLoaded();
		EventBus.getInstance().post(new NotifyEvent("NAME_ON_QUOTELIST_INITED"));
	}
}
