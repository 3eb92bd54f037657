/*
 * Reply type built from an IPFather that carries an array of EbankHXBSignInStream.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankHXBSignInStream;

public class OP_Ebank1036 extends EbankOPFather {

	private static final long serialVersionUID = -80444764339944814L;

	public OP_Ebank1036(IPFather father) {
		super(father);
	}
	
	/**
	 * Null, not empty, until setStreamVec runs; the array is shared with the caller, not copied.
	 */
	private EbankHXBSignInStream[] streamVec;

	public EbankHXBSignInStream[] getStreamVec() {
		return streamVec;
	}

	public void setStreamVec(EbankHXBSignInStream[] streamVec) {
		this.streamVec = streamVec;
	}

}
