package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

/**
 * Serializable record of one instrument type. The int flags are stored as given, and no value is
 * checked here.
 */
public class InstrumentType implements Serializable {

	private static final long serialVersionUID = 666114500398899918L;

	private String instrumentType;
	private int isClosed;
	private int isStickedWithSystem;

	public String getInstrumentType() { return instrumentType; }
	public void setInstrumentType(String instrumentType) { this.instrumentType = instrumentType; }
	public int getIsClosed() { return isClosed; }
	public void setIsClosed(int isClosed) { this.isClosed = isClosed; }
	public int getIsStickedWithSystem() { return isStickedWithSystem; }
	public void setIsStickedWithSystem(int isStickedWithSystem) { this.isStickedWithSystem = isStickedWithSystem; }
}
