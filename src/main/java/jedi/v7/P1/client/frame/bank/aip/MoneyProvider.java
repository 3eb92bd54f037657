/*
 * Single-method contract for supplying a monetary amount as a double.
 */
package jedi.v7.P1.client.frame.bank.aip;

public interface MoneyProvider {
	double getAmount();
}
