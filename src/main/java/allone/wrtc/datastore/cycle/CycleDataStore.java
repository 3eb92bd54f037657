/*
 * Derives bars for non-basic cycles from basic-cycle data held by OrigDataCaptain and passes them
 * to registered listeners. Requests whose cycle is 300 go straight to OrigDataCaptain. For other
 * cycles, a user listener is kept in listenerList, and one HisDataListenerForCycleDataStore per
 * basic-cycle key is registered with OrigDataCaptain. That bridge turns appended basic bars into a
 * HistoryDataStoreParam per target cycle in hisDataMap and notifies the matching listeners. Quotes
 * go through an internal QuoteReceiver that updates the existing store of each buy and sell cycle,
 * and load-progress listeners are bridged once per basic-cycle key.
 */
package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.CycleDataTransfer;
import allone.wrtc.datastore.DefaultCycleTransfer;
import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.InstrumentListener;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteInterface;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.exception.RequestHistoryDataException;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.util.DefaultCycleTransferUtil;
import allone.wrtc.datastore.util.HistoryDataTransfer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

import lombok.SneakyThrows;

/**
 * 处理根据基本周期动态转换到各周期数据的存储类
 */
public class CycleDataStore implements InstrumentListener,QuoteInterface,QuoteReceiver {
	private static final long serialVersionUID = -5848668096792565085L;
	/**
	 * Maps HistoryDataType.getKey() of a derived cycle to its HistoryDataStoreParam. Entries are
	 * put by HisDataListenerForCycleDataStore and dropped when the last listener of that exact
	 * type goes, when an instrument is removed, or in destroy.
	 */
	protected ConcurrentHashMap hisDataMap;
	/**
	 * Holds both user HistoryDataListeners and HistoryDataLoadProgressListeners; each query tells
	 * them apart by listener class.
	 */
	EventListenerList listenerList;
	/**
	 * Maps a basic-cycle key to the one bridge listener registered with OrigDataCaptain for it, so
	 * a second registration replaces the first instead of adding another.
	 */
	private ConcurrentHashMap hisDataListenerMapForOrigData;
	
	/**
	 * Field initializers run before the constructor body, so this default is already set when init
	 * builds the CycleDataTransfer that reads it.
	 */
	CycleTransfer cycleTransfer = new DefaultCycleTransfer();
	/**
	 * Guards the bridge map and the listener check plus store put; it is package-visible because
	 * HisDataListenerForCycleDataStore synchronizes on it too.
	 */
	Object hisDataLisLock = new Object();
	/**
	 * Guards loadProgressListenerMap, which maps a basic-cycle key to the single
	 * HistoryDataLoadProgressListener4Cycle registered with OrigDataCaptain.
	 */
	private Object progressLisLock = new Object();
	/**
	 * addHistoryDataListener, quote handling and regetHistoryData read cycles through this
	 * object's getCycleTransfer, while listener removal and progress listeners call this class's
	 * getCycleTransfer; after setCycleDataTransfer the two can be different transfers.
	 */
	CycleDataTransfer cycleDataTransfer;
	private QuoteReceiver quoteReceiver;
	private ConcurrentHashMap loadProgressListenerMap;
	
	public CycleDataStore() {
		// createQuoteReceiver is called from here, so an override of it runs before any subclass
		// field initializers.
		init();
	}
	/**
	 * 设置周期转换器
	 * @param cycleTransfer
	 */
	public void setCycleTransfer(CycleTransfer cycleTransfer){
		this.cycleTransfer = cycleTransfer;
	}
	/**
	 * 取周期转换器
	 */
	public CycleTransfer getCycleTransfer(){
		return cycleTransfer;
	}
	
