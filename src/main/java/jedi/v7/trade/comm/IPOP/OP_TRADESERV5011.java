/*
 * Result data built from an IPFather passed to super, carrying one SystemConfig that stays null
 * until setSystemConfig stores the caller's object.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5011 extends OPFather {

	private static final long serialVersionUID = 6835177440796240746L;

	public OP_TRADESERV5011(IPFather father) {
		super(father);
	}

	private SystemConfig systemConfig;

	public SystemConfig getSystemConfig() {
		return systemConfig;
	}

	public void setSystemConfig(SystemConfig systemConfig) {
		this.systemConfig = systemConfig;
	}
}
