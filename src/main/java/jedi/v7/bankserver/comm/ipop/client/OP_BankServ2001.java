/*
 * Reply carrying a long streamID and a string map of bank details for its IPFather request;
 * streamID reads 0 until set.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.Map;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_BankServ2001 extends OPFather {

	private static final long serialVersionUID = 4528086844862399868L;

	private long streamID;
	private Map<String, String> bankInfo;

	public OP_BankServ2001(IPFather father) {
		super(father);
	}

	public long getStreamID() {
		return streamID;
	}

	public void setStreamID(long streamID) {
		this.streamID = streamID;
	}

	public Map<String, String> getBankInfo() {
		return bankInfo;
	}

	/**
	 * Keeps the caller's map reference as given, so later changes to that map show through
	 * getBankInfo; null until set.
	 */
	public void setBankInfo(Map<String, String> bankInfo) {
		this.bankInfo = bankInfo;
	}
}
