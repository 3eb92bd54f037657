/*
 * Adds no members except a constructor that passes the IPFather to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_Ebank3033	extends EbankOPFather{

	private static final long serialVersionUID = -3909940397389032640L;
	public OP_Ebank3033(IPFather obj){
		super(obj);
	}
}