	private CycleDataTransfer createCycleDataTransfer(){
		// getCycleTransfer returns the outer field at call time, so a later setCycleTransfer is
		// seen; conversion goes to the static HistoryDataTransfer.transferCycleData.
		CycleDataTransfer result = new CycleDataTransfer(){
				private static final long serialVersionUID = -211363103273134137L;

				public CycleTransfer getCycleTransfer() {
					return cycleTransfer;
				}

				public CycleData[] transferCycleData(int dataCycle,int targetDataCycle,CycleData[] cycleData,boolean 时标为结束时间) {
					return HistoryDataTransfer.transferCycleData(dataCycle,targetDataCycle,cycleData,时标为结束时间);
				}
		};
		return result;
	}
	/**
	 * 初始化内部数据结构
	 */
	private void init(){
		hisDataMap = new ConcurrentHashMap();
		loadProgressListenerMap = new ConcurrentHashMap();
		listenerList = new EventListenerList();
		hisDataListenerMapForOrigData = new ConcurrentHashMap();
		cycleDataTransfer = createCycleDataTransfer();
		quoteReceiver = createQuoteReceiver();
	}
	/**
	 * 设置周期数据转换器
	 * @param cycleDataTransfer
	 */
	public void setCycleDataTransfer(CycleDataTransfer cycleDataTransfer){
		this.cycleDataTransfer = cycleDataTransfer;
	}
	
	/**
	 * 创建内部使用的行情对象
	 * @return
	 */
	protected QuoteReceiver createQuoteReceiver() {
		return new QuoteReceiver(){
				private static final long serialVersionUID = 5941511137653744463L;

				public String getInstrument() {
					//返回为空,不会过滤InstrumentCode不符的情况
					return null;
				}

				// Each quote is routed by its own instrument code to the stores of all cycles for
				// bid true, then bid false; a null cycle array means there are no cycles on that
				// side.
				public boolean receiveQuote(QuoteData lastQuote) {
					if(lastQuote != null){
						//处理买周期
						int[] cycleArraySell;
						int[] cycleArrayBuy = cycleDataTransfer.getCycleTransfer().getAllDataCycle(true);
						if (cycleArrayBuy != null) {
							for (int i = 0; i < cycleArrayBuy.length; i++)
								receiveQuote(lastQuote,cycleArrayBuy[i],true);
						}
						//处理卖周期
						cycleArraySell = cycleDataTransfer.getCycleTransfer().getAllDataCycle(false);
						if(cycleArraySell != null){
							for (int i = 0; i < cycleArraySell.length; i++)
								receiveQuote(lastQuote,cycleArraySell[i],false);
						}
					}
					// Always returns false, however many stores were updated.
					return false;
				}
				
				private void receiveQuote(QuoteData lastQuote,int targetDataCycle,boolean bid){
					// Built the same way as the keys the bridge listener stores under, so only
					// cycles that already have a store are updated.
					HistoryDataType hdType = new HistoryDataType(lastQuote.getInstrument(),targetDataCycle,bid);
					HistoryDataStoreParam hdp = (HistoryDataStoreParam) hisDataMap.get(hdType.getKey());
					if(hdp == null){
						return;
					}
					boolean 所有数据满足周期;
					// When hdp.receiveQuote returns true, listeners of this exact type get the
					// store's whole array with append false; a false result notifies nobody.
					if(所有数据满足周期 = hdp.receiveQuote(lastQuote))
						historyDataChanged(hdp.getHistoryDataType(),hdp.getHistoryDataArray(),false);
				}
		};
	}
	
