/*
 * Message that carries two arrays of instrument names, one for closed instruments and one for
 * timed-out ones. The getters hand back the stored arrays themselves rather than copies, and
 * either may be null until set.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1016 extends InforFather {

	private static final long serialVersionUID = -1132715406291402784L;

	private String[] closedInstruments;
	private String[] timedoutInstruments;

	public String[] getClosedInstruments() { return closedInstruments; }
	public void setClosedInstruments(String[] closedInstruments) { this.closedInstruments = closedInstruments; }
	public String[] getTimedoutInstruments() { return timedoutInstruments; }
	public void setTimedoutInstruments(String[] timedoutInstruments) { this.timedoutInstruments = timedoutInstruments; }
}
