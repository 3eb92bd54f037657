/*
 * Contract for input panels that report an entered amount and whether it may be submitted now.
 */
package jedi.v7.P1.client.frame.bank.CCB;

public abstract interface BankAmountInput
{
	public abstract double getMoeny();

	public abstract boolean isLegal();
}
