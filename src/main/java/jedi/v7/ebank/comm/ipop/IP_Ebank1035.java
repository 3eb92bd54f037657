/*
 * Request type carrying one tradeDay string, kept as given with no format check and null until
 * set.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1035 extends EbankIPFather {

	private static final long serialVersionUID = 288020434116810961L;
	
	private String tradeDay;

	public String getTradeDay() {
		return tradeDay;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}

}
