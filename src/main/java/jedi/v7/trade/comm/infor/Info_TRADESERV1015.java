/*
 * Holds a single PriceWarning in an InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1015 extends InforFather {

	private static final long serialVersionUID = -4327168752733653503L;

	/**
	 * Null until setPriceWarning is called; the caller's object is stored without copying.
	 */
	private PriceWarning priceWarning;

	public PriceWarning getPriceWarning() { return priceWarning; }
	public void setPriceWarning(PriceWarning priceWarning) { this.priceWarning = priceWarning; }
}
