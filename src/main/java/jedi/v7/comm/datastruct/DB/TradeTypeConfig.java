/*
 * Serializable bean linking a trade type name with an instrument type string and an int tradeable
 * switch, each stored and returned unchanged.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class TradeTypeConfig implements Serializable {

	private static final long serialVersionUID = -4503466709359859868L;

	private String tradeTypeName;
	private String instrumentType;
	/**
	 * Unlike TradeCtrlStrategy.isTradeable, this field has no initializer, so a new object starts
	 * at 0.
	 */
	private int isTradeable;

	public String getTradeTypeName() { return tradeTypeName; }
	public void setTradeTypeName(String tradeTypeName) { this.tradeTypeName = tradeTypeName; }
	public String getInstrumentType() { return instrumentType; }
	public void setInstrumentType(String instrumentType) { this.instrumentType = instrumentType; }
	public int getIsTradeable() { return isTradeable; }
	public void setIsTradeable(int isTradeable) { this.isTradeable = isTradeable; }
}
