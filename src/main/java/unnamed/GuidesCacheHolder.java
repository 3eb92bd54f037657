/*
 * Lazily creates one process-wide holder under a lock and forwards resolver registration and
 * listener subscription to the GuidesCache it owns; releaseAll clears that cache when the holder
 * exists.
 */
package unnamed;

/**
 * This class provide facility to global use guide cache
 *
 */
public final class GuidesCacheHolder {

	private static GuidesCacheHolder instance;
	private static Object lock = new Object();
	private GuidesCache cache;
	
	public static GuidesCacheHolder getInstance() {
		synchronized (lock ) {
			if(instance == null) {
				instance = new GuidesCacheHolder();
			}
		}
		return instance;
	}

	private GuidesCacheHolder() {
		cache = new GuidesCache();
	}

	private void reset() {
		cache = new GuidesCache();
	}

	public final void register(GuidesResolver resolver) {
		cache.register(resolver);
	}

	private void unregister(String guideId) {
		cache.unregister(guideId);
	}

	public final void subscribe(GuidesListener listener) {
		cache.subscribe(listener);
	}

	public final void unsubscribe(GuidesListener listener) {
		cache.unsubscribe(listener);
	}

	private void clear() {
		cache.clear();
	}

	/**
	 * Release resources of the shared cache!
	 */
	public static void releaseAll() {
		// releaseAll never creates the holder, and it clears the cache but keeps it, so the same
		// holder serves again once resolvers are registered anew.
		if(instance != null) {
			instance.cache.clear();
		}
	}

}
