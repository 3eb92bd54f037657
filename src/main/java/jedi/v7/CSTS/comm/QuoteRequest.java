/*
 * Serializable holder of an array of instrument names; the setter stores the array reference as
 * given, without copying.
 */
package jedi.v7.CSTS.comm;

import java.io.Serializable;

public class QuoteRequest implements Serializable {

	private static final long serialVersionUID = -4031771000440702119L;

	private String[] instruments;

	public String[] getInstruments() { return instruments; }
	public void setInstruments(String[] instruments) { this.instruments = instruments; }
}
