/*
 * Adds no fields or methods beyond a constructor that forwards its IPFather to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 	对账
 */
public class OP_Ebank3004	extends EbankOPFather{

	private static final long serialVersionUID = -1974266700806210081L;
	public OP_Ebank3004(IPFather obj){
		super(obj);
	}
}
