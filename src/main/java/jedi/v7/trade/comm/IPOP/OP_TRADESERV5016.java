/*
 * Holds a TradeTypeConfig array on an OPFather that is created from the IPFather given to the
 * constructor.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.TradeTypeConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5016 extends OPFather {

	private static final long serialVersionUID = 7397262986844433955L;

	public OP_TRADESERV5016(IPFather father) {
		super(father);
	}

	/**
	 * Null until setTradeTypeConfigVec is called; the same array object the caller passed is
	 * returned, not a copy.
	 */
	private TradeTypeConfig[] tradeTypeConfigVec;

	public TradeTypeConfig[] getTradeTypeConfigVec() {
		return tradeTypeConfigVec;
	}

	public void setTradeTypeConfigVec(TradeTypeConfig[] tradeTypeConfigVec) {
		this.tradeTypeConfigVec = tradeTypeConfigVec;
	}
}
