/*
 * Reply holding extra string entries keyed by name, added one at a time through setOtherInfo into
 * a map that starts empty.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_BankServ2011 extends OPFather {

	private static final long serialVersionUID = 7607547533771833363L;

	private Map<String, String> otherInfo = new HashMap<String, String>();

	public OP_BankServ2011(IPFather father) {
		super(father);
	}

	/**
	 * Returns null for a key never set; the map itself is only reachable one key at a time.
	 */
	public String getOtherInfo(String key) {
		return otherInfo.get(key);
	}

	public void setOtherInfo(String key, String value) {
		otherInfo.put(key, value);
	}
}
