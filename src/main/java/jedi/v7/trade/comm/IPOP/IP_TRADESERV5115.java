/*
 * Carries a title and a context string, each stored as given and null until set, with no length or
 * content checks.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5115 extends IPFather {

	private static final long serialVersionUID = -4143722177615783792L;

	private String title;
	private String context;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
