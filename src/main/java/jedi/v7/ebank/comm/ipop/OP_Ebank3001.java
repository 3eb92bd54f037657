/*
 * Adds nothing of its own: the constructor only passes the given IPFather to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_Ebank3001 extends EbankOPFather{
	private static final long serialVersionUID = 485334969432790483L;
	
	public OP_Ebank3001(IPFather obj){
		super(obj);
	}

}
