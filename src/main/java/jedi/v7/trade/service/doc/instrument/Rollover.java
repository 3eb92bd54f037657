/*
 * Serializable record of the rollover interest per lot for one instrument, with separate amounts
 * for buy and sell positions. The instrument name is null and both amounts are 0 until their
 * setters are called.
 */
package jedi.v7.trade.service.doc.instrument;

import java.io.Serializable;

public class Rollover implements Serializable {

	private static final long serialVersionUID = 8846579112337470120L;

	private String instrument;
	private double buyInterestPerLot;
	private double sellInterestPerLot;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public double getBuyInterestPerLot() { return buyInterestPerLot; }
	public void setBuyInterestPerLot(double buyInterestPerLot) { this.buyInterestPerLot = buyInterestPerLot; }
	public double getSellInterestPerLot() { return sellInterestPerLot; }
	public void setSellInterestPerLot(double sellInterestPerLot) { this.sellInterestPerLot = sellInterestPerLot; }
}
