/*
 * Receives a new bid or ask volume for a named instrument, with one callback per side.
 */
package jedi.v7.P1.client.frame.price;

public interface VolumnListener {
	void onNewBidVolumn(String instrument, double volumn);

	void onNewAskVolumn(String instrument, double volumn);
}
