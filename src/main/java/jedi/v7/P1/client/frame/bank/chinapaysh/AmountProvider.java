/*
 * Declares one method through which a caller reads a monetary amount as a double.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

public interface AmountProvider {

	 double getAmount();

}
