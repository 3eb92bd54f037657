/*
 * Holds an account ID, one CFD order and the ID of an order to remove in an InforFather subclass.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1012 extends InforFather {

	private static final long serialVersionUID = 5757348702847595670L;

	private long accountID;
	/**
	 * Null until set. Nothing here requires it to differ from toRemoveOrderID.
	 */
	private TOrders4CFD order4CFD;
	/**
	 * A primitive long that reads 0 when unset, so 0 cannot be told apart from an ID that was
	 * never given.
	 */
	private long toRemoveOrderID;

	public long getAccountID() { return accountID; }
	public void setAccountID(long accountID) { this.accountID = accountID; }
	public TOrders4CFD getOrder4CFD() { return order4CFD; }
	public void setOrder4CFD(TOrders4CFD order4CFD) { this.order4CFD = order4CFD; }
	public long getToRemoveOrderID() { return toRemoveOrderID; }
	public void setToRemoveOrderID(long toRemoveOrderID) { this.toRemoveOrderID = toRemoveOrderID; }
}
