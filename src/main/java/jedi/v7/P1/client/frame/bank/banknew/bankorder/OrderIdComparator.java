/*
 * Sorts bank orders by order ID, highest ID first.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import java.util.Comparator;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

final class OrderIdComparator implements Comparator {
	private BankOrderTableModel model;

	OrderIdComparator(BankOrderTableModel model) {
	}

	private static int compareOrderId(ClientBankOrder org1, ClientBankOrder org2) {

		// Returns 1 when org2's ID is larger and -1 otherwise; for IDs 5 and 7, compare(5, 7)
		// gives 1, so the order with ID 7 sorts first.
		if (org2.getOrderID() - org1.getOrderID() > 0.00001)
			return 1;
		return -1;
	}

	public final int compare(Object obj1, Object obj2) {
		ClientBankOrder order1 = (ClientBankOrder) obj1;
		ClientBankOrder order2 = (ClientBankOrder) obj2;
		return compareOrderId(order1, order2);
	}
}
