/*
 * Serializable holder of a single user name, read and written through plain accessors with no
 * checks.
 */
package jedi.v7.CSTS.manager.comm.request;

import java.io.Serializable;

public class Request010 implements Serializable {

	private static final long serialVersionUID = -486219685560489818L;

	private String userName;

	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
}
