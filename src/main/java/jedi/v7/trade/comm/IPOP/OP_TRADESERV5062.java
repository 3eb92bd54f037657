/*
 * Holds a single MessageToAccount on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5062 extends OPFather {

	private static final long serialVersionUID = 8605873075215628678L;

	public OP_TRADESERV5062(IPFather father) {
		super(father);
	}

	/**
	 * One message, not an array as in OP_TRADESERV5061. It stays null until setMessage is called.
	 */
	private MessageToAccount message;

	public MessageToAccount getMessage() {
		return message;
	}

	public void setMessage(MessageToAccount message) {
		this.message = message;
	}
}
