/*
 * Lets a panel supply the amount of money entered for a transfer.
 */
package jedi.v7.P1.client.frame.bank.BOC;

public interface MoneyProvider {
	/**
	 * 提供金额，由实现类实现
	 */
	public double getMoeny();
}
