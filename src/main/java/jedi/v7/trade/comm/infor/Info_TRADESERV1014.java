/*
 * Holds a single MessageToAccount in an InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1014 extends InforFather {

	private static final long serialVersionUID = 6366921299550267556L;

	/**
	 * Null until setMessage runs, and kept by reference.
	 */
	private MessageToAccount message;

	public MessageToAccount getMessage() { return message; }
	public void setMessage(MessageToAccount message) { this.message = message; }
}
