/*
 * Relay registered with OrigDataCaptain for one basic-cycle type. Both callbacks forward to every
 * client load-progress listener in CycleDataStore whose instrument matches and whose cycle
 * converts to this basic cycle. Side is not compared, and the listener set is read at callback
 * time.
 */
package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.comm.AbstractHistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadResult;
import allone.wrtc.datastore.comm.HistoryDataType;

class HistoryDataLoadProgressListener4Cycle extends AbstractHistoryDataLoadProgressListener {
	final CycleDataStore cycleDataStore;
	private static final long serialVersionUID = 4484482358736544234L;
	public HistoryDataLoadProgressListener4Cycle(CycleDataStore cycleDataStore,HistoryDataType hisDataType) {
        super(hisDataType);
		this.cycleDataStore = cycleDataStore;
    }

	public void loadHistoryDataFinished(HistoryDataLoadResult hdlr) {
		HistoryDataType hdt = getHistoryDataType();
		for (HistoryDataLoadProgressListener hdlp : cycleDataStore.listenerList.getListeners(HistoryDataLoadProgressListener.class)){
			HistoryDataType tempHdt;
			if((tempHdt = hdlp.getHistoryDataType()).getInstruemnt().equals(hdt.getInstruemnt()) && 
					cycleDataStore.getCycleTransfer().convertToBasicCycle(tempHdt.getDataCycle()) == hdt.getDataCycle())
				hdlp.loadHistoryDataFinished(hdlr);
		}
	}

	public void startLoadHistoryData() {
		HistoryDataType hdt = getHistoryDataType();
		for (HistoryDataLoadProgressListener hdlp : cycleDataStore.listenerList.getListeners(HistoryDataLoadProgressListener.class)){
			HistoryDataType tempHdt;
			if((tempHdt = hdlp.getHistoryDataType()).getInstruemnt().equals(hdt.getInstruemnt()) && 
					cycleDataStore.getCycleTransfer().convertToBasicCycle(tempHdt.getDataCycle()) == hdt.getDataCycle())
				hdlp.startLoadHistoryData();
		}
	}
}
