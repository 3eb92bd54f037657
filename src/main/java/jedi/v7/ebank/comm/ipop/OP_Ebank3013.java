/*
 * Adds nothing beyond a constructor that forwards the IPFather to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 银行出金确认
 */
public class OP_Ebank3013	extends EbankOPFather{

	private static final long serialVersionUID = -6111920850713448016L;
	public OP_Ebank3013(IPFather obj){
		super(obj);
	}
}