	/**
	 * SneakyThrows lets the checked RequestHistoryDataException escape even though no throws
	 * clause is declared.
	 */
	@SneakyThrows
	public void addHistoryDataListener(HistoryDataListener hisDataLis) {
		if(hisDataLis == null)
			return;
		HistoryDataType hisDataType = hisDataLis.getHistoryDataType();
		//检察一下取历史数据的dataCycle是还可以被支持
		if(!cycleDataTransfer.getCycleTransfer().isDataCycle(hisDataType.getDataCycle(),hisDataType.isBid())){
			throw new RequestHistoryDataException(3,hisDataType.getDataCycle()+"is not dataCycle");
		}
		// Cycle 300 is handed to OrigDataCaptain and never enters listenerList or hisDataMap on
		// this path.
		if(hisDataType.getDataCycle() == 300){
			OrigDataCaptain.getInstance().addHistoryDataListener(hisDataLis);
			return;
		}  
		// The listener is registered before the existence check, so later appends and quote
		// updates reach it in both branches.
		GuidesData.addListener(hisDataLis, HistoryDataListener.class,listenerList);
		//检查历史数据是否已存在
		boolean 历史数据存在;
		if(历史数据存在 = isExistHistoryData(hisDataType)){
			// When a store already exists, the listener gets its full array at once with append
			// false, and no new bridge is made.
			hisDataLis.historyDataChanged(getHistoryDataArray(hisDataType),false);
			return;
		}
		//创建用来取历史数据的HistoryDataListener
		int sourceCycle = cycleDataTransfer.getCycleTransfer().convertToBasicCycle(hisDataType.getDataCycle());
		// A result of -1 signals that the cycle has no basic cycle; the error code 3 is the same
		// as for an unsupported cycle.
		if(sourceCycle == -1){
			throw new RequestHistoryDataException(3,"Convert To BasicCycle Failed!");
		}
		HistoryDataType sourceHisDataType = new HistoryDataType(hisDataType.getInstruemnt(),sourceCycle,hisDataType.isBid());
		// The bridge listens on the basic cycle, not the requested one; on each append it rebuilds
		// every derived cycle of that basic cycle that still has listeners.
		HisDataListenerForCycleDataStore his = new HisDataListenerForCycleDataStore(this,sourceHisDataType);
		addHistoryDataListenerToOrigData(his);
	}
	
	private void addHistoryDataListenerToOrigData(HistoryDataListener his){
		if(his == null)
			return;
		HistoryDataListener oldHdl = null;
		synchronized (hisDataLisLock) {
			// The swap happens under the lock so each key keeps one bridge; unregistering the old
			// bridge and registering the new one happen after the lock is released.
			oldHdl = (HistoryDataListener)hisDataListenerMapForOrigData.remove(his.getHistoryDataType().getKey());
			hisDataListenerMapForOrigData.put(his.getHistoryDataType().getKey(),his);
		}
		if(oldHdl != null)
			OrigDataCaptain.getInstance().removeHistoryDataListener(oldHdl);
		OrigDataCaptain.getInstance().addHistoryDataListener(his);
	}
	
	/**
	 * 删除监听器
	 * @param his
	 */
	public void removeHistoryDataListener(HistoryDataListener his){
		if(his == null)
			return;
		HistoryDataType hisDataType = his.getHistoryDataType();
		// Cycle-300 listeners were registered only with OrigDataCaptain, so they are removed only
		// there.
		if(hisDataType.getDataCycle() == 300){
			OrigDataCaptain.getInstance().removeHistoryDataListener(his);
			return;
		}
		HistoryDataListener result = null;
		synchronized (hisDataLisLock) {
			// Removal and both follow-up checks run under hisDataLisLock. The bridge checks for
			// listeners under the same lock before storing, so it cannot store data for a type
			// whose last listener has just gone.
			GuidesData.removeListener(his, HistoryDataListener.class, listenerList);
			//检查listenerList是否还有dataCycle跟此dataCycle相同的监听
			if(!isExistHistoryDataListener(hisDataType)){
				/**
				 * dataCycle没有了对应的数据存储器
				 */
				destroyHistoryData(hisDataType.getKey());
				int dataCycle = getCycleTransfer().convertToBasicCycle(hisDataType.getDataCycle());
				//listenerList是否还有基本周期的监听
				if(!hasBasicCycleListener(dataCycle)){
					//dataCycle没有了对应的数据转换监听
					HistoryDataType dataType = new HistoryDataType(hisDataType.getInstruemnt(),dataCycle,hisDataType.isBid());
					result = (HistoryDataListener)hisDataListenerMapForOrigData.remove(dataType.getKey());
				}
			}
		}
		OrigDataCaptain.getInstance().removeHistoryDataListener(result);
	}
	/**
	 * 是否有基本周期的数据监听器
	 * @param dataCycle
	 * @return
	 */
	private boolean hasBasicCycleListener(int dataCycle){
		// Returns on the first match; for example, if two listeners' cycles both convert to the
		// same basic cycle, removing one leaves this true and keeps the bridge.
		for (HistoryDataListener his : listenerList.getListeners(HistoryDataListener.class)){
			int basicCycle = getCycleTransfer().convertToBasicCycle(his.getHistoryDataType().getDataCycle());
			if(basicCycle == dataCycle)
				return true;
		}
		return false;
	}
	
