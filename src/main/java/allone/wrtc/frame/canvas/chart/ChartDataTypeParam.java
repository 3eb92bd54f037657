/*
 * What a chart shows: instrument, cycle and bid/ask side. Clones copy the instrument, and equality
 * and hash depend only on the instrument's name, the cycle and the side.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.Instrument;

/**
 * What a chart shows: the instrument, the cycle (300 tick ... 317 time-share) and bid or ask prices.
 */
public class ChartDataTypeParam implements Cloneable {

	private Instrument instrument;

	private int cycle;

	/**
	 * Set only by the constructor, so a parameter keeps its side for life.
	 */
	private boolean bid;

	public ChartDataTypeParam(boolean bid) {
		this.bid = bid;
	}

	public Instrument getInstrument() {
		return instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public boolean isBid() {
		return bid;
	}

	@Override
	public Object clone() {
		try {
			ChartDataTypeParam p = (ChartDataTypeParam) super.clone();
			if (instrument != null)
				p.instrument = instrument.clone();
			return p;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ChartDataTypeParam))
			return false;
		ChartDataTypeParam p = (ChartDataTypeParam) obj;
		// Two params with different Instrument objects of the same name are equal; two without an
		// instrument are equal too.
		String name = instrument == null ? null : instrument.getInstrument();
		String other = p.instrument == null ? null : p.instrument.getInstrument();
		return cycle == p.cycle && bid == p.bid && (name == null ? other == null : name.equals(other));
	}

	@Override
	public int hashCode() {
		String name = instrument == null ? "" : instrument.getInstrument();
		// Uses the same fields as equals. With no instrument the name is "" (hash 0): cycle 300 on
		// bid gives 0*31 + 600 + 1 = 601.
		return name.hashCode() * 31 + cycle * 2 + (bid ? 1 : 0);
	}
}
