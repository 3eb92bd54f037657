/*
 * Reply type built from an IPFather that carries two arrays, EbankCIBSignInStream and
 * EbankCIBFileInfo.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankCIBFileInfo;
import jedi.v7.ebank.comm.struct.EbankCIBSignInStream;

public class OP_Ebank1016 extends EbankOPFather {

	private static final long serialVersionUID = 2133962165783236604L;

	public OP_Ebank1016(IPFather father) {
		super(father);
	}
	
	/**
	 * Nothing ties the two arrays together: their lengths are not checked against each other, and
	 * either may be null if not set.
	 */
	private EbankCIBSignInStream[] streamVec;
 
	/**
	 * Stored and returned by reference, so edits through the getter change this reply.
	 */
	private EbankCIBFileInfo[] fileVec;

	
	public EbankCIBFileInfo[] getFileVec() {
		return fileVec;
	}

	public void setFileVec(EbankCIBFileInfo[] fileVec) {
		this.fileVec = fileVec;
	}

	public EbankCIBSignInStream[] getStreamVec() {
		return streamVec;
	}

	public void setStreamVec(EbankCIBSignInStream[] streamVec) {
		this.streamVec = streamVec;
	}

}
