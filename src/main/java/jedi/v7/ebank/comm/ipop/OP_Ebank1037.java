/*
 * Wraps an IPFather by handing it to the EbankOPFather constructor, then adds an array of
 * EbankHXBRizhongduizhang records and two double amounts, customer funds and the bank account's
 * opening balance, each read and written through plain accessors.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankHXBRizhongduizhang;

public class OP_Ebank1037 extends EbankOPFather{

	private static final long serialVersionUID = -4309814383966626544L;

	/**
	 * Package-private with no initializer, so it stays null until setDzVec runs; the setter stores
	 * the caller's array itself, so later changes to that array show through getDzVec.
	 */
	EbankHXBRizhongduizhang[] dzVec;
	private  double ownerAmount;//客户资金
	private  double bankOffsetBalance;//银行资金帐期初余额
	public OP_Ebank1037(IPFather obj){
		super(obj);
	}
	public double getOwnerAmount() {
		return ownerAmount;
	}

	public void setOwnerAmount(double ownerAmount) {
		this.ownerAmount = ownerAmount;
	}

	public double getBankOffsetBalance() {
		return bankOffsetBalance;
	}

	public void setBankOffsetBalance(double bankOffsetBalance) {
		this.bankOffsetBalance = bankOffsetBalance;
	}

	public EbankHXBRizhongduizhang[] getDzVec() {
		return dzVec;
	}

	public void setDzVec(EbankHXBRizhongduizhang[] dzVec) {
		this.dzVec = dzVec;
	}

}
