/*
 * Extends IPFather and declares no fields of its own beyond the serialization id.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5030 extends IPFather {

	private static final long serialVersionUID = -7681123187237037378L;
}
