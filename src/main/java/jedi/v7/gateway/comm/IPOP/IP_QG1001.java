/*
 * Request object on IPFather carrying an int searchType and an array of instrument strings; the
 * array is kept by reference, as passed in.
 */
package jedi.v7.gateway.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_QG1001 extends IPFather {

	private static final long serialVersionUID = 1820447850912933575L;

	private int searchType;
	private String[] instruments;

	public int getSearchType() {
		return searchType;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public String[] getInstruments() {
		return instruments;
	}

	public void setInstruments(String[] instruments) {
		this.instruments = instruments;
	}
}
