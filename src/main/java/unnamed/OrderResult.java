/*
 * Filled through setters after a request: status starts at -1, so a result nobody filled in reads
 * as failed, and newPrice stays 0 unless setNewPrice is called. The error code is written with
 * setErrCode but read back with getErrorCode.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

/** A market order's outcome: status -1 failed (errCode), 0 done (orderHis), 1 requoted (newPrice). */
public final class OrderResult {
	private int status = -1;
	private double newPrice;
	private TOrders4CFD orderHis;
	private String errCode;
	private String errMessage;

	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public double getNewPrice() { return newPrice; }
	public void setNewPrice(double newPrice) { this.newPrice = newPrice; }
	public TOrders4CFD getOrderHis() { return orderHis; }
	public void setOrderHis(TOrders4CFD orderHis) { this.orderHis = orderHis; }
	public String getErrorCode() { return errCode; }
	public void setErrCode(String errCode) { this.errCode = errCode; }
	public String getErrMessage() { return errMessage; }
	public void setErrMessage(String errMessage) { this.errMessage = errMessage; }
}