	final void historyDataChanged(HistoryDataType hdt,HistoryData[] data,boolean append){
		// Listeners are matched by HistoryDataType.equals; an exception from one listener is
		// printed and the loop goes on to the rest.
		for (HistoryDataListener his : listenerList.getListeners(HistoryDataListener.class)){
			if(his.getHistoryDataType().equals(hdt)){
				try {
                    his.historyDataChanged(data,append);
                } catch (Exception e) {
                    e.printStackTrace();
                }
			}
		}
	}
	
	public void addHistoryDataLoadProgressListener(HistoryDataLoadProgressListener hdlp){
		if(hdlp == null)
			return;
		// The user listener goes into listenerList. Only the first listener for a basic-cycle key
		// creates a HistoryDataLoadProgressListener4Cycle; later ones share it.
		GuidesData.addListener(hdlp, HistoryDataLoadProgressListener.class, listenerList);
		HistoryDataType hdt = hdlp.getHistoryDataType();
		int basicCycle = getCycleTransfer().convertToBasicCycle(hdt.getDataCycle());
		HistoryDataType basicHdt = new HistoryDataType(hdt.getInstruemnt(),basicCycle,hdt.isBid());
		HistoryDataLoadProgressListener4Cycle hdlp4c = null;
		synchronized(progressLisLock)
		{
			if(!loadProgressListenerMap.containsKey(basicHdt.getKey())){
				hdlp4c = new HistoryDataLoadProgressListener4Cycle(this,basicHdt);
				loadProgressListenerMap.put(basicHdt.getKey(), hdlp4c);
			}
		}
		// Registration with OrigDataCaptain happens outside progressLisLock.
		if(hdlp4c != null)
			OrigDataCaptain.getInstance().addHistoryDataLoadProgressListener(hdlp4c);
	}
	
	public void removeHistoryDataLoadProgressListener(HistoryDataLoadProgressListener hdlp){
		if(hdlp == null)
			return;
		GuidesData.removeListener(hdlp, HistoryDataLoadProgressListener.class, listenerList);
		HistoryDataType hdt = hdlp.getHistoryDataType();
		int basicCycle = getCycleTransfer().convertToBasicCycle(hdt.getDataCycle());
		HistoryDataType basicHdt = new HistoryDataType(hdt.getInstruemnt(),basicCycle,hdt.isBid());
		HistoryDataLoadProgressListener result = null;
		synchronized(progressLisLock){
			// The shared progress bridge is removed only when no remaining progress listener has
			// the same instrument and the same basic cycle.
			if(!containsProgressListenerByBasicCycle(basicHdt))
				result = (HistoryDataLoadProgressListener)loadProgressListenerMap.remove(basicHdt.getKey());
		}
		if(result != null)
			OrigDataCaptain.getInstance().removeHistoryDataLoadProgressListener(result);
	}
	/**
	 * 检查是否还有相同基本周期的用户监听
	 * @param hdt
	 * @return
	 */
	private boolean containsProgressListenerByBasicCycle(HistoryDataType hdt){
		for (HistoryDataLoadProgressListener hdlp : listenerList.getListeners(HistoryDataLoadProgressListener.class)){
			HistoryDataType tempHdt;
			if((tempHdt = hdlp.getHistoryDataType()).getInstruemnt().equals(hdt.getInstruemnt()) && 
					getCycleTransfer().convertToBasicCycle(tempHdt.getDataCycle()) == hdt.getDataCycle())
				return true;
		}
		return false;
	}
	
