/*
 * Reply holding one int state for its IPFather request; it reads 0 until setState is called, and
 * any int is accepted.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_BankServ1004 extends OPFather {

	private static final long serialVersionUID = 2713729522374350737L;

	private int state;

	public OP_BankServ1004(IPFather father) {
		super(father);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
