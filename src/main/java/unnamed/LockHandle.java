package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;

/** One side of a LockPair; the static get/put keep the cached ctrl data (DocInitializer) under a key. */
public final class LockHandle {
	private static final HashMap store = new HashMap();
	private final Lock lock;

	LockHandle(Lock lock) {
		this.lock = lock;
	}

	public final void lock() {
		lock.lock();
	}

	public final void unlock() {
		lock.unlock();
	}

	public static synchronized Object get(String key) {
		return store.get(key);
	}

	public static synchronized void put(String key, Object value) {
		store.put(key, value);
	}
}
