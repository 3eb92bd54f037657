/*
 * Shared base for the ebank reply types over OPFather, which can only be built from an IPFather.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class EbankOPFather extends OPFather {
		
	private static final long serialVersionUID = -4172293315017609158L;
		
	/**
	 * This is the only constructor, so every subclass must pass an IPFather through to OPFather.
	 */
	public EbankOPFather(IPFather father) {
		
		super(father);
		
	}	
}
