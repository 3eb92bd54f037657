/*
 * Shares one ReentrantReadWriteLock between two fixed LockHandles: many readers may hold the read
 * side at once, while the write side excludes all others.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockPair {
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	private final LockHandle read = new LockHandle(lock.readLock());
	private final LockHandle write = new LockHandle(lock.writeLock());

	public final LockHandle readLock() {
		return read;
	}

	public final LockHandle writeLock() {
		return write;
	}
}
