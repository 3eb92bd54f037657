/*
 * Defines no data of its own; the constructor hands the IPFather straight to EbankOPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 银行入金确定
 */
public class OP_Ebank3011	extends EbankOPFather{

	private static final long serialVersionUID = -5090769486735233418L;
	public OP_Ebank3011(IPFather obj){
		super(obj);
	}
}
