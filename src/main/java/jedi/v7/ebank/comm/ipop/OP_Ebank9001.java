/*
 * Only a constructor, which forwards the IPFather to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_Ebank9001	extends EbankOPFather{

	private static final long serialVersionUID = 2497805634390842015L;
	public OP_Ebank9001(IPFather obj){
		super(obj);
	}
}
