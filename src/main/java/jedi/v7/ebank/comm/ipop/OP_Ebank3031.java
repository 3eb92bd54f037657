/*
 * Keeps no extra fields; its constructor passes the supplied IPFather up to EbankOPFather
 * unchanged.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 查询银行, 包括签约密码管理完成
 */
public class OP_Ebank3031	extends EbankOPFather{

	private static final long serialVersionUID = -4562819344710345746L;
	public OP_Ebank3031(IPFather obj){
		super(obj);
	}
}
