/*
 * Holds only an Info_TRADESERV1010 on an OPFather that is built from the given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1010;

public class OP_TRADESERV5121 extends OPFather {

	private static final long serialVersionUID = 279337633407455556L;

	public OP_TRADESERV5121(IPFather father) {
		super(father);
	}

	/**
	 * Null until setInfo1010 runs. It is the same type that OP_TRADESERV5102, 5104 and 5117 carry
	 * alongside other fields.
	 */
	private Info_TRADESERV1010 info1010;

	public Info_TRADESERV1010 getInfo1010() {
		return info1010;
	}

	public void setInfo1010(Info_TRADESERV1010 info1010) {
		this.info1010 = info1010;
	}
}
