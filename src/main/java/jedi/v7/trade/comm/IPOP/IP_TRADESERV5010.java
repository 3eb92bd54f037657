/*
 * Extends IPFather without adding any fields, so everything it carries comes from IPFather.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5010 extends IPFather {

	private static final long serialVersionUID = -1902218946920823548L;
}
