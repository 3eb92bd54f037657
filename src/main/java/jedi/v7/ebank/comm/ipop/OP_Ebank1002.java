/*
 * Reply type built from an IPFather that carries one EbankUserInformation.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

public class OP_Ebank1002 extends EbankOPFather {

	private static final long serialVersionUID = 5157599441694122500L;

	public OP_Ebank1002(IPFather father) {
		super(father);
	}
 
	/**
	 * Null until setEbankUserInformation runs; the getter hands back the stored reference itself,
	 * not a copy.
	 */
	private EbankUserInformation ebankUserInformation;

	public EbankUserInformation getEbankUserInformation() {
		return ebankUserInformation;
	}

	public void setEbankUserInformation(EbankUserInformation ebankUserInformation) {
		this.ebankUserInformation = ebankUserInformation;
	}
	
}
