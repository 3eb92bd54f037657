/*
 * Holds no extra data; the IPFather is handed directly to the EbankOPFather constructor.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 更改银行密码
 */
public class OP_Ebank3034	extends EbankOPFather{

	private static final long serialVersionUID = 3685392391603065973L;
	public OP_Ebank3034(IPFather obj){
		super(obj);
	}
}
