/*
 * Holds a single PriceWarning on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5106 extends OPFather {

	private static final long serialVersionUID = 8514356199186797201L;

	public OP_TRADESERV5106(IPFather father) {
		super(father);
	}

	/**
	 * One warning, not the PriceWarning array of OP_TRADESERV5026. It is null until set.
	 */
	private PriceWarning addedPriceWarning;

	public PriceWarning getAddedPriceWarning() {
		return addedPriceWarning;
	}

	public void setAddedPriceWarning(PriceWarning addedPriceWarning) {
		this.addedPriceWarning = addedPriceWarning;
	}
}
