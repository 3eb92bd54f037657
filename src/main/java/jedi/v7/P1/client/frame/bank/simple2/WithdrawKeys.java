/*
 * Names shared by the deposit/withdraw classes: the DepositWithdraw settings node, its
 * preferOperation and showTradeCode Params, and the deposit and withdraw values.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import jedi.v7.P1.client.config.ui.OperationKeys;

public interface WithdrawKeys extends OperationKeys {
	public static final String preferOperationKey = "preferOperation";
	public static final String showTradeCodeKey = "showTradeCode";
	public static final String depositValue = "deposit";
	public static final String withdrawValue = "withdraw";
	public static final String depositWithdrawOperation = "DepositWithdraw";
}
