/*
 * Names the user-settings node that holds deposit/withdraw preferences, the Param names read from
 * that node, and the deposit and withdraw values for the preferred-operation entry.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import jedi.v7.P1.client.config.ui.OperationKeys;

public interface WithdrawConfigKeys extends OperationKeys {
    public static final String PREFER_OPERATION = "preferOperation";

    public static final String SHOW_TRADE_CODE = "showTradeCode";

    public static final String DEPOSIT_VALUE = "deposit";

    public static final String WITHDRAW_VALUE = "withdraw";

    public static final String DEPOSIT_WITHDRAW_NODE = "DepositWithdraw";
}
