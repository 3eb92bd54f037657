/*
 * Serializable holder of a single double amount, read and written through a plain getter and
 * setter with no checks.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class AccountFundDeposit implements Serializable {

	private static final long serialVersionUID = 143595659059822821L;

	private double amount;

	public double getAmount() { return amount; }
	public void setAmount(double amount) { this.amount = amount; }
}
