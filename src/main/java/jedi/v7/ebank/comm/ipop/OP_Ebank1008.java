/*
 * Reply type built from an IPFather that carries an array of EbankUserInformation.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

public class OP_Ebank1008 extends EbankOPFather {

	private static final long serialVersionUID = -488868850852548942L;

	public OP_Ebank1008(IPFather father) {
		super(father);
	}
	
	/**
	 * Null, not empty, until setEbankUserVec runs; the array is shared with the caller, not
	 * copied.
	 */
	private EbankUserInformation[] ebankUserVec;

	public EbankUserInformation[] getEbankUserVec() {
		return ebankUserVec;
	}

	public void setEbankUserVec(EbankUserInformation[] ebankUserVec) {
		this.ebankUserVec = ebankUserVec;
	}

}
