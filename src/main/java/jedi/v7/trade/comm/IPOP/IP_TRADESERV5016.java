/*
 * Adds no fields to IPFather; only its type and serialization id distinguish it.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5016 extends IPFather {

	private static final long serialVersionUID = 3648139069563699298L;
}