	/**
	 * 取历史数据
	 * @param hisDataType
	 * @return
	 */
	public HistoryData[] getHistoryDataArray(HistoryDataType hisDataType) {
		// Cycle 300 reads OrigDataCaptain. Other cycles return the derived store's array, or null
		// until a bridge has built one.
		if(hisDataType.getDataCycle() == 300)
			return OrigDataCaptain.getInstance().getHistoryDataArray(hisDataType);
		HistoryDataStoreParam hdp = (HistoryDataStoreParam) hisDataMap.get(hisDataType.getKey());
		if(hdp != null)
			return hdp.getHistoryDataArray();
		else
			return null;
	}
	/**
	 * @param hisDataType
	 * @param 聚合卖买档
	 * @return
	 */
	public HistoryData[] getHistoryDataArray(HistoryDataType hisDataType,boolean 聚合卖买档) {
		// Unlike the one-argument overload, this does not send cycle 300 to OrigDataCaptain; it
		// looks only in hisDataMap and returns null when no store exists.
		HistoryDataStoreParam hdp = (HistoryDataStoreParam)hisDataMap.get(hisDataType.getKey());
        return hdp != null ? hdp.getHistoryDataArray(聚合卖买档) : null;
    }
	/**
	 * 是否有相同的HistoryDataType的监听器
	 * @param hdt
	 * @return
	 */
	final boolean isExistHistoryDataListener(HistoryDataType hdt){
		for (HistoryDataListener his : listenerList.getListeners(HistoryDataListener.class)){
			if(his.getHistoryDataType().equals(hdt))
				return true;
		}
		return false;
	}
	private boolean isExistHistoryData(HistoryDataType hisDataType) {
		synchronized (hisDataLisLock) {
			return hisDataMap.containsKey(hisDataType.getKey());
		}
	}
	
	/**
	 * Added and changed instruments need no action here.
	 */
	public void instrumentAdded(Instrument instrument) {
	}

	public void instrumentChanged(Instrument oldInstrument, Instrument newInstrument) {
	}

	/**
	 * 一品种被删除
	 */
	public void instrumentRemoved(Instrument instrument) {
		synchronized (hisDataLisLock) {
			Set set = hisDataMap.entrySet();
			// ConcurrentHashMap allows removal while iterating without
			// ConcurrentModificationException, and the nested lock in destroyHistoryData is
			// reentrant.
			for (Iterator iterator = set.iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				HistoryDataStoreParam hdDataDAM = (HistoryDataStoreParam)entry.getValue();
				// Only the stores are dropped; user listeners and bridges for the instrument stay
				// registered.
				if(hdDataDAM.getInstrument().equals(instrument.getInstrument())){
					destroyHistoryData((String) entry.getKey());
				}
			}
		}
	}
	/**
	 * 销毁一个HistoryDataStoreParam
	 * @param key
	 */
	private void destroyHistoryData(String key){
		synchronized (hisDataLisLock) {
			hisDataMap.remove(key);
		}
	}
	/**
	 * 销毁对象
	 */
	public void destroy(){
		synchronized (hisDataLisLock) {
			// Bridges are unregistered from OrigDataCaptain first, then user listeners and stores
			// are cleared, then progress bridges are unregistered.
			for(Iterator it = hisDataListenerMapForOrigData.entrySet().iterator();it.hasNext();){
				Map.Entry entry = (Map.Entry) it.next();
				OrigDataCaptain.getInstance().removeHistoryDataListener((HistoryDataListener)entry.getValue());
			}
			hisDataListenerMapForOrigData.clear();
		}
		GuidesData.removeAllListeners(HistoryDataLoadProgressListener.class,listenerList);
		GuidesData.removeAllListeners(HistoryDataListener.class,listenerList);
		hisDataMap.clear();
		synchronized (progressLisLock) {
			for(Iterator it = loadProgressListenerMap.entrySet().iterator();it.hasNext();){
				Map.Entry entry = (Map.Entry) it.next();
				OrigDataCaptain.getInstance().removeHistoryDataLoadProgressListener((HistoryDataLoadProgressListener)entry.getValue());
			}
			loadProgressListenerMap.clear();
		}
	}
	
