/*
 * Single-method contract for a source of the deposit or withdrawal amount as a double.
 */
package jedi.v7.P1.client.frame.bank.elink;

/**
 * 得到存提款的金额
 *
 */
public interface MoneyProvider {

	public abstract double getMoney();

}
