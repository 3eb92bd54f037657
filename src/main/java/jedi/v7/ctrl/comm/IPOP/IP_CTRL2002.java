/*
 * Request object on IPFather holding appended string keys, a Locale and a byte array; keys
 * accumulate across addKey calls, while the other two fields are overwritten on each set.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_CTRL2002 extends IPFather {

	private static final long serialVersionUID = -4410672519306338921L;

	private ArrayList<String> keys = new ArrayList<String>();
	private Locale locale;
	private byte[] digist;

	/**
	 * Appends the given strings in order and keeps duplicates; passing a null array throws
	 * NullPointerException.
	 */
	public void addKey(String[] keys) { Collections.addAll(this.keys, keys); }
	/**
	 * Builds a fresh array on each call, so edits to the returned array never reach the stored
	 * list.
	 */
	public String[] getKeys() { return keys.toArray(new String[0]); }
	public Locale getLocale() { return locale; }
	public void setLocale(Locale locale) { this.locale = locale; }
	public byte[] getDigist() { return digist; }
	public void setDigist(byte[] digist) { this.digist = digist; }
}
