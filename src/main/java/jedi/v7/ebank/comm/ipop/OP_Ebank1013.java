/*
 * Reply type built from an IPFather that carries an array of EbankOrder.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankOrder;

public class OP_Ebank1013 extends EbankOPFather {

	private static final long serialVersionUID = 7848066589801678012L;

	public OP_Ebank1013(IPFather father) {
		super(father);
	}
	
	/**
	 * Null until set; the array is kept and returned by reference with no copy.
	 */
	private EbankOrder[] orderVec;

	public EbankOrder[] getOrderVec() {
		return orderVec;
	}

	public void setOrderVec(EbankOrder[] orderVec) {
		this.orderVec = orderVec;
	}

}
