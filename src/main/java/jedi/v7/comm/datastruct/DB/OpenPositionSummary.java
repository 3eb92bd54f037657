/*
 * Serializable bean holding, for one instrument, the buy side and the sell side as three values
 * each: an amount, an average price and a PL value. All seven fields are serialized; apart from
 * the instrument, the accessors shown only set them.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class OpenPositionSummary implements Serializable {

	private static final long serialVersionUID = -326995945444612332L;

	private String instrument;
	private double buyAmmount;
	private double buyAvePrice;
	private double buyPL;
	private double sellAmmount;
	private double sellAvePrice;
	private double sellPL;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public void setBuyAmmount(double buyAmmount) { this.buyAmmount = buyAmmount; }
	public void setBuyAvePrice(double buyAvePrice) { this.buyAvePrice = buyAvePrice; }
	public void setBuyPL(double buyPL) { this.buyPL = buyPL; }
	public void setSellAmmount(double sellAmmount) { this.sellAmmount = sellAmmount; }
	public void setSellAvePrice(double sellAvePrice) { this.sellAvePrice = sellAvePrice; }
	public void setSellPL(double sellPL) { this.sellPL = sellPL; }
}
