/*
 * Names the settings node and the Param names and values that WithdrawDialog_Simple_Panel reads to
 * pick the default operation and to decide whether the remit code row is shown.
 */
package jedi.v7.P1.client.frame.bank.simple;

import jedi.v7.P1.client.config.ui.OperationKeys;

public abstract interface DepositWithdrawKeys
  extends OperationKeys
{
  public static final String preferOperationKey = "preferOperation";
  public static final String showTradeCodeKey = "showTradeCode";
  public static final String depositValue = "deposit";
  public static final String withdrawValue = "withdraw";
  public static final String depositWithdrawNodeKey = "DepositWithdraw";
}
