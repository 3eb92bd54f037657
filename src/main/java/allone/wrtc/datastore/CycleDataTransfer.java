/*
 * Converts an array of bars from one cycle to a target cycle, backed by a CycleTransfer.
 */
package allone.wrtc.datastore;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.cycle.CycleTransfer;

public interface CycleDataTransfer {
	CycleTransfer getCycleTransfer();

	CycleData[] transferCycleData(int dataCycle, int targetDataCycle, CycleData[] cycleData, boolean timeStampIsEnd);
}
