/*
 * Holds a DeliveryInstrument array on an OPFather that is built from the IPFather passed to the
 * constructor.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.DeliveryInstrument;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5014 extends OPFather {

	private static final long serialVersionUID = 8099864350028477332L;

	public OP_TRADESERV5014(IPFather father) {
		super(father);
	}

	/**
	 * Stays null until set. The getter and setter share one array reference, so element changes
	 * made by either holder are seen by the other.
	 */
	private DeliveryInstrument[] deliveryInstrumentVec;

	public DeliveryInstrument[] getDeliveryInstrumentVec() {
		return deliveryInstrumentVec;
	}

	public void setDeliveryInstrumentVec(DeliveryInstrument[] deliveryInstrumentVec) {
		this.deliveryInstrumentVec = deliveryInstrumentVec;
	}
}
