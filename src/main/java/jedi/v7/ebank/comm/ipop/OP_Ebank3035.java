/*
 * Defines no fields of its own; construction simply forwards the given IPFather to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 查询交易密码/用户开户状态
 */
public class OP_Ebank3035	extends EbankOPFather{

	private static final long serialVersionUID = 4872956373704442902L;
	public OP_Ebank3035(IPFather obj){
		super(obj);
	}
}
