/*
 * Carries no extra fields; the given IPFather goes directly to the EbankOPFather constructor.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 银行出金请求
 */
public class OP_Ebank3012	extends EbankOPFather{

	private static final long serialVersionUID = -7246426674431497096L;
	public OP_Ebank3012(IPFather obj){
		super(obj);
	}
}
