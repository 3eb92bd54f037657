/*
 * Request type carrying one tradeDay string, stored as given with no format check and null if
 * unset.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1020 extends EbankIPFather {

	private static final long serialVersionUID = -1217866001930313269L;
	
	private String tradeDay;

	public String getTradeDay() {
		return tradeDay;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}

}
