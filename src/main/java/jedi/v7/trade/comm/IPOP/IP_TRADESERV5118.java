package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.DeliveryMessage;
import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Carries one DeliveryMessage. The setter keeps the given reference.
 */
public class IP_TRADESERV5118 extends IPFather {

	private static final long serialVersionUID = -8528590846428697067L;

	private DeliveryMessage message;

	public DeliveryMessage getMessage() {
		return message;
	}

	public void setMessage(DeliveryMessage message) {
		this.message = message;
	}
}
