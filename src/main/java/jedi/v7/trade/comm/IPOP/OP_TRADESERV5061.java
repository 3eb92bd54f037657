/*
 * Holds a MessageToAccount array on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5061 extends OPFather {

	private static final long serialVersionUID = -3867605513781342265L;

	public OP_TRADESERV5061(IPFather father) {
		super(father);
	}

	/**
	 * Null until setMessages runs; the caller's array is stored by reference.
	 */
	private MessageToAccount[] messages;

	public MessageToAccount[] getMessages() {
		return messages;
	}

	public void setMessages(MessageToAccount[] messages) {
		this.messages = messages;
	}
}
