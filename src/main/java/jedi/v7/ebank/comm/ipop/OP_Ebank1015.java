/*
 * Reply type built from an IPFather that carries three separate values: an EbankCIBSignInState, an
 * EbankCIBSignInStream and an EbankCIBFileInfo.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.struct.EbankCIBFileInfo;
import jedi.v7.ebank.comm.struct.EbankCIBSignInState;
import jedi.v7.ebank.comm.struct.EbankCIBSignInStream;

public class OP_Ebank1015 extends EbankOPFather {

	private static final long serialVersionUID = 7751921912842297757L;

	public OP_Ebank1015(IPFather father) {
		super(father);
	}
	
	/**
	 * The three fields are set independently, so any of them may still be null when read if its
	 * setter was never called.
	 */
	private EbankCIBSignInState state;
	
	private EbankCIBSignInStream stream;
 
	/**
	 * Declared after stream, but its accessors come first; field order here has no effect on the
	 * accessors.
	 */
	private EbankCIBFileInfo file;

	public EbankCIBSignInState getState() {
		return state;
	}

	public void setState(EbankCIBSignInState state) {
		this.state = state;
	}

	
	public EbankCIBFileInfo getFile() {
		return file;
	}

	public void setFile(EbankCIBFileInfo file) {
		this.file = file;
	}

	public EbankCIBSignInStream getStream() {
		return stream;
	}

	public void setStream(EbankCIBSignInStream stream) {
		this.stream = stream;
	}

}
