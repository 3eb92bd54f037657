/*
 * Bridges appended basic-cycle bars from OrigDataCaptain into CycleDataStore. For each derived
 * cycle of the same side whose basic cycle equals this listener's cycle and which still has
 * listeners, it converts the bars, stores a new HistoryDataStoreParam and pushes that store's
 * array to those listeners with append true.
 */
package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.comm.AbstractHistoryDataListener;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.orig.OrigDataCaptain;

/**
 * 只负责增量
 */
class HisDataListenerForCycleDataStore extends AbstractHistoryDataListener {
	final CycleDataStore cycleDataStore;
    private static final long serialVersionUID = -316982356127939792L;
    public HisDataListenerForCycleDataStore(CycleDataStore cycleDataStore,HistoryDataType hisDataType) {
        super(hisDataType);
		this.cycleDataStore = cycleDataStore;
    }

    /**
     * 不会处理完整数据
     */
    public void historyDataChanged(HistoryData[] hisData,boolean append) {
    	if(hisData == null || append == false)
    		return;
    	HistoryDataType sourceHisDataType = getHistoryDataType();
    	CycleTransfer cycleTransfer = cycleDataStore.cycleDataTransfer.getCycleTransfer();
		int[] allDataCycle = cycleTransfer.getAllDataCycle(sourceHisDataType.isBid());
		if(allDataCycle == null)
			return;
		for (int i : allDataCycle) {
    		int sourceCycle = cycleTransfer.convertToBasicCycle(i);
    		// Cycles whose basic cycle differs from this listener's cycle are skipped.
    		if(sourceCycle != sourceHisDataType.getDataCycle())
    			continue;
    		/**
    		 *  对此dataCycle的所有监听进行推送
    		 */
        	HistoryDataType hdt = new HistoryDataType(sourceHisDataType.getInstruemnt(),i,sourceHisDataType.isBid());
    		boolean 此周期存在监听;
    		// Shares hisDataLisLock with listener removal, so a cycle whose last listener is gone
    		// gets no new store.
    		synchronized (cycleDataStore.hisDataLisLock) {
    			//此周期被取消
    			if(!(此周期存在监听 = cycleDataStore.isExistHistoryDataListener(hdt)))
    				continue;
		    	// The cast requires the incoming array to be a CycleData[]; the put replaces any
		    	// earlier store under the key.
		    	CycleData[] targetData = cycleDataStore.cycleDataTransfer.transferCycleData(sourceCycle,hdt.getDataCycle(),(CycleData[])hisData,true);
		    	HistoryDataStoreParam hdp = OrigDataCaptain.getInstance().getHistoryDataStoreParamFactory().createHistoryDataStoreParam(hdt,targetData,true,sourceHisDataType.isBid(),true);
		    	cycleDataStore.hisDataMap.put(hdt.getKey(), hdp);
    		}
	    	// Notification runs outside the lock and reads the array back from hisDataMap.
	    	if(此周期存在监听)
	    		cycleDataStore.historyDataChanged(hdt, cycleDataStore.getHistoryDataArray(hdt),true);
		}
	}
}
