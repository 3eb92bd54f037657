/*
 * Reply type built from an IPFather that carries one money amount.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_Ebank1017 extends EbankOPFather {

	private static final long serialVersionUID = 700500539103838658L;

	public OP_Ebank1017(IPFather father) {
		super(father);
	}
	
	/**
	 * A primitive double, so it reads 0.0, not null, until setMoney is called.
	 */
	private double money;

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

}
