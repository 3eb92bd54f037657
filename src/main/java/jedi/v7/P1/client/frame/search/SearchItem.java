/*
 * Wraps an instrument as a tree node whose displayed text, through toString, is the instrument's
 * tag from GlobeParamSet.
 */
package jedi.v7.P1.client.frame.search;

import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.comm.datastruct.DB.Instrument;

/**
 * 交易品种树的节点对象
 */
public class SearchItem {

	private Instrument info;

	public SearchItem(Instrument info) {
		this.info = info;
	}

	public Instrument getInfo() {
		return info;
	}

	@Override
	public String toString() {
		return GlobeParamSet.getInstrumentTag(info.getInstrument());
	}
}
