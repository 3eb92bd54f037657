/*
 * Reply object on OPFather carrying a renew flag, an InstTypeTree array, a LangPack and the server
 * TimeZone; each field stays false or null until its setter runs.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.util.TimeZone;

import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ctrl.comm.LangPack;

public class OP_CTRL2001 extends OPFather {

	private static final long serialVersionUID = 1247509869772550007L;

	/**
	 * Hands the request object straight to the OPFather constructor; no field of this class is
	 * filled from it.
	 */
	public OP_CTRL2001(IPFather father) {
		super(father);
	}

	private boolean forceToReNew;
	/**
	 * Stored by reference, so later changes to the caller's array show through getTree.
	 */
	private InstTypeTree[] tree;
	private LangPack langPack;
	private TimeZone serverTimeZone;

	public boolean isForceToReNew() { return forceToReNew; }
	public void setForceToReNew(boolean forceToReNew) { this.forceToReNew = forceToReNew; }
	public InstTypeTree[] getTree() { return tree; }
	public void setTree(InstTypeTree[] tree) { this.tree = tree; }
	public LangPack getLangPack() { return langPack; }
	public void setLangPack(LangPack langPack) { this.langPack = langPack; }
	public TimeZone getServerTimeZone() { return serverTimeZone; }
	public void setServerTimeZone(TimeZone serverTimeZone) { this.serverTimeZone = serverTimeZone; }
}
