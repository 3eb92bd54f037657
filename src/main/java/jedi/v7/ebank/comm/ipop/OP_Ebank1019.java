/*
 * Reply type built from an IPFather that carries an array of CIBFileInfo from the comm package,
 * not the struct package.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.ebank.comm.CIBFileInfo;

public class OP_Ebank1019 extends EbankOPFather {

	private static final long serialVersionUID = 6826316779452347830L;

	public OP_Ebank1019(IPFather father) {
		super(father);
	}
	
	/**
	 * Null until set; kept and returned by reference.
	 */
	private CIBFileInfo[] fileVec;

	public CIBFileInfo[] getFileVec() {
		return fileVec;
	}

	public void setFileVec(CIBFileInfo[] fileVec) {
		this.fileVec = fileVec;
	}

}
