/*
 * Adds no fields to IPFather; only its type and serialization id set it apart.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5011 extends IPFather {

	private static final long serialVersionUID = -9056997091568498642L;
}
