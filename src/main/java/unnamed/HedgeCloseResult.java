/*
 * Plain result holder whose status starts at -1, so a result that is never filled in reads as
 * failed. The error code is written with setErrCode but read with getErrorCode, while the other
 * fields use matching getter and setter names.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

/** The outcome of closing positions against opposite ones: status -1 failed (errCode), 0 done (orderHis). */
public final class HedgeCloseResult {
	private int status = -1;
	private TOrders4CFD orderHis;
	private String errCode;
	private String errMessage;

	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public TOrders4CFD getOrderHis() { return orderHis; }
	public void setOrderHis(TOrders4CFD orderHis) { this.orderHis = orderHis; }
	public String getErrorCode() { return errCode; }
	public void setErrCode(String errCode) { this.errCode = errCode; }
	public String getErrMessage() { return errMessage; }
	public void setErrMessage(String errMessage) { this.errMessage = errMessage; }
}
