/*
 * Serializable holder of an instrument string and a source name string, both null until set.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

public class MarketData implements Serializable {

	private static final long serialVersionUID = 7572993947230398461L;

	private String instrument;
	private String sourceName;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public void setSourceName(String sourceName) { this.sourceName = sourceName; }
}
