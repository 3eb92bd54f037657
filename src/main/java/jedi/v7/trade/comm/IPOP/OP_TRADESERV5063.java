/*
 * Holds a HashMap from String keys to WithdrawApplication values on an OPFather built from the
 * given IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import java.util.HashMap;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5063 extends OPFather {

	private static final long serialVersionUID = 1404193705276436200L;

	public OP_TRADESERV5063(IPFather father) {
		super(father);
	}

	/**
	 * java.util.HashMap is unsynchronized and allows null keys and values. The map is kept by
	 * reference, so later puts by the caller show through getMap.
	 */
	private HashMap<String, WithdrawApplication> map;

	public HashMap<String, WithdrawApplication> getMap() {
		return map;
	}

	public void setMap(HashMap<String, WithdrawApplication> map) {
		this.map = map;
	}
}
