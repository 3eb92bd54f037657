/*
 * Request type carrying one tradeDay string, kept as given with no format check and null until
 * set.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1037 extends EbankIPFather {

	private static final long serialVersionUID = -3038780847435424453L;
	
	private String tradeDay;

	public String getTradeDay() {
		return tradeDay;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}

}
