/*
 * Reply object on OPFather carrying a list of QuoteData; the list is null until setQuoteList runs
 * and is shared, not copied.
 */
package jedi.v7.gateway.comm.IPOP;

import java.util.ArrayList;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quote.common.QuoteData;

public class OP_QG1001 extends OPFather {

	private static final long serialVersionUID = 4843529902161361854L;

	/**
	 * Only forwards the request to the superclass constructor.
	 */
	public OP_QG1001(IPFather father) {
		super(father);
	}

	private ArrayList<QuoteData> quoteList;

	public ArrayList<QuoteData> getQuoteList() {
		return quoteList;
	}

	public void setQuoteList(ArrayList<QuoteData> quoteList) {
		this.quoteList = quoteList;
	}
}
