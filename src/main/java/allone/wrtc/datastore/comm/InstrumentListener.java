/*
 * Callbacks for instruments being added, removed, or replaced, with the previous and current
 * versions.
 */
package allone.wrtc.datastore.comm;

import java.util.EventListener;

public interface InstrumentListener extends EventListener {
	void instrumentAdded(Instrument instrument);

	void instrumentRemoved(Instrument instrument);

	void instrumentChanged(Instrument previous, Instrument current);
}
