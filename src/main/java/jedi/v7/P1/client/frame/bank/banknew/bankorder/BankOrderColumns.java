/*
 * Column IDs shared by the renderer, the comparator and the table; COPY and CANCEL name
 * button-only columns with no order field behind them.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

public interface BankOrderColumns {
	String ORDER_ID = "OrderID";
	String BANK_ID = "BankID";
	String TYPE = "Type";
	String STATE = "State";
	String AMOUNT = "Amount";
	String ORDER_TIME = "OrderTime";
	String DEPOSIT_URL = "DepositUrl";
	String COPY = "Copy";
	String CANCEL = "Cancel";
}