	/**
	 *  重新取历史数据并已指定的数据周期转换后返回
	 * @param hisDataType
	 * @param beginTime
	 * @param size
	 * @return
	 */
	public HistoryData[] regetHistoryData(HistoryDataType hisDataType,long beginTime,int size){
		//按基本周期从下层取数据,再转换为目标周期
		int basicCycle = cycleDataTransfer.getCycleTransfer().convertToBasicCycle(hisDataType.getDataCycle());
		HistoryDataType fromHdt = new HistoryDataType(hisDataType.getInstruemnt(),basicCycle,hisDataType.isBid());
		// The basic bar count is dataCycleGap * size / fromDataCycleGap in long arithmetic with
		// truncating division; for example, a target gap of 4 basic gaps with size 10 asks for 40
		// basic bars.
		long dataCycleGap = DefaultCycleTransferUtil.getGapFromCycle(hisDataType.getDataCycle());
		long fromDataCycleGap = DefaultCycleTransferUtil.getGapFromCycle(fromHdt.getDataCycle());
		HistoryData[] result = OrigDataCaptain.getInstance().regetHistoryData(fromHdt,beginTime,dataCycleGap * size / fromDataCycleGap);
		if(result == null)
			return null;
		try {
			// A basic cycle of 300 is returned without conversion.
			if(fromHdt.getDataCycle() == 300)
				return result;
			// Copies the result into a CycleData array; an element that is not a CycleData raises
			// ArrayStoreException, which the catch below prints before null is returned.
			CycleData[] fromCycleData = Arrays.asList(result).toArray(new CycleData[0]);
			// Passes true for 时标为结束时间, the same value the bridge listener passes.
			CycleData[] toCycleData = cycleDataTransfer.transferCycleData(fromHdt.getDataCycle(),hisDataType.getDataCycle(),fromCycleData,true);
			return toCycleData;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 取使用的行情数据Code；
     * 返回为空,不会过滤InstrumentCode不符的情况
	 */
	public String getInstrument() {
		return quoteReceiver.getInstrument();
	}
	/**
	 * Delegates to the internal receiver, which always returns false.
	 */
	public boolean receiveQuote(QuoteData lastQuote) {
		return quoteReceiver.receiveQuote(lastQuote);
	}
	public boolean addHistoryDataCumulateListener(
			HistoryDataCumulateListener hdcl) {
		if(hdcl == null)
			return false;
		// Cycle 300 goes to OrigDataCaptain. Otherwise the result is false for a null listener, a
		// null type, or a type with no store yet; in all other cases it is the store's own result.
		HistoryDataType hdt = hdcl.getHistoryDataType();
		if(hdt == null)
			return false;
		if(hdt.getDataCycle() == 300)
			return OrigDataCaptain.getInstance().addHistoryDataCumulateListener(hdcl);
		else{
			HistoryDataStoreParam hdp = (HistoryDataStoreParam)hisDataMap.get(hdt.getKey());
	        return hdp != null? hdp.addHistoryDataCumulateListener(hdcl) : false;
		}
	}
	public void removeHistoryDataCumulateListener(
			HistoryDataCumulateListener hdcl) {
		if(hdcl == null)
			return;
		HistoryDataType hdt = hdcl.getHistoryDataType();
		if(hdt == null)
			return;
		if(hdt.getDataCycle() == 300)
			 OrigDataCaptain.getInstance().removeHistoryDataCumulateListener(hdcl);
		else{
			// A listener whose store no longer exists is silently ignored.
			HistoryDataStoreParam hdp = (HistoryDataStoreParam)hisDataMap.get(hdt.getKey());
			if(hdp != null)
				hdp.removeHistoryDataCumulateListener(hdcl);
		}
	}
}
