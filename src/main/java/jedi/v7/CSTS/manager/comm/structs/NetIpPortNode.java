/*
 * Serializable ip and port pair fixed at construction; with no setters, neither value changes
 * afterwards.
 */
package jedi.v7.CSTS.manager.comm.structs;

import java.io.Serializable;

public class NetIpPortNode implements Serializable {

	private static final long serialVersionUID = -4518088318159925199L;

	private String ip;
	private int port;

	public NetIpPortNode(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	public String getIp() { return ip; }
	public int getPort() { return port; }
}
