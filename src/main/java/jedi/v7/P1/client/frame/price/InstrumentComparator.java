/*
 * Orders instrument names by their position in the registry's instrument array. Names not found
 * sort after all known ones, and equal positions fall back to alphabetical order.
 */
package jedi.v7.P1.client.frame.price;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 报价表中产品的顺序：按服务器配置的产品顺序，未知的产品排在后面(按名称)。
 */
final class InstrumentComparator implements Comparator {
	private PriceTableModel model;

	InstrumentComparator(PriceTableModel model) {
		this.model = model;
	}

	/**
	 * Scans the registry linearly on each call, so every comparison costs two scans.
	 */
	private static int indexOf(String instrument) {
		Instrument[] insts = InstrumentRegistry.getInstance().getInstruments();
		for (int i = 0; i < insts.length; i++) {
			if (insts[i].getInstrument().equals(instrument)) {
				return i;
			}
		}
		// An unknown name gets the largest int, so it follows every known name.
		return Integer.MAX_VALUE;
	}

	/**
	 * Both elements must be Strings, or the cast fails. Example: with registry order [A, B],
	 * compare("B", "Z") gets indexes 1 and MAX_VALUE and returns -1. compare("Y", "Z") ties at
	 * MAX_VALUE and returns "Y".compareTo("Z"), which is negative.
	 */
	public final int compare(Object o1, Object o2) {
		String s1 = (String) o1;
		String s2 = (String) o2;
		int i1 = indexOf(s1);
		int i2 = indexOf(s2);
		if (i1 != i2) {
			// An explicit comparison is used instead of a subtraction, which would overflow when
			// one index is Integer.MAX_VALUE.
			return i1 < i2 ? -1 : 1;
		}
		return s1.compareTo(s2);
	}
}
