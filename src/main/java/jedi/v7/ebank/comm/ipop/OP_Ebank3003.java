/*
 * Holds no extra state; construction just passes the supplied IPFather up to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 	查询个人保证金帐户
 */
public class OP_Ebank3003	extends EbankOPFather{

	private static final long serialVersionUID = -2400820146970939704L;
	
	public OP_Ebank3003(IPFather obj){
		super(obj);
	}
}
