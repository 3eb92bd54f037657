/*
 * Reply object on OPFather carrying a renew flag and an array of OtherClientConfig entries, both
 * left false or null until set.
 */
package jedi.v7.ctrl.comm.IPOP;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_CTRL2002 extends OPFather {

	private static final long serialVersionUID = 7810603499424968418L;

	/**
	 * Passes the request object only to the superclass constructor.
	 */
	public OP_CTRL2002(IPFather father) {
		super(father);
	}

	private boolean forceToReNew;
	/**
	 * Held by reference; setOtherClientConfigVec does not copy the array.
	 */
	private OtherClientConfig[] otherClientConfigVec;

	public boolean isForceToReNew() { return forceToReNew; }
	public void setForceToReNew(boolean forceToReNew) { this.forceToReNew = forceToReNew; }
	public OtherClientConfig[] getOtherClientConfigVec() { return otherClientConfigVec; }
	public void setOtherClientConfigVec(OtherClientConfig[] otherClientConfigVec) { this.otherClientConfigVec = otherClientConfigVec; }
}
