/*
 * Reply returning an array of ClientBankOrder for its IPFather request; orders is null until
 * setOrders runs, and the array reference is kept as given rather than copied.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_BankServ2002 extends OPFather {

	private static final long serialVersionUID = -582042730167178982L;

	private ClientBankOrder[] orders;

	public OP_BankServ2002(IPFather father) {
		super(father);
	}

	public ClientBankOrder[] getOrders() {
		return orders;
	}

	public void setOrders(ClientBankOrder[] orders) {
		this.orders = orders;
	}
}
