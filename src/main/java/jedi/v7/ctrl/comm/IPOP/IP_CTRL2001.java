/*
 * Request carrying a Locale and a digest byte array for the server to compare, together with the
 * random id that IPFather sets at construction and that OPFather copies into the answer.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.util.Locale;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_CTRL2001 extends IPFather {

	private static final long serialVersionUID = -7855785114409853604L;

	private Locale locale;
	private byte[] digist;

	public Locale getLocale() { return locale; }
	public void setLocale(Locale locale) { this.locale = locale; }
	public byte[] getDigist() { return digist; }
	public void setDigist(byte[] digist) { this.digist = digist; }
}
