/*
 * Serializable holder with an instrument string and a source name string, both null until their
 * setters run.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

public class MarketDepth implements Serializable {

	private static final long serialVersionUID = -6841987943412863622L;

	private String instrument;
	private String sourceName;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public void setSourceName(String sourceName) { this.sourceName = sourceName; }
}
