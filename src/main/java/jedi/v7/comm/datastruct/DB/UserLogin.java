/*
 * Serializable bean for a user's login record: an aeid, a user name, a real name and a password
 * string, each stored and returned unchanged.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class UserLogin implements Serializable {

	private static final long serialVersionUID = -7771059303471848592L;

	private String aeid;
	private String userName;
	private String realName;
	/**
	 * The password is a serialized field like the others, so the String held here goes into any
	 * stream the object is written to.
	 */
	private String password;

	public String getAeid() { return aeid; }
	public void setAeid(String aeid) { this.aeid = aeid; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getRealName() { return realName; }
	public void setRealName(String realName) { this.realName = realName; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
}
