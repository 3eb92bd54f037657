/*
 * Passes the given IPFather to EbankOPFather and adds a single String field, dealerOperNo, with a
 * plain getter and setter.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_Ebank3036	extends EbankOPFather{

	private static final long serialVersionUID = -6704496356877443491L;
	/**
	 * Starts as null and changes only through setDealerOperNo.
	 */
	private String dealerOperNo;

	public OP_Ebank3036(IPFather obj){
		super(obj);
	}

	public String getDealerOperNo() {
		return dealerOperNo;
	}

	public void setDealerOperNo(String dealerOperNo) {
		this.dealerOperNo = dealerOperNo;
	}
}
