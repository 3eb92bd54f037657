/*
 * Reply type built from an IPFather that carries a single EbankOrder.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankOrder;

public class OP_Ebank1007 extends EbankOPFather {

	private static final long serialVersionUID = -6976784180822543573L;

	public OP_Ebank1007(IPFather father) {
		super(father);
	}
	
	/**
	 * Null until setOrder runs; the getter returns the same object that was set.
	 */
	private EbankOrder order;

	public EbankOrder getOrder() {
		return order;
	}

	public void setOrder(EbankOrder order) {
		this.order = order;
	}

}
