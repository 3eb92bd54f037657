package allone.wrtc.datastore.guides;

/**
 * One shared instance, and every call goes to its single GuidesDataStorage.
 */
public final class GuidesManager{
	private GuidesDataStorage storage;
	
	private static GuidesManager instance=null;
	private static Object lock=new Object();
	
	private GuidesManager(){
		storage=new GuidesDataStorage();	
	}

    private void resetStorage(){
		storage=new GuidesDataStorage();	
    }
    
    
	
	/**
	 * @return instance
	 */
	public static GuidesManager getInstance(){
		// Created under lock so concurrent first calls produce only one instance.
		synchronized(lock){
			if(null==instance){
				instance=new GuidesManager();
			}
		}
		
		return instance;
	}
	
	
	public final void addListener(final GuidesListener listener){
		storage.addListener(listener);
	}
	
	public final void removeListener(final GuidesListener listener){
		storage.removeListener(listener);
	}
	
	
	/**
	 * @param guide
	 */
	public final void addGuide(final Guide guide){
		storage.addGuide(guide);
	}
	
	/**
	 * @param guide
	 */
	private void removeGuide(final Guide guide){
		if(guide!=null){
			String guideName=guide.getName();
		    storage.removeGuide(guideName);
		}
	}
	
	/**
	 * @param gdName
	 */
	public final Guide getGuide(final String gdName){
		// A null name returns null without reaching storage.
		return gdName!=null?storage.getGuide(gdName):null;
	}
	
	
	/**
	 * Finds the {@link GuidesData} of the given type.
	 * @param gdType
	 */
	public final GuidesData findGuides(final GuidesDataType gdType){
		return storage.findGuides(gdType);
	}
	
	/**
	 * @return names of the registered {@link Guide}s.
	 */
	public final String[] getGuideNames(){
		return storage.getGuideNames();
	}
	

	private void removeGuideByName(final String guideName){
		storage.removeGuide(guideName);
	}
	
	private void clearAll(){
		storage.clearAll();
	}
	
	/**
	 * Clears the storage of the current instance, if any.
	 */
	public static void clearInstance(){
		// Does nothing before the first getInstance. Otherwise it clears the existing storage and
		// creates no new instance.
		if(instance!=null){
			GuidesManager tempManager=instance;
			tempManager.clearAll();
		}
	}
}
