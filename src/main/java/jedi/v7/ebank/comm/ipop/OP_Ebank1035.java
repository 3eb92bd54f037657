/*
 * Reply type built from an IPFather that carries a single EbankHXBSignInStream.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankHXBSignInStream;

public class OP_Ebank1035 extends EbankOPFather {

	private static final long serialVersionUID = -732496192970434205L;

	public OP_Ebank1035(IPFather father) {
		super(father);
	}
	
	/**
	 * Null until setStream runs; the getter returns the same object that was set.
	 */
	private EbankHXBSignInStream stream;


	public EbankHXBSignInStream getStream() {
		return stream;
	}

	public void setStream(EbankHXBSignInStream stream) {
		this.stream = stream;
	}

}
