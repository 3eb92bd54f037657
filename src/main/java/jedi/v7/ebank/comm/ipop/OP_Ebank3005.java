/*
 * Its only member is a constructor that passes the IPFather on to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 	资金调拨
 */
public class OP_Ebank3005	extends EbankOPFather{

	private static final long serialVersionUID = 1718720776312220338L;
	
	public OP_Ebank3005(IPFather obj){
		super(obj);
	}
}
