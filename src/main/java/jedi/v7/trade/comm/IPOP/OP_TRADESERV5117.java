/*
 * Holds a market-price change flag, a new price and an Info_TRADESERV1010 on an OPFather built
 * from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public class OP_TRADESERV5117 extends OPFather {

	private static final long serialVersionUID = 3400163410949079093L;

	public OP_TRADESERV5117(IPFather father) {
		super(father);
	}

	/**
	 * The class does not tie this flag to newMKTPrice; each one is set on its own.
	 */
	private boolean mktPriceChanged;
	/**
	 * Stays 0.0 until setNewMKTPrice runs, whatever mktPriceChanged holds.
	 */
	private double newMKTPrice;
	/**
	 * Null until set, and kept by reference.
	 */
	private Info_TRADESERV1010 info1010;

	public boolean isMktPriceChanged() {
		return mktPriceChanged;
	}

	public void setMktPriceChanged(boolean mktPriceChanged) {
		this.mktPriceChanged = mktPriceChanged;
	}

	public double getNewMKTPrice() {
		return newMKTPrice;
	}

	public void setNewMKTPrice(double newMKTPrice) {
		this.newMKTPrice = newMKTPrice;
	}

	public Info_TRADESERV1010 getInfo1010() {
		return info1010;
	}

	public void setInfo1010(Info_TRADESERV1010 info1010) {
		this.info1010 = info1010;
	}
}
