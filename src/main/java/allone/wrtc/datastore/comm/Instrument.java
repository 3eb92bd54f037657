/*
 * The copying constructor takes only the name, digits and extra digit from the source record.
 * getDigit is simply another name for getDigits, and clone narrows the parent's clone to this
 * type.
 */
package allone.wrtc.datastore.comm;

/** The chart's view of an instrument: the client's DB.Instrument with getDigit(). */
public class Instrument extends jedi.v7.comm.datastruct.DB.Instrument implements Cloneable {
	private static final long serialVersionUID = -1207536180233520427L;

	public Instrument() {
	}

	public Instrument(jedi.v7.comm.datastruct.DB.Instrument source) {
		setInstrument(source.getInstrument());
		setDigits(source.getDigits());
		setExtraDigit(source.getExtraDigit());
	}

	public int getDigit() {
		return getDigits();
	}

	@Override
	public Instrument clone() {
		try {
			return (Instrument) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
