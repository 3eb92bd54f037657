package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5026 extends IPFather {

	private static final long serialVersionUID = 2149270824612306740L;
}
