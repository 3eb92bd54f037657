/*
 * Shared base for the ebank request types over IPFather, adding only a fixed serialization
 * version.
 */
package jedi.v7.ebank.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class EbankIPFather extends IPFather {
		
	private static final long serialVersionUID = -2710594671629817358L;
	
}
