/*
 * Request type carrying one aeid string, which stays null until setAeid is called.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1002 extends EbankIPFather {

	private static final long serialVersionUID = 1463382303801661151L;

	private String aeid;

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}
 
}
