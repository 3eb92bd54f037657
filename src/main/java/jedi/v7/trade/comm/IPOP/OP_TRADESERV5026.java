/*
 * Holds a PriceWarning array on an OPFather that is built from the IPFather passed to the
 * constructor.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5026 extends OPFather {

	private static final long serialVersionUID = -8987485793571819156L;

	public OP_TRADESERV5026(IPFather father) {
		super(father);
	}

	/**
	 * Null until setPriceWarningVec is called; the caller's array is kept by reference.
	 */
	private PriceWarning[] priceWarningVec;

	public PriceWarning[] getPriceWarningVec() {
		return priceWarningVec;
	}

	public void setPriceWarningVec(PriceWarning[] priceWarningVec) {
		this.priceWarningVec = priceWarningVec;
	}
}
