/*
 * Serializable reply pairing a success flag with a raw ArrayList named ipPortList. Nothing here
 * fixes the list's element type, and both setters store values as given.
 */
package jedi.v7.CSTS.manager.comm.request;

import java.io.Serializable;
import java.util.ArrayList;

public class Response010 implements Serializable {

	private static final long serialVersionUID = -7214922006420610182L;

	private boolean succeed;
	private ArrayList ipPortList;

	public boolean isSucceed() { return succeed; }
	public void setSucceed(boolean succeed) { this.succeed = succeed; }
	public ArrayList getIpPortList() { return ipPortList; }
	public void setIpPortList(ArrayList ipPortList) { this.ipPortList = ipPortList; }
}
