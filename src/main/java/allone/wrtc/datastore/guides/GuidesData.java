package allone.wrtc.datastore.guides;

import allone.wrtc.datastore.comm.HistoryData;

import java.util.EventListener;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

/**
 * {@link HistoryData} + Guides items.
 */
public class GuidesData{
	public GuidesParam param;
	private HistoryData[] history;
	private ConcurrentHashMap entriesByName;
	/**
	 * Keeps param.clone(), not the caller's object, so later changes to the caller's param don't
	 * reach this data. A null param throws NullPointerException.
	 */
	public GuidesData(final GuidesParam param){
		entriesByName=new ConcurrentHashMap();
		history=null;
		this.param=param.clone();		
	}
	
    /**
     * @return GuidesParam clone
     */
	public final GuidesParam getParam(){
		return param.clone();
	}
	
	/**
	 * put Guide Items.
	 * @param gdName Guides Name
	 * @param itemArray Guides Items
	 */
	public final void putItems(final String gdName,final GuidesItem[] itemArray){
		// A null array is skipped, so any earlier entry under gdName stays. A non-null array
		// replaces it. ConcurrentHashMap rejects a null gdName.
		if(itemArray!=null){
			entriesByName.put(gdName,itemArray);
		}
	}
	
	/**
	 * History Data set
	 * @param historyArray
	 */
	public final void setHistory(final HistoryData[] historyArray){
		// Stores the given array as is, without copying. Null is accepted.
		history=historyArray;
	}
	
	/**
	 * History data array
	 * @return HistoryDataArray
	 */
	public final HistoryData[] getHistory(){
		return history;
	}
	
	/**
	 * Guides Data {@link GuidesItem}
	 * @param gdName
	 * @return GuidesItem array
	 */	
	public final GuidesItem[] getItems(final String gdName){
		// Returns the stored array itself, not a copy. Returns null when nothing is stored under
		// gdName.
		return (GuidesItem[])entriesByName.get(gdName);
	}
	

	/**
	 * @return the largest {@link GuidesItem} array length.
	 */
	public final int getMaxItemCount(){
		// Stays 0 when there are no entries. For example, arrays of length 3 and 5 give 5.
		int itemCount=0;
		for(Iterator itr=entriesByName.entrySet().iterator();itr.hasNext();){
			final Map.Entry entry=(Map.Entry)itr.next();
			final GuidesItem[] gdItems=(GuidesItem[])entry.getValue();
			if(gdItems!=null && itemCount<gdItems.length) itemCount=gdItems.length;
		}
		
		return itemCount;
	}
	
	/**
	 *@return Guide name array of this data container.
	 */
	public final String[] getItemNames(){
		// ConcurrentHashMap iteration is weakly consistent, so names put during this call may or
		// may not appear.
		return (String[])entriesByName.keySet().toArray(new String[0]);
	}
	
	private void clearItems(){
		entriesByName.clear();
	}
	
	/**
	 * Leaves param and history null.
	 */
	public GuidesData(){
		entriesByName=new ConcurrentHashMap();
	}
	
	 // EventListener Util methods..
	/**
	 * @param listener
	 * @param listenerType
	 * @param evtListenerList
	 * @return true: listener of type listenerType is registered in the given list.
	 */
	public static boolean containsListener(final EventListener listener,final Class listenerType,final EventListenerList evtListenerList){
		// Matches by identity (==), not equals. A null listener never counts as registered.
		if(listener==null) return false;
		
	    final EventListener[] listeners=evtListenerList.getListeners(listenerType);
	    for(final EventListener checkListener:listeners){
	    	if(checkListener==listener) return true;
	    }
	    
	    return false;
	}
	
	/**
	 * @param listener
	 * @param listenerType
	 * @param evtListenerList
	 * @return true if the listener was added.
	 */
	public static boolean addListener(final EventListener listener,final Class listenerType,final EventListenerList evtListenerList){
		if(listener==null) return false;
		
		// The check and the add run under one lock on the list, so two threads can't both pass the
		// check and add the same listener twice.
		synchronized(evtListenerList){
			if(containsListener(listener,listenerType,evtListenerList)) return false;
			
		    evtListenerList.add(listenerType,listener);
		}
		
		return true;
	}
	

	/**
	 * @param listener
	 * @param listenerType
	 * @param evtListenerList
	 */
	public static void removeListener(final EventListener listener,final Class listenerType,final EventListenerList evtListenerList){
		if(listener==null) return;
		
		synchronized(evtListenerList){
			evtListenerList.remove(listenerType,listener);
		}
	}
	
	
	/**
	 * 이벤트 리스너 삭제(해당 타입의 리스너 모두 삭제).
	 * @param listenderType
	 * @param evtListenerList
	 */
	public static void removeAllListeners(final Class listenderType,final EventListenerList evtListenerList){
		// getListeners returns a new array, so removing inside the loop does not disturb the
		// iteration.
		final EventListener[] listeners=evtListenerList.getListeners(listenderType);
		for(final EventListener listener:listeners){
			removeListener(listener,listenderType,evtListenerList);
		}
	}
}
