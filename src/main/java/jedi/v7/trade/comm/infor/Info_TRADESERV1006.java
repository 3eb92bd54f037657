/*
 * Holds a trade day string and an int close state in an InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1006 extends InforFather {

	private static final long serialVersionUID = -3966765818264401871L;

	/**
	 * Kept as a String; this class neither parses nor validates it.
	 */
	private String tradeDay;
	/**
	 * Defaults to 0 until setCloseState runs.
	 */
	private int closeState;

	public String getTradeDay() { return tradeDay; }
	public void setTradeDay(String tradeDay) { this.tradeDay = tradeDay; }
	public int getCloseState() { return closeState; }
	public void setCloseState(int closeState) { this.closeState = closeState; }
}
