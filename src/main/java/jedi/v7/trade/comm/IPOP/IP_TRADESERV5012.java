/*
 * Extends IPFather and declares nothing beyond its serialization id.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5012 extends IPFather {

	private static final long serialVersionUID = 3984244467190960665L;
}
