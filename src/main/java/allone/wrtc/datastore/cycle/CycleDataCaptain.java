/*
 * Gives the whole program one lazily created CycleDataCaptain that owns a CycleDataStore. On
 * creation, the store is registered with OrigDataCaptain as both instrument listener and quote
 * receiver, so incoming data reaches it; destroy unregisters it before destroying it. History
 * queries and listener registration are forwarded to the store. The CycleTransfer methods delegate
 * to whichever transfer the store currently holds.
 */
package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.CycleDataTransfer;
import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.orig.OrigDataCaptain;

/**
 * 所有数据周期的管理者
 *  
 */ 
public class CycleDataCaptain implements CycleTransfer
{
	private static final long	serialVersionUID	= 6510336390142056613L;

	/**
	 * @act 标准的所有数据周期的管理者
	 */
	private static CycleDataCaptain	instance;
	/**
	 * Lock held by getInstance so concurrent first calls build only one instance.
	 */
	private static Object	initLock	= new Object();

	/**
	 * Created in init; every delegating method uses this one store.
	 */
	private CycleDataStore					cycleDataStore;

	/**
	 * @act 禁止在程序的任何地方创建实例
	 */
	private CycleDataCaptain()
	{
		init();
	}

	/**
	 * @act 获得此类的唯一实例
	 */
	public static CycleDataCaptain getInstance()
	{
		// The null check and creation sit inside the lock, so two threads racing on the first call
		// cannot each build a store and register it with OrigDataCaptain.
		synchronized (initLock)
		{
			if (instance == null)
				instance = new CycleDataCaptain();
		}
		return instance;
	}

	/**
	 * 告知模块，应该由谁,处理周期转换
	 */
	public void setCycleTransfer(CycleTransfer transfer) {
		cycleDataStore.setCycleTransfer(transfer);
	}

	/**
	 * 返回周期处理的转换器
	 */
	public CycleTransfer getCycleTransfer() {
		return cycleDataStore.getCycleTransfer();
	}

	private void init()
	{
		cycleDataStore = new CycleDataStore();

		// Registered right after creation, so OrigDataCaptain pushes instrument changes and quotes
		// into the store as soon as the singleton exists.
		OrigDataCaptain.getInstance().addInstrumentListener(cycleDataStore);
		OrigDataCaptain.getInstance().addQuoteReceiver(cycleDataStore);
	}

	/**
	 * @act 返回历史数据的数组
	 * @param historyDataType
	 */
	public HistoryData[] getHistoryDataArray(HistoryDataType historyDataType)
	{
		return cycleDataStore.getHistoryDataArray(historyDataType);
	}

	/**
	 * @act 返回历史数据的数组
	 * @param historyDataType
	 * @param isStrick 是否是精度比较
	 */
	public HistoryData[] getHistoryDataArray(HistoryDataType historyDataType,boolean isStrick)
	{
		return cycleDataStore.getHistoryDataArray(historyDataType,isStrick);
	}

	/**
	 * @act 添加历史数据监听器
	 * @param listener
	 */
	public void addHistoryDataListener(HistoryDataListener listener)
	{
		cycleDataStore.addHistoryDataListener(listener);
	}

	/**
	 * @act 移除历史数据监听器
	 * @param listener
	 */
	public void removeHistoryDataListener(HistoryDataListener listener)
	{
		cycleDataStore.removeHistoryDataListener(listener);
	}

	/**
	 * @act 添加历史数据加载进度监听器
	 * @param listener 历史数据加载进度监听器
	 */
	public void addHistoryDataLoadProgressListener(HistoryDataLoadProgressListener listener)
	{
		cycleDataStore.addHistoryDataLoadProgressListener(listener);
	}

	/**
	 * @act 移除历史数据进度加载监听器
	 * @param listener
	 */
	public void removeHistoryDataLoadProgressListener(HistoryDataLoadProgressListener listener)
	{
		cycleDataStore.removeHistoryDataLoadProgressListener(listener);
	}

	/**
	 * @act 销毁此类的实例  
	 */
	protected void destroy()
	{
		// Unregisters first, so no more instruments or quotes reach the store while it is being
		// destroyed.
		OrigDataCaptain.getInstance().removeInstrumentListener(cycleDataStore);
		OrigDataCaptain.getInstance().removeQuoteReceiver(cycleDataStore);

		this.cycleDataStore.destroy();
	}
	
	/**
	 * @act 销毁此类的实例
	 */
	public static void destroyCaptain() {
		if(instance!=null){
			instance.destroy();
			// Clearing the reference lets a later getInstance build a fresh captain with a new
			// store.
			instance = null;
		}
	}
	
    /**
     * Each CycleTransfer method fetches the store's transfer on every call, so a transfer set
     * later through setCycleTransfer takes effect at once.
     */
    @Override
    public int convertToBasicCycle(int cycle) {
     return cycleDataStore.getCycleTransfer().convertToBasicCycle(cycle);
    }
    @Override
    public int[] getAllDataCycle(boolean unDistinguishBidAsk) {
        return cycleDataStore.getCycleTransfer().getAllDataCycle(unDistinguishBidAsk);
    }

    @Override
    public boolean isDataCycle(int dataCycle, boolean unDistinguishBidAsk) {
        return cycleDataStore.getCycleTransfer().isDataCycle(dataCycle, unDistinguishBidAsk);
    }
    @Override
    public int[] getAllBasicDataCycle() {
        return cycleDataStore.getCycleTransfer().getAllBasicDataCycle();
    }
    @Override
    public boolean isBasicDataCycle(int dataCycle) {
        return cycleDataStore.getCycleTransfer().isBasicDataCycle(dataCycle);
    }
    
    
    public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener l) {
        return cycleDataStore.addHistoryDataCumulateListener(l);
    }

    public void removeHistoryDataCumulateListener(
            HistoryDataCumulateListener l) {
        cycleDataStore.removeHistoryDataCumulateListener(l);
        
    }
    public HistoryData[] regetHistoryData(HistoryDataType type, long startTime,int count) {
       return cycleDataStore.regetHistoryData(type, startTime, count);
    }


	public boolean isRequestingHistoryData(HistoryDataType htype) {
		// Asks about the basic cycle. It rebuilds the type with the same instrument and bid flag,
		// but with its cycle passed through convertToBasicCycle. So a derived-cycle query reports
		// whether its basic-cycle data is being requested.
		return OrigDataCaptain.getInstance().isRequestingHistoryData(new HistoryDataType(htype.getInstruemnt(), convertToBasicCycle(htype.getDataCycle()),
				htype.isBid()));
    }
	/**
	 * @act 外部设置
	 * @param historyDataTransfer 外部bar转换器
	 */
	public void setCycleDataTransfer(CycleDataTransfer historyDataTransfer) {
		cycleDataStore.setCycleDataTransfer(historyDataTransfer);
	}

}
