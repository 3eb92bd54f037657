/*
 * Declares no fields; its one constructor forwards the IPFather to EbankOPFather unchanged.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class OP_Ebank3002 extends EbankOPFather{

	private static final long serialVersionUID = 8116078597868064176L;

	public OP_Ebank3002(IPFather obj){
		super(obj);
	}
}
