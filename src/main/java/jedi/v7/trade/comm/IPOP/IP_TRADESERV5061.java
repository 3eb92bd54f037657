/*
 * Declares nothing beyond its serialization id; all content comes from IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5061 extends IPFather {

	private static final long serialVersionUID = -5946040569045847220L;
}
