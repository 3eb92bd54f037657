/*
 * Orders Instrument objects alphabetically by their getInstrument() text, ignoring case.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;

final class InstrumentNameComparator implements Comparator{
	
	@SuppressWarnings("unused")
	private PriceWarningCfgPanel cfgPanel;
	
	InstrumentNameComparator(PriceWarningCfgPanel cfgpanel){
		
	}
	
	public final int compare(Object o1, Object o2) {
		// An identical reference returns 0 before the type checks.
		if(o1 == o2) return 0;
		// A non-Instrument sorts ahead of an Instrument: (String, Instrument) gives -1,
		// (Instrument, String) gives 1.
		if(!(o1 instanceof Instrument))
			return -1;
		if(!(o2 instanceof Instrument))
			return 1;
		return ((Instrument)o1).getInstrument().compareToIgnoreCase(((Instrument)o2).getInstrument());
	}
}
