/*
 * Serializable per-instrument pair of int flags, canDelivery and canRepurchase, with plain
 * accessors.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class DeliveryInstrument implements Serializable {

	private static final long serialVersionUID = 5235191680825542138L;

	private String instrument;
	/**
	 * The flags are ints defaulting to 0, and the setters accept any integer.
	 */
	private int canDelivery;
	private int canRepurchase;

	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public int getCanDelivery() { return canDelivery; }
	public void setCanDelivery(int canDelivery) { this.canDelivery = canDelivery; }
	public int getCanRepurchase() { return canRepurchase; }
	public void setCanRepurchase(int canRepurchase) { this.canRepurchase = canRepurchase; }
}
