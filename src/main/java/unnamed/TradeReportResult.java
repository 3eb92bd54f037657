/*
 * Holds connection details (a flag, a host, a user and a token) and two maps: report lists keyed
 * by integer index and free-form attributes. Host and user start empty, the token starts null, and
 * both maps start empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class TradeReportResult {
	
	private boolean connected=false;
	
	private String host="";
	
	private String user="";
	
	private String token;
	
	private static int codeOne=1;
	private static int codeThree=3;
	private static int codeFour=4;
	private static int codeFive=5;
	private static int codeSix=6;
	
	private HashMap listsByIndex = new HashMap();
	private HashMap attributes=new HashMap();
	
	
	public final boolean isConnected() {
		return connected;
	}
	public final void setConnected(boolean connected) {
		this.connected = connected;
	}
	private String getHost() {
		return host;
	}
	public final void setHost(String host) {
		this.host = host;
	}
	private String getUser() {
		return user;
	}
	public final void setUser(String user) {
		this.user = user;
	}
	private String getToken() {
		return token;
	}
	private void setToken(String token) {
		this.token = token;
	}
	/**
	 * Returns the live map, so callers can add or remove lists directly.
	 */
	public final HashMap getListsByIndex() {
		return listsByIndex;
	}
	/**
	 * Replacing the map discards any lists added before; the passed map itself is stored.
	 */
	public final void setListsByIndex(HashMap listsByIndex) {
		this.listsByIndex = listsByIndex;
	}
	private void addList(int index,ArrayList list) {
		// The int index is boxed to an Integer key, so lookups must use an Integer, not a String
		// or a Long.
		listsByIndex.put(index,list);
	}
	public final HashMap getAttributes() {
		return attributes;
	}
	public final void setAttributes(HashMap attributes) {
		this.attributes = attributes;
	}
	
	
}
