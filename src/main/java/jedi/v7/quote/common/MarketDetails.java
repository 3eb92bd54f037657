/*
 * Serializable holder of an instrument string and a growing list of MarketDepth entries.
 */
package jedi.v7.quote.common;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketDetails implements Serializable {

	private static final long serialVersionUID = 4178680545957733174L;

	private String instrument;
	private ArrayList depths = new ArrayList();

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }

	/**
	 * Appends at the end and keeps duplicates and nulls; the list starts empty and is never null.
	 */
	public void addMarketDepth(MarketDepth depth) { depths.add(depth); }
}
