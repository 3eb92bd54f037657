/*
 * Adds the fetched bank orders to OperationResult's success flag and error.
 */
package unnamed;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

public final class OrderListResult extends OperationResult {
	private ClientBankOrder[] orders;

	public ClientBankOrder[] getOrders() { return orders; }
	public void setOrders(ClientBankOrder[] orders) { this.orders = orders; }
}
