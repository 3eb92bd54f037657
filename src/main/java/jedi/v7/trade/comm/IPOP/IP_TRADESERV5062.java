/*
 * Carries one message GUID string, stored unchanged and null until setMessageGuid is called.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_TRADESERV5062 extends IPFather {

	private static final long serialVersionUID = -2002420627325271531L;

	private String messageGuid;

	public String getMessageGuid() {
		return messageGuid;
	}

	public void setMessageGuid(String messageGuid) {
		this.messageGuid = messageGuid;
	}
}
