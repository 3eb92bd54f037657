/*
 * Reply type built from an IPFather that holds two raw ArrayLists, ffList and zfList.
 */
package jedi.v7.ebank.comm.ipop;

import java.util.ArrayList;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_Ebank1020 extends EbankOPFather {

	private static final long serialVersionUID = 8272633801151779664L;

	public OP_Ebank1020(IPFather father) {
		super(father);
	}
	
	/**
	 * Both lists are package-private, so classes in this package can reach them without the
	 * accessors; their element types are not fixed by the code.
	 */
	ArrayList ffList;
	
	ArrayList zfList;

	public ArrayList getFfList() {
		return ffList;
	}

	public void setFfList(ArrayList ffList) {
		this.ffList = ffList;
	}

	public ArrayList getZfList() {
		return zfList;
	}

	public void setZfList(ArrayList zfList) {
		this.zfList = zfList;
	}

}
