/*
 * Has no state of its own; construction only forwards the IPFather to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 取消出金
 */
public class OP_Ebank3014	extends EbankOPFather{

	private static final long serialVersionUID = -4504136220213223436L;
	
	public OP_Ebank3014(IPFather obj){
		super(obj);
	}
}
