/*
 * Filled through setters after a request, so status stays -1 (failed) until setStatus changes it.
 * The error code is written with setErrCode but read back with getErrorCode.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

/** A pending order's outcome (place, modify): status -1 failed (errCode), 0 done (order). */
public final class OrderReport {
	private int status = -1;
	private TOrders4CFD order;
	private String errCode;
	private String errMessage;

	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public TOrders4CFD getOrder() { return order; }
	public void setOrder(TOrders4CFD order) { this.order = order; }
	public String getErrorCode() { return errCode; }
	public void setErrCode(String errCode) { this.errCode = errCode; }
	public String getErrMessage() { return errMessage; }
	public void setErrMessage(String errMessage) { this.errMessage = errMessage; }
}
