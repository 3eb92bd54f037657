/*
 * Declares nothing new; the constructor just forwards its IPFather argument to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 查询开设银行帐户
 */
public class OP_Ebank3032	extends EbankOPFather{

	private static final long serialVersionUID = -2508580792784987586L;
	public OP_Ebank3032(IPFather obj){
		super(obj);
	}
}
